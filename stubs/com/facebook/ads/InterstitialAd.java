// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad ever loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }
}
