// Stand-in for Google Mobile Ads' banner (no ad network here): a plain placeholder view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    // Takes an ad request; with no ad network the slot stays a placeholder
    public void a(c.c.b.a.a.e request)
    {
    }
}
