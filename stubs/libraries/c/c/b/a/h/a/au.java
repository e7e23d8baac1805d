// Stand-in for Google Mobile Ads' initializer (no ad network here): tells the listener at once.
package c.c.b.a.h.a;

import android.content.Context;

import c.c.b.a.a.u.b_2;
import c.c.b.a.a.u.c_2;

public class au
{
    private static final au instance = new au();

    public static au c()
    {
        return instance;
    }

    public void a(Context context, String appId, c_2 listener)
    {
        // Synchronous, unlike Mobile Ads.
        listener.a(new b_2());
    }
}
