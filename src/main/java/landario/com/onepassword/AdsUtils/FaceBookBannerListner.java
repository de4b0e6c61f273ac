/*
 * Supplies a banner ad callback object for the Facebook ads SDK whose error, load, click and
 * impression methods all do nothing, so such events are ignored.
 */
package landario.com.onepassword.AdsUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FaceBookBannerListner implements AdListener {

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
