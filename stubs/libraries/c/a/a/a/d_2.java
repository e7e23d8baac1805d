// Stand-in for Play Billing (no Play Store here): the purchase params, made by its builder a_2.
package c.a.a.a;

public class d_2
{
    public final j a;

    d_2(j details)
    {
        a = details;
    }

    public static class a_2
    {
        private j details;

        public a_2 a(j details)
        {
            this.details = details;
            return this;
        }

        public d_2 a()
        {
            return new d_2(details);
        }
    }
}
