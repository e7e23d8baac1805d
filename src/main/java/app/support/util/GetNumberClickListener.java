package app.support.util;

import android.view.View;

import com.melvavio.smsforwhatsapp.MainActivity;

// Set on Get Number once a number came: a tap asks for a new number, as the first tap did
public class GetNumberClickListener implements View.OnClickListener
{
    /**
     * The task is not kept; the tap goes to the activity.
     */
    public GetNumberClickListener(MainActivity.GetNumberTask task)
    {
    }

    /**
     * The view's context must be the MainActivity itself; any other context throws
     * ClassCastException.
     */
    @Override
    public void onClick(View v)
    {
        ((MainActivity) v.getContext()).getNumberClick(v);
    }
}
