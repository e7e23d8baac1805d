/*
 * Checks buying credits through the billing client under Robolectric. When no billing service
 * resolves, the client never connects, and a buy tap changes nothing: the balance stays the same
 * and no new dialog or toast appears. When a billing service is registered and bound, the client
 * connects. The purchase that the button launches then ends unpaid. Credits are added only by a
 * PURCHASES_UPDATED broadcast carrying purchase data, and the test checks them on screen and again
 * through userCheck.php.
 */
package com.melvavio.smsforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Looper;
import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Opens the credits dialog from its button and checks that it offers the 1, 3 and 5 credit
     * packs, then returns the dialog so the caller can tap one.
     */
    private static Dialog openCredits(MainActivity activity)
    {
        activity.findViewById(R.id.creditsButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1 Credit", ((Button) dialog.findViewById(R.id.oneCredit)).getText().toString());
        assertEquals("3 Credits", ((Button) dialog.findViewById(R.id.threeCredit)).getText().toString());
        assertEquals("5 Credits", ((Button) dialog.findViewById(R.id.fiveCredit)).getText().toString());
        return dialog;
    }

    @Test
    public void withoutAStoreTheBuyButtonsChangeNothing() throws Exception
    {
        MainActivity activity = AppHost.start("device-nostore");
        assertFalse(activity.billingClient.a());
        Dialog dialog = openCredits(activity);
        dialog.findViewById(R.id.threeCredit).performClick();
        AppHost.settle();
        assertEquals("Your Balance is : 0", activity.balanceText.getText().toString());
        // The same dialog is still the latest, so the tap opened nothing new.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aPurchaseOfThreeCreditsAddsThem() throws Exception
    {
        Application application = RuntimeEnvironment.getApplication();
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Makes the billing BIND intent resolve to a service in the store's package; together with
        // the Binder handed to bindService below, this lets the client connect, as the assertion
        // after start checks.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(bind, store);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(store.serviceInfo.packageName, store.serviceInfo.name), new Binder());
        MainActivity activity = AppHost.start("device-buyer");
        assertTrue(activity.billingClient.a());

        // The stand-in store answers unpaid: the purchase that the button launches is cancelled
        openCredits(activity).findViewById(R.id.threeCredit).performClick();
        AppHost.settle();
        // The purchase launched by the tap completes unpaid, so the balance stays at 0.
        assertEquals("Your Balance is : 0", activity.balanceText.getText().toString());

        application.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("INAPP_PURCHASE_DATA",
                "{\"productId\":\"sms.credits.three\",\"purchaseToken\":\"token-3\"}"));
        // Idles the main looper so the broadcast is delivered; settle then waits for the
        // background work it started and runs what that work posts back.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.settle();
        assertEquals("Your Balance is : 3", activity.balanceText.getText().toString());
        assertEquals("Three Credits Purchased", ShadowToast.getTextOfLatestToast());
        // Asks userCheck.php for this device directly, so the 3 credits are confirmed on the
        // server and not only in the balance text.
        assertEquals(3, ServerCallsTest.post("userCheck.php", "imei", "device-buyer", "id", "1").getInt("Credits"));
    }
}
