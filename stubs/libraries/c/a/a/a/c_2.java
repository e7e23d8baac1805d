// Stand-in for Play Billing (no Play Store here): told the result of the setup.
package c.a.a.a;

public interface c_2
{
    void a(e result);
}
