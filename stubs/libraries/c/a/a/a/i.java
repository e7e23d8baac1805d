// Stand-in for Play Billing (no Play Store here): the purchases listener.
package c.a.a.a;

import java.util.List;

public interface i
{
    void a(e result, List<h> purchases);
}
