/*
 * Shows a splash screen with a four-colour radial gradient background and entrance animations,
 * then opens ApiFirstCallActivity after a fixed delay and closes itself. onCreate sets the layout,
 * builds the gradient and calls StartAnimations. StartAnimations runs the animations and starts a
 * background thread that waits, launches the next activity and finishes this one.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor.SplashScreenApi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaltalio.photoframes.GirlfriendPhotoEditor.R;

public class AppFirstSplashScreenView extends Activity {

    LinearLayout icon;
    Thread splashscreenThread;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requests a 32-bit RGBA window surface, so the multi-stop gradient is drawn at full
        // colour depth.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_first_splash_screen_view);
        icon = findViewById(R.id.icon);

        GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                ContextCompat.getColor(this, R.color.color1), ContextCompat.getColor(this, R.color.color2),
                ContextCompat.getColor(this, R.color.color3), ContextCompat.getColor(this, R.color.color4)});
        grad.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // For a radial gradient this radius is in pixels, so the colour spread changes with screen
        // density.
        grad.setGradientRadius(800.1f);
        findViewById(R.id.splashscreenlayout).setBackground(grad);
        StartAnimations();


    }

    private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.antirotate);
        anim.reset();
        LinearLayout l = findViewById(R.id.splashscreenlayout);
        l.clearAnimation();
        l.startAnimation(anim);

        // One Animation instance is started on both the app name and the icon layout, so the two
        // move together.
        anim = AnimationUtils.loadAnimation(this, R.anim.up_down);
        anim.reset();
        LinearLayout iconlay = findViewById(R.id.icon);
        TextView appname = findViewById(R.id.appname);
        appname.clearAnimation();
        appname.startAnimation(anim);
        iconlay.clearAnimation();
        iconlay.startAnimation(anim);

        splashscreenThread = new Thread() {
            @Override
            public void run() {
                // finish also runs in the finally block, so the splash closes even if the sleep is
                // interrupted and the next activity is never started.
                try {
                    // i takes the values 0, 100, … 3500, which is 36 passes of 100 ms each, about
                    // 3.6 s before the next activity starts.
                    for (int i = 0; i < 3505; i += 100) {
                        sleep(100);
                    }
                    Intent apiclass = new Intent(AppFirstSplashScreenView.this, ApiFirstCallActivity.class);
                    // Suppresses the window transition animation when the next activity opens.
                    apiclass.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(apiclass);
                    finish();
                } catch (InterruptedException e) {}
                finally {finish();}
            }
        };
        splashscreenThread.start();
    }

}
