// Stand-in for Google Mobile Ads' initialization listener (no ad network here).
package c.c.b.a.a.u;

public interface c_2
{
    void a(b_2 status);
}
