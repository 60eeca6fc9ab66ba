// Stand-in for the ad SDK (not the real one): just the members that the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    /** A plain row with the ad's advertiser name and call to action. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        // The SDK renders a full template; this builds one TextView.
        TextView row = new TextView(context);
        row.setText(ad.getAdvertiserName() + " - " + ad.getAdCallToAction());
        return row;
    }
}
