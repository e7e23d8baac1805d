// Stand-in for Play Billing (no Play Store here): the consume call; tells the listener OK with the token on the main thread.
package c.a.a.a;

import java.util.concurrent.Callable;

public class w implements Callable<Void>
{
    private final b_2 client;
    private final f params;
    private final g listener;

    public w(b_2 client, f params, g listener)
    {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call()
    {
        // Always OK, unlike real consume.
        client.b().post(() -> listener.a(q.h, params.a));
        return null;
    }
}
