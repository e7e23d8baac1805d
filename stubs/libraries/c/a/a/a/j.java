// Stand-in for Play Billing (no Play Store here): a product's details; a its id.
package c.a.a.a;

public class j
{
    public final String a;

    public j(String productId)
    {
        a = productId;
    }
}
