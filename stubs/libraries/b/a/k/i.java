// Stand-in for appcompat's activity base class (not served by the registries here): a plain framework Activity.
package b.a.k;

import android.app.Activity;

public class i extends Activity
{
}
