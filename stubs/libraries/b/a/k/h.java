// Stand-in for appcompat's alert dialog (not served by the registries here): hands on to the framework's AlertDialog.
package b.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class h extends AlertDialog
{
    public final AlertController e = new AlertController(this);

    public h(Context context)
    {
        super(context);
    }

    public static class a_2
    {
        public final AlertController.b_2 a;

        public a_2(Context context)
        {
            a = new AlertController.b_2(context);
        }

        // Makes the dialog from the params
        public h a()
        {
            h dialog = new h(a.a);
            dialog.setMessage(a.h);
            if (a.i != null)
            {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.i, a.k);
            }
            if (a.l != null)
            {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.l, a.n);
            }
            return dialog;
        }

        public h b()
        {
            h dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
