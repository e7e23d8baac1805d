// Stand-in for Play Billing (no Play Store here): the receiver of PURCHASES_UPDATED; a broadcast with a purchase's JSON reaches the listener.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import org.json.JSONException;

public class t extends BroadcastReceiver
{
    public final i a;
    public boolean c_4;
    public final u d;

    public t(u manager, i listener)
    {
        d = manager;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String json = intent.getStringExtra("INAPP_PURCHASE_DATA");
        try
        {
            // Always OK; Play Billing reads the response code.
            a.a(q.h, json == null ? null : Collections.singletonList(new h(json)));
        }
        catch (JSONException e)
        {
            c.c.b.a.h.g.i.b("BillingClient", "Got an unreadable purchase: " + e);
        }
    }
}
