// Stand-in for Play Billing (no Play Store here): the client. Its store answers unpaid: a purchase that it
// launches is cancelled by the user; only a PURCHASES_UPDATED broadcast (see t) completes one.
package c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class b_2 extends a_2
{
    // 0 not connected, 1 connecting, 2 connected, 3 closed
    public int a;
    public final String b = "stand-in";
    public final u d;
    public final Context e;
    public p g;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public b_2(boolean enablePendingPurchases, Context context, i listener)
    {
        e = context;
        d = new u(context, listener);
    }

    @Override
    public boolean a()
    {
        return a == 2;
    }

    @Override
    public void a(k params, l listener)
    {
        if (!a())
        {
            listener.a(q.i, null);
            return;
        }
        List<j> details = new ArrayList<>();
        for (String id : params.b)
        {
            details.add(new j(id));
        }
        listener.a(q.h, details);
    }

    @Override
    public void a(Activity activity, d_2 params)
    {
        // Ignores both arguments and shows no purchase screen, unlike Play Billing; it at once
        // hands d.b.a code 1 when connected, else q.i.
        d.b.a.a(a() ? new e(1) : q.i, null);
    }

    // Runs the call in the background; onTimeout runs on the handler if it has not finished in time
    public Future<?> a(Callable<?> call, long timeout, Runnable onTimeout, Handler handler)
    {
        try
        {
            Future<?> future = executor.submit(call);
            handler.postDelayed(() ->
            {
                if (!future.isDone())
                {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeout);
            return future;
        }
        catch (RejectedExecutionException ex)
        {
            return null;
        }
    }

    public Handler b()
    {
        return new Handler(Looper.getMainLooper());
    }

    // The result of a call that could not start
    public e c()
    {
        return q.i;
    }
}
