// Stand-in for the ad SDK (not the real one): just the members that the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class AdOptionsView extends ImageView {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }

    public void setIconColor(int color) {
        setColorFilter(color);
    }
}
