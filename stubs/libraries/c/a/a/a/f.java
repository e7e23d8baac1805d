// Stand-in for Play Billing (no Play Store here): the consume params; a is the purchase token.
package c.a.a.a;

public class f
{
    public String a;
}
