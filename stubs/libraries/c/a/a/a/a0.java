// Stand-in for Play Billing (no Play Store here): tells the consume listener that the call timed out.
package c.a.a.a;

public class a0 implements Runnable
{
    private final g listener;
    private final f params;

    public a0(g listener, f params)
    {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run()
    {
        listener.a(new e(-3), params.a);
    }
}
