// Stand-in for Play Billing (no Play Store here): the consume listener, told the result and the purchase token.
package c.a.a.a;

public interface g
{
    void a(e result, String purchaseToken);
}
