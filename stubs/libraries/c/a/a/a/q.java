// Stand-in for Play Billing (no Play Store here): the results the client hands out.
package c.a.a.a;

public class q
{
    public static final e b = new e(3);
    public static final e c = new e(5);
    public static final e h = new e(0);
    public static final e i = new e(-1);
}
