// Stand-in for Play Billing (no Play Store here): the connection to the billing service.
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class p implements ServiceConnection
{
    private final b_2 client;
    private final c_2 listener;

    public p(b_2 client, c_2 listener)
    {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        client.a = 2;
        listener.a(q.h);
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        // Listener not told, unlike Play Billing.
        client.a = 0;
    }
}
