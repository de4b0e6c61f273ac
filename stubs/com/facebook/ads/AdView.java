// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view, hidden: no ad loads into it. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
