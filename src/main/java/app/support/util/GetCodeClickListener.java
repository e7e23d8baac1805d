package app.support.util;

import android.view.View;

import com.melvavio.smsforwhatsapp.MainActivity;

// Set on Get Code once a code came: a tap asks for the code again, as the first tap did
public class GetCodeClickListener implements View.OnClickListener
{
    /**
     * The task is not kept; the tap goes to the activity.
     */
    public GetCodeClickListener(MainActivity.GetCodeTask task)
    {
    }

    /**
     * The view's context must be the MainActivity itself; any other context throws
     * ClassCastException.
     */
    @Override
    public void onClick(View v)
    {
        ((MainActivity) v.getContext()).getCodeClick(v);
    }
}
