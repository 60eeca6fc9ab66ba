/*
 * Each call builds a new ad object and a single listener, and only that listener touches the
 * layout: it hides the layout on an error and fills and shows it once an ad arrives. Until a
 * callback comes, the layout keeps whatever visibility the caller gave it.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Loads a native banner ad and shows it in a given layout, which is hidden when no ad comes.
 */
public class NativeAds {

    /** The flag is the caller's (it passes true); nothing here reads it. */
    public void loadNativeAd(final Activity activity, final LinearLayout adLayout, boolean check) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getString(R.string.AudinaceFBNativeBanner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Cleared first so that a later load into the same layout replaces the old row
                // instead of adding a second one.
                adLayout.removeAllViews();
                adLayout.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120));
                adLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        // Called after setAdListener so that the result reaches the listener.
        nativeBannerAd.loadAd();
    }
}
