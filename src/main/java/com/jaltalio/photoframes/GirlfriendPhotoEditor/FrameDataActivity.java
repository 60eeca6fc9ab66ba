/*
 * Shows a grid of 28 frame images decoded from the app's assets and opens EditPictureActivity on
 * the frame the user taps, while a native banner ad loads beside the grid. onCreate fills
 * frameList through loadFrameList and pickAssetFile, then builds GetFrameFileAdapter over that
 * same list and registers this activity as the grid's click listener. A tap copies the chosen
 * model's bitmap into the static frameBit before the editor is started, so the bitmap is handed
 * over through that field rather than through the Intent. The banner is requested in
 * loadNativeBanner, and its listener either hides the container or calls inflateAd; onDestroy
 * releases it.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.InterstitialAd;
import com.jaltalio.photoframes.GirlfriendPhotoEditor.All_Adapter.GetFrameFileAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FrameDataActivity extends Activity implements AdapterView.OnItemClickListener {
    private GridView ss_frm_display_grid;
    /**
     * Grid positions map one-to-one onto this list's indices, because the adapter is built on it
     * and onItemClick indexes it by position.
     */
    ArrayList<FrmFileModel> frameList;
    private GetFrameFileAdapter frameAdapter;
    /**
     * Static, so it is shared by every instance and outlives this one; each tap overwrites it with
     * the newly chosen frame.
     */
    public  static Bitmap frameBit;
    private int Counter=0;
    private InterstitialAd admobInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_activity_display);

        ss_frm_display_grid=findViewById(R.id.ss_frm_display_grid);
        // The frame list has to be filled before the adapter is built, because GetFrameFileAdapter
        // is constructed with frameList.
        loadFrameList();
        // The ad request is asynchronous, so the grid is set up at once without waiting for it.
        loadNativeBanner();


        frameAdapter =new GetFrameFileAdapter(this,frameList);

        ss_frm_display_grid.setAdapter(frameAdapter);
        ss_frm_display_grid.setOnItemClickListener(this);



    }
    /**
     * The listener compares each callback's ad against this field, so it must hold the same object
     * that loadAd is called on.
     */
    private NativeBannerAd nativeBannerAd;
    private void loadNativeBanner() {

        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The placement id comes from a string resource, so it can be changed without touching
        // this code.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.AudinaceFBNativeBanner));

        // Set a listener to get notified on changes or when the native ad is loaded.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            // GONE rather than INVISIBLE, so a failed ad takes no layout space.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                nativeAdContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores the callback when the field has been cleared or the loaded ad is a
                // different object, so only the current request is inflated.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                nativeAdContainer.setVisibility(View.VISIBLE);

                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();

    }

    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    /**
     * Assigned in loadNativeBanner and used by the listener to show or hide the whole ad area.
     */
    LinearLayout nativeAdContainer;

    // Inflate Native Banner Ad into Container
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // The view is inflated with attachToRoot false so it receives the parent's layout params,
        // then added explicitly on the next step; each call adds another child to nativeAdLayout.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adOptionsView.setIconColor(Color.WHITE);
        // Clearing first leaves exactly one options view in the container, even if it already held
        // children.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout stays the same
        // whether or not the ad has a call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Binds the ad to adView, draws the icon into nativeAdIconView, and makes only the title
        // and the button respond to clicks.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (nativeBannerAd != null) {
            // Releases the ad when the activity is torn down.
            nativeBannerAd.destroy();
        }

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent in = new Intent(FrameDataActivity.this,EditPictureActivity.class);

        // The bitmap is read from the model already decoded in loadFrameList, so no asset is
        // reopened on tap.
        frameBit = frameList.get(position).getBitmap();



        startActivity(in);

    }

    void loadFrameList() {
        frameList =new ArrayList<FrmFileModel>();
        // Builds 28 models, all decoded up front: i = 1 gives "Girlfriend/girlf_1.png" and i = 28
        // gives "Girlfriend/girlf_28.png".
        for(int i=1;i<=28;i++){
            frameList.add(new FrmFileModel(pickAssetFile(this, "Girlfriend/girlf_" + i + ".png")));
        }

    }
    /**
     * Returns true only when an active network exists and is connected or connecting; when there
     * is no active network, getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Opens the asset at filepath, decodes it with BitmapFactory and closes the stream. If opening
     * fails, the stack trace is printed and decoding goes ahead with the stream left null.
     */
    public static Bitmap pickAssetFile(Context mContext,String filepath) {

        AssetManager assetManager=mContext.getAssets();
        InputStream inputStream=null;

        try {
            inputStream=assetManager.open(filepath);
        } catch (IOException e) {
            e.printStackTrace();
        }


        Bitmap bitmap=BitmapFactory.decodeStream(inputStream);
        // The stream is closed only when open succeeded; a failure while closing is printed, and
        // the decoded bitmap is still returned.
        if (inputStream!=null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
