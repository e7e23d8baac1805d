// Stand-in for Play Billing (no Play Store here): the product details listener.
package c.a.a.a;

import java.util.List;

public interface l
{
    void a(e result, List<j> details);
}
