package app.support.util;

import android.content.DialogInterface;

import com.melvavio.smsforwhatsapp.MainActivity;

// The Ok of the "SMS Not Received…" dialog: the dialog closes, nothing more
public class SmsFailureListener implements DialogInterface.OnClickListener
{
    /**
     * The task is not kept; the dialog closes through the framework, not here.
     */
    public SmsFailureListener(MainActivity.GetCodeTask task)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
