// Stand-in for Play Billing's logger: verbose and warning lines.
package c.c.b.a.h.g;

import android.util.Log;

public class i
{
    public static void a(String tag, String message)
    {
        Log.v(tag, message);
    }

    public static void b(String tag, String message)
    {
        Log.w(tag, message);
    }
}
