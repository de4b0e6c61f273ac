// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
