// Stand-in for Play Billing (no Play Store here): the product details params; a the product type, b the product ids.
package c.a.a.a;

import java.util.List;

public class k
{
    public String a;
    public List<String> b;
}
