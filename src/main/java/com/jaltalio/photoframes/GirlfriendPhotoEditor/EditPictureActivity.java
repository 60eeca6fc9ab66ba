/*
 * Holds the chosen photo as a decoded bitmap and shows it and the shared frame in two separate
 * views; only savePicture stacks them into one bitmap. Picking goes out through the gallery and
 * comes back through onActivityResult. Saving writes the file, publishes its path in picPathstored
 * and then starts the share screen. FrameDataActivity.frameBit must be set before this activity is
 * created, since onCreate and savePicture both read it.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows FrameDataActivity.frameBit over a photo picked from the gallery. Save draws both into one
 * JPEG in the external-storage folder named after app_name and opens PictureShareActivity on it.
 */
public class EditPictureActivity extends Activity {
    /** Absolute path of the picture saved last; PictureShareActivity shows and shares it. */
    public static String picPathstored;
    private static final int PICK_PHOTO = 100;
    private ImageView edit_photo;
    /**
     * Stays null until a pick succeeds and becomes null again when a picked file can't be decoded;
     * savePicture then leaves the picture white under the frame.
     */
    private Bitmap photoBit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_picture_activity);

        edit_photo = findViewById(R.id.edit_photo);
        ((ImageView) findViewById(R.id.edit_frame)).setImageBitmap(FrameDataActivity.frameBit);
        findViewById(R.id.edit_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
            }
        });
        findViewById(R.id.edit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePicture();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the photo as it was.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Try-with-resources closes the stream. BitmapFactory.decodeStream returns null for data
        // it can't decode, which also clears the preview.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            photoBit = BitmapFactory.decodeStream(in);
            edit_photo.setImageBitmap(photoBit);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The picture takes the frame's size; the photo is stretched to fill it under the frame. */
    private void savePicture() {
        Bitmap frame = FrameDataActivity.frameBit;
        Bitmap picture = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // JPEG has no alpha, so whatever the photo leaves uncovered is white rather than black.
        canvas.drawColor(Color.WHITE);
        if (photoBit != null) {
            // A null source rectangle takes the whole photo, and the destination is the whole
            // picture, so the aspect ratio is not kept: a 40×40 photo under a 120×120 frame is
            // scaled three times each way.
            canvas.drawBitmap(photoBit, null, new Rect(0, 0, picture.getWidth(), picture.getHeight()), null);
        }
        // Drawn last, so the frame's opaque pixels cover the photo and only its transparent ones
        // let the photo show.
        canvas.drawBitmap(frame, 0, 0, null);

        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // mkdirs returns false when the folder already exists, so its result is ignored; a folder
        // that truly can't be made fails when the stream below opens.
        folder.mkdirs();
        File file = new File(folder, "frame_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure picPathstored keeps its earlier value and the share screen is not
            // opened.
            return;
        }
        picPathstored = file.getAbsolutePath();
        startActivity(new Intent(this, PictureShareActivity.class));
    }
}
