/*
 * Displays the picture saved at EditPictureActivity.picPathstored and offers sharing it, attaching
 * it to a contact or profile through ACTION_ATTACH_DATA, and setting it as wallpaper. onCreate
 * wires the six action icons to this activity's onClick, decodes the file into wallpaperbitmapS
 * for the wallpaper action, and loads the same path into the preview with Glide. onClick turns the
 * path into a FileProvider content URI and routes by view id. Both the back icon and the back
 * button return to FrameDataActivity with FLAG_ACTIVITY_CLEAR_TOP. A native banner ad is loaded,
 * inflated and destroyed the same way as in FrameDataActivity.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureShareActivity extends Activity implements View.OnClickListener {
	private LinearLayout adView;
	ImageView back_frame_activity;
	private ImageView created_picture_display,ss_fb_pic_share,ss_ins_pick_share,ss_what_pic_share;
	private ImageView ss_set_profile_pick,ss_share_all_social,ss_set_as_wallpaper_pick;

	private LinearLayout mNativeAdContainer;
	private NativeBannerAd mNativeBannerAd;
	/**
	 * Decoded once in onCreate; it is null when the file cannot be decoded, and that null is then
	 * handed to setAsWallpaper.
	 */
	Bitmap wallpaperbitmapS;
	private final NativeAdViewAttributes mAdViewAttributes = new NativeAdViewAttributes();
	private NativeBannerAdView.Type mViewType = NativeBannerAdView.Type.HEIGHT_120;
	private int mTitleColor;
	private int mContentColor;
	private int mRowBackgroundColor;
	private int mLinkColor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.picture_share_activity);

	// Every action icon uses this activity as its listener; onClick tells them apart by view id.
	ss_what_pic_share=findViewById(R.id.ss_what_pic_share);
	ss_what_pic_share.setOnClickListener(this);

	ss_fb_pic_share=findViewById(R.id.ss_fb_pic_share);
	ss_fb_pic_share.setOnClickListener(this);

	ss_ins_pick_share=findViewById(R.id.ss_ins_pick_share);
	ss_ins_pick_share.setOnClickListener(this);

	ss_set_profile_pick=findViewById(R.id.ss_set_profile_pick);
	ss_set_profile_pick.setOnClickListener(this);

	ss_share_all_social=findViewById(R.id.ss_share_all_social);
	ss_share_all_social.setOnClickListener(this);

	ss_set_as_wallpaper_pick=findViewById(R.id.ss_set_as_wallpaper_pick);
	ss_set_as_wallpaper_pick.setOnClickListener(this);

	created_picture_display=findViewById(R.id.created_picture_display);

		// Instantiate an NativeBannerAd object.

		loadNativeBanner();


		back_frame_activity=findViewById(R.id.back_frame_activity);
		back_frame_activity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If FrameDataActivity is already in the task, CLEAR_TOP finishes the activities
				// above it, this one included, rather than stacking a new copy on top.
				Intent in=new Intent(PictureShareActivity.this,FrameDataActivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//It will clear other activity
				startActivity(in);

			}
		});

		// Decoded eagerly, so the wallpaper action needs no file reading when it is clicked; the
		// full-size bitmap is held for the activity's lifetime.
		wallpaperbitmapS = BitmapFactory.decodeFile(EditPictureActivity.picPathstored);

		// Glide loads the same path asynchronously and scales it into the view, separately from
		// the bitmap decoded above.
		Glide.with(this).load(EditPictureActivity.picPathstored).into(created_picture_display);






	}

	/**
	 * The ad listener compares callbacks against this field, so loadAd must be called on the
	 * object stored here.
	 */
	private NativeBannerAd nativeBannerAd;
	private NativeAdLayout nativeAdLayout;

	private void loadNativeBanner() {

		nativeAdContainer = findViewById(R.id.native_ad_container);
		nativeBannerAd = new NativeBannerAd(this, getString(R.string.AudinaceFBNativeBanner));

		// Set a listener to get notified on changes or when the native ad is loaded.
		nativeBannerAd.setAdListener(new NativeAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				// Native ad failed to load
				nativeAdContainer.setVisibility(View.GONE);

			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Skips callbacks for a cleared field or for an ad other than the current one.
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
	/**
	 * Assigned in loadNativeBanner; the listener hides it on error and shows it on load.
	 */
	LinearLayout nativeAdContainer;

	// Inflate Native Banner Ad into Container
	private void inflateAd(NativeBannerAd nativeBannerAd) {

		// Unregister last ad
		nativeBannerAd.unregisterView();

		// Add the Ad view into the ad container.
		nativeAdLayout = findViewById(R.id.native_banner_ad_container);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflate the Ad view.
		adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
		// The view is inflated unattached and added here, so each call appends another child to
		// nativeAdLayout.
		nativeAdLayout.addView(adView);

		// Add the AdOptionsView
		RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
		AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
		adOptionsView.setIconColor(Color.WHITE);
		// Clearing first keeps a single options view in the container.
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
		// INVISIBLE keeps the button's space, so the row layout is the same with or without a call
		// to action.
		nativeAdCallToAction.setVisibility(
				nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
		sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

		// Register the Title and CTA button to listen for clicks.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		// Only the title and the button are registered as click targets; the icon is drawn into
		// nativeAdIconView.
		nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases the ad when the activity is destroyed.
		if (nativeBannerAd != null) {
			nativeBannerAd.destroy();
		}

	}

	/**
	 * The share Intent is built before the switch, so getUriForFile runs on every click, wallpaper
	 * included; it throws IllegalArgumentException when the file lies outside the paths configured
	 * for the authority package name + ".provider".
	 */
	@Override
	public void onClick(View view) {

		// Create the new Intent using the 'Send' action.
		Intent share = new Intent(Intent.ACTION_SEND);
		// Set the MIME type
		share.setType("image/jpg");
		// Add the URI to the Intent.
		share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),
				getPackageName() + ".provider", new File(EditPictureActivity.picPathstored)));

		switch (view.getId()) {
			case R.id.ss_fb_pic_share:
				try {
					// setPackage limits delivery to one app; if that package is absent,
					// startActivity throws ActivityNotFoundException, which is caught and answered
					// with a toast.
					share.setPackage("com.facebook.katana");
					startActivity(share);
				} catch (Exception e) {
					Toast.makeText(PictureShareActivity.this, "installed Facebook", Toast.LENGTH_LONG).show();
				}

				break;
			case R.id.ss_ins_pick_share:
				try {
					share.setPackage("com.instagram.android");
					startActivity(share);
				} catch (Exception e) {
					Toast.makeText(PictureShareActivity.this, "Installed Instagram", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.ss_set_profile_pick:

				try {


					// Reuses the content URI already built for share, so both actions point at the
					// same file.
					Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
					// A file:// uri would throw on API 24+; the content uri of share is granted instead.
					intent.setDataAndType((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM), "image/jpg");
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.putExtra("mimeType", "image/jpg");
					// The chooser lets the user pick which app receives the image; 200 is the
					// request code it is started with.
					startActivityForResult(Intent.createChooser(intent, "Set As"), 200);
				}  catch (Exception e) {
					Toast.makeText(PictureShareActivity.this, "Dp Not Set", Toast.LENGTH_LONG).show();

				}


				break;
			case R.id.ss_share_all_social:
				// share2 carries no package, so the chooser lists every app that accepts an image
				// send.
				Intent share2 = new Intent(Intent.ACTION_SEND);
				// Set the MIME type
				share2.setType("image/jpg");
				// Add the URI to the Intent.
				share2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),
						getPackageName() + ".provider", new File(EditPictureActivity.picPathstored)));
				startActivity(Intent.createChooser(share2, "Share image using all Social Media.."));



				break;
			case R.id.ss_set_as_wallpaper_pick:
				// Uses the bitmap decoded in onCreate, not a fresh read of the file.
				setAsWallpaper(wallpaperbitmapS);
				break;
			case R.id.ss_what_pic_share:
				try {
					// Same single-package pattern as the other targeted shares; the catch shows a
					// toast.
					share.setPackage("com.whatsapp");
					startActivity(share);
				} catch (Exception e) {
					Toast.makeText(PictureShareActivity.this, "installed WhatsApp", Toast.LENGTH_LONG).show();
				}


				break;

		}

	}


	/**
	 * The toast appears only after setBitmap returns; on IOException the stack trace is printed
	 * and no message is shown.
	 */
	private void setAsWallpaper(Bitmap bp2) {
		WallpaperManager wpm = WallpaperManager.getInstance(PictureShareActivity.this);
		try {
			wpm.setBitmap(bp2);
			Toast.makeText(PictureShareActivity.this, "Set Wallpaper", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		// super finishes this activity first, then FrameDataActivity is started with CLEAR_TOP,
		// the same as from the back icon.
		super.onBackPressed();
		Intent in=new Intent(PictureShareActivity.this,FrameDataActivity.class);
		in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//It will clear other activity
		startActivity(in);
	}
}
