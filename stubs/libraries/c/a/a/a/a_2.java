// Stand-in for Play Billing (no Play Store here): the client type.
package c.a.a.a;

import android.app.Activity;

public abstract class a_2
{
    // Whether the client is connected
    public abstract boolean a();

    // Looks up the products' details
    public abstract void a(k params, l listener);

    // Launches the purchase of a product
    public abstract void a(Activity activity, d_2 params);
}
