/*
 * Checks that the manifest's launch intent opens the splash screen and that the splash shows its
 * radial background and moving icon. It also checks that, once the splash thread ends, the first
 * page has been started and the splash is finishing.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor.SplashScreenApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.animation.TranslateAnimation;

import com.jaltalio.photoframes.GirlfriendPhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppFirstSplashScreenViewTest {

    @Test
    public void launcherShowsSplashThenOpensFirstPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the launcher activity from the manifest.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(AppFirstSplashScreenView.class.getName(), launch.getComponent().getClassName());

        AppFirstSplashScreenView splash = Robolectric.buildActivity(AppFirstSplashScreenView.class, launch).setup().get();
        GradientDrawable background = (GradientDrawable) splash.findViewById(R.id.splashscreenlayout).getBackground();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, background.getGradientType());
        assertTrue(splash.findViewById(R.id.icon).getAnimation() instanceof TranslateAnimation);

        // No looper idle follows the join: the asserts expect the start and the finish to have
        // happened by the time the thread ends.
        splash.splashscreenThread.join(10000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ApiFirstCallActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The first page it opens reads the stand-in API when the start command serves it.
        Robolectric.buildActivity(ApiFirstCallActivity.class, next).setup().get().apiThread.join(10000);
    }
}
