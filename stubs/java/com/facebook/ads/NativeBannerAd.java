// Stand-in for the ad SDK (not the real one): just the members that the app calls.
// Every load ends in onError (no fill) unless a test has called deliverForTest.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeBannerAd implements Ad {
    private static String[] delivered;
    private String[] texts;
    private NativeAdListener listener;

    /** Tests only: later loads deliver an ad with these advertiser, social-context and call-to-action texts; null ends that. */
    public static void deliverForTest(String... texts) {
        delivered = texts;
    }

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back at once on the calling thread with no request, whereas the SDK loads over the
     * network and reports later.
     */
    public void loadAd() {
        texts = delivered;
        if (texts == null) {
            listener.onError(this, AdError.NO_FILL);
        } else {
            listener.onAdLoaded(this);
        }
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdSocialContext() {
        return texts[1];
    }

    public String getAdCallToAction() {
        return texts[2];
    }

    public boolean hasCallToAction() {
        return texts[2] != null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, ImageView icon, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
        listener = null;
    }
}
