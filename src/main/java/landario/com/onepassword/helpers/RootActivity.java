/*
 * Base activity that shows a subclass's layout, runs a banner slot and two interstitial ads (AdMob
 * and Facebook Audience Network), and puts navigation behind an interstitial when one is ready.
 * onCreate builds the interstitial objects and finds the banner views, then calls the subclass's
 * initView and loadBannerAd. onResume asks both interstitials for a new ad. Both open methods show
 * a loaded interstitial and start the target activity only when that ad is closed. If no
 * interstitial is loaded, they start the activity at once. The banner tries Facebook first and
 * switches to the AdMob banner view on error.
 */
package landario.com.onepassword.helpers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import landario.com.onepassword.AdsUtils.FaceBookBannerListner;
import landario.com.onepassword.AdsUtils.FacebookInterstitialListner;
import landario.com.onepassword.R;

public abstract class RootActivity extends AppCompatActivity {

    /**
     * Layout resource passed to setContentView; banners load only if it contains both
     * R.id.admobBanner and R.id.fbBanner.
     */
    public abstract int getContentLayoutId();

    /**
     * Called after setContentView and after the banner views are looked up, so subclasses can find
     * their views here; loadBannerAd runs right after it.
     */
    public abstract void initView();

    private InterstitialAd admobInterstitialAd;
    private com.facebook.ads.InterstitialAd facebookInterstitialAd;
    private AdView admobBannerAd;
    /**
     * Container that the Facebook banner view is added into; loadBannerAd has a local of the same
     * name, so it reaches this field through this.
     */
    LinearLayout facebookBanner;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentLayoutId());


        // The Audience Network SDK is initialized before the Facebook interstitial is created
        // below.
        AudienceNetworkAds.initialize(this);
        // Ad Mob
        if (admobInterstitialAd == null) {
            admobInterstitialAd = new InterstitialAd(this);
            admobInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_ad_id));
        }

        // Facebook
        if (facebookInterstitialAd == null) {
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial_ad_id));
        }

        // findViewById gives null when the layout lacks the id, and loadBannerAd then does
        // nothing.
        admobBannerAd = findViewById(R.id.admobBanner);
        facebookBanner = findViewById(R.id.fbBanner);

        initView();
        loadBannerAd();
    }

    /**
     * Adds a Facebook banner to the container and loads it. On a Facebook error it requests an
     * AdMob banner instead. That view is made visible only once its ad has loaded.
     */
    public void loadBannerAd() {
        if (admobBannerAd != null && facebookBanner != null) {

            // The local Facebook banner shadows the container field; the next line adds it into
            // the field's LinearLayout.
            com.facebook.ads.AdView facebookBanner = new com.facebook.ads.AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
            this.facebookBanner.addView(facebookBanner);
            facebookBanner.loadAd();
            facebookBanner.setAdListener(new FaceBookBannerListner() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    admobBannerAd.loadAd(new AdRequest.Builder().build());
                    admobBannerAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            admobBannerAd.setVisibility(View.VISIBLE);
                        }
                    });

                }
            });
        }
    }

    /**
     * Requests interstitials on every resume so that open can find one ready after the user
     * returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
        if (!admobInterstitialAd.isLoaded()) admobInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The Facebook interstitial reloads only when it has no ad or its ad has gone invalid;
        // anything thrown by loadAd is caught and printed so resume still completes.
        if (!facebookInterstitialAd.isAdLoaded() || facebookInterstitialAd.isAdInvalidated())  {
            if (facebookInterstitialAd != null)  {
                try {
                    facebookInterstitialAd.loadAd();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

    }

    /**
     * Shows Facebook only when it is loaded and AdMob is not; otherwise AdMob if it is loaded;
     * otherwise it starts the activity directly. The listeners hold the intent and start it once
     * the ad is dismissed or closed.
     */
    @SuppressLint("NewApi")
    public void open(Class clazz) {
        Intent intent = new Intent(this, clazz);
        if (facebookInterstitialAd.isAdLoaded() && !admobInterstitialAd.isLoaded()) {
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new FacebookInterstitialListner() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    startActivity(intent);
                }
            });
        } else if (admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
                admobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        startActivity(intent);
                    }

                });

        } else  {
            startActivity(intent);
        }
    }

    /**
     * Unlike open(Class), prefers Facebook whenever its ad is loaded and not invalidated, whether
     * or not AdMob is loaded, and falls back to AdMob, then to a direct start.
     */
    public void open(final Intent intent) {

        if (facebookInterstitialAd.isAdLoaded() && !facebookInterstitialAd.isAdInvalidated()) {
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new FacebookInterstitialListner() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    startActivity(intent);
                }
            });
        } else if (admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
            admobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(intent);
                }

            });

        } else {

            startActivity(intent);
        }


    }



}
