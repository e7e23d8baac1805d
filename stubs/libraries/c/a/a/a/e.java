// Stand-in for Play Billing (no Play Store here): a result; a is 0 OK, 1 user cancelled, 3 billing unavailable, 5 developer error, -1 service disconnected, -3 timeout.
package c.a.a.a;

public class e
{
    public final int a;

    public e(int code)
    {
        a = code;
    }
}
