// Stand-in for Google Mobile Ads' ad request (no ad network here).
package c.c.b.a.a;

public class e
{
    public e(a_2 builder)
    {
    }

    public static class a_2
    {
    }
}
