// Stand-in for appcompat's AlertController (not served by the registries here): the view and params of a b.a.k.h dialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController
{
    private final AlertDialog dialog;

    public AlertController(AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    // Puts the view into its dialog
    public void a(View view)
    {
        dialog.setView(view);
    }

    // The params of a dialog: context, message, positive and negative buttons
    public static class b_2
    {
        public final Context a;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;

        public b_2(Context context)
        {
            a = context;
        }
    }
}
