package app.support.util;

import android.content.DialogInterface;

import com.melvavio.smsforwhatsapp.MainActivity;

// The Ok of the "No Numbers Available…" dialog: the dialog closes, nothing more
public class NumberFailureListener implements DialogInterface.OnClickListener
{
    /**
     * The task is not kept; the dialog closes through the framework, not here.
     */
    public NumberFailureListener(MainActivity.GetNumberTask task)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
