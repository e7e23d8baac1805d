// Stand-in for Google Mobile Ads' initialization status (no ad network here).
package c.c.b.a.a.u;

public class b_2
{
}
