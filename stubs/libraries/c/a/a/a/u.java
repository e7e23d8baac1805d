// Stand-in for Play Billing (no Play Store here): holds the context and the purchases receiver.
package c.a.a.a;

import android.content.Context;

public class u
{
    public final Context a;
    public final t b;

    public u(Context context, i listener)
    {
        a = context;
        b = new t(this, listener);
    }
}
