// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty banner view, inflated from layouts. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
