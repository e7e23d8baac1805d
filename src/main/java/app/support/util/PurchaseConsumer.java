package app.support.util;

import com.melvavio.smsforwhatsapp.MainActivity;

import c.a.a.a.e;
import c.a.a.a.g;

// Told when a purchase was consumed: the credits were already added when the purchase came, nothing is left to do
public class PurchaseConsumer implements g
{
    public PurchaseConsumer(MainActivity activity)
    {
    }

    /**
     * Both arguments are ignored, so a failed consume is neither retried nor reported.
     */
    @Override
    public void a(e result, String purchaseToken)
    {
    }
}
