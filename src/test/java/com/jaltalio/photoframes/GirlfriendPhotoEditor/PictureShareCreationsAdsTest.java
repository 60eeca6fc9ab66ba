/*
 * Robolectric checks of the share screen, the creations grid and the banner ads. Before each test,
 * a blank 30×30 JPEG is written into the app's picture folder and its path is published in
 * EditPictureActivity.picPathstored, which both screens read. After each test, NativeBannerAd goes
 * back to failing every load. The custom shadow replaces WallpaperManager.setBitmap so the
 * wallpaper button can run and leave its bitmap behind for an assert.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PictureShareCreationsAdsTest.WallpaperShadow.class)
public class PictureShareCreationsAdsTest {
    /** Robolectric 4.18.1's own WallpaperManager shadow names a class that SDK 35 lacks. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static so the test can read what the activity's WallpaperManager received; nothing
         * resets it between tests.
         */
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    private File folder;

    @Before
    public void savePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
        folder.mkdirs();
        File picture = new File(folder, "saved.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        EditPictureActivity.picPathstored = picture.getAbsolutePath();
    }

    @After
    public void noMoreAds() {
        // The cast passes a null array, not an array holding one null, so delivered becomes null
        // and loads fail again.
        NativeBannerAd.deliverForTest((String[]) null);
    }

    private Intent clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked only
        // against the start it caused. It gives null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareScreenShowsAndSendsThePicture() {
        PictureShareActivity share = Robolectric.buildActivity(PictureShareActivity.class).setup().get();
        ImageView shown = share.findViewById(R.id.created_picture_display);
        // The picture appears asynchronously, so the main looper is advanced in 100 ms steps, at
        // most 50 times (about five seconds), until the view has a drawable.
        for (int i = 0; i < 50 && shown.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertNotNull(shown.getDrawable());

        Intent whatsapp = clickAndGetStarted(share, R.id.ss_what_pic_share);
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        Uri stream = whatsapp.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out as a content URI, not as a file path.
        assertEquals("content", stream.getScheme());
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // installed app handles. This click therefore takes the not-installed path, which the
        // toast text reports. The check is switched off again so the later clicks are recorded
        // normally.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.ss_what_pic_share).performClick();
        assertEquals("installed WhatsApp", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        Intent all = clickAndGetStarted(share, R.id.ss_share_all_social);
        assertEquals(Intent.ACTION_CHOOSER, all.getAction());
        // The chooser wraps a send intent that carries the same URI.
        assertEquals(stream, ((Intent) all.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        Intent profile = clickAndGetStarted(share, R.id.ss_set_profile_pick);
        Intent attach = profile.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The profile button sends the picture as the data of an ATTACH_DATA intent inside a
        // chooser.
        assertEquals(stream, attach.getData());

        share.findViewById(R.id.ss_set_as_wallpaper_pick).performClick();
        assertEquals("Set Wallpaper", ShadowToast.getTextOfLatestToast());
        assertNotNull(WallpaperShadow.wallpaper);

        Intent back = clickAndGetStarted(share, R.id.back_frame_activity);
        assertEquals(FrameDataActivity.class.getName(), back.getComponent().getClassName());
        // Masked so that only CLEAR_TOP is checked; other flags may be set too.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void myCreationsListsThePlainFilesOfTheFolder() throws Exception {
        // An empty second file and a subfolder are added. Only plain files count, so the grid
        // expects two entries and the folder is left out.
        new File(folder, "second.jpg").createNewFile();
        new File(folder, "subfolder").mkdir();
        PictureCreationActivity creations = Robolectric.buildActivity(PictureCreationActivity.class).setup().get();
        GridView grid = creations.findViewById(R.id.display_created_picture);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, PictureCreationActivity.imageList.size());
        assertEquals(true, PictureCreationActivity.imageList.contains(EditPictureActivity.picPathstored));

        creations.findViewById(R.id.ss_back_frist_page).performClick();
        assertEquals(true, creations.isFinishing());
    }

    @Test
    public void bannerAdsShowWhenDeliveredAndHideOtherwise() {
        FrameDataActivity frames = Robolectric.buildActivity(FrameDataActivity.class).setup().get();
        assertEquals(View.GONE, frames.findViewById(R.id.native_ad_container).getVisibility());
        PictureCreationActivity creations = Robolectric.buildActivity(PictureCreationActivity.class).setup().get();
        // Nothing has been delivered yet, so every load reports no fill and both ad areas stay
        // hidden.
        assertEquals(View.GONE, creations.findViewById(R.id.nativeBanner).getVisibility());

        NativeBannerAd.deliverForTest("Frame Studio", "2K people use it", "Install");
        for (Class<? extends Activity> screen : new Class[] {FrameDataActivity.class, PictureShareActivity.class}) {
            // Built after the delivery, because the ad loads during setup.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.native_ad_container).getVisibility());
            assertEquals("Frame Studio", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
            assertEquals("Install", ((TextView) activity.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        }
        creations = Robolectric.buildActivity(PictureCreationActivity.class).setup().get();
        LinearLayout banner = creations.findViewById(R.id.nativeBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The text is the row NativeBannerAdView.render builds: the advertiser name and the call
        // to action joined by " - ".
        assertEquals("Frame Studio - Install", ((TextView) banner.getChildAt(0)).getText().toString());
    }
}
