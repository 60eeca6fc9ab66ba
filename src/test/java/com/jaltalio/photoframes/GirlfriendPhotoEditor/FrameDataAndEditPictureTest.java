/*
 * Robolectric checks of the frame grid and the editor. The first test taps the last frame and
 * expects it shared through FrameDataActivity.frameBit, with the editor started. The second
 * cancels and then completes a gallery pick with a generated blue PNG, saves, and reads the
 * written JPEG back to check where the photo and frame pixels landed.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * NATIVE graphics mode makes Bitmap pixels, compression and decoding real, and the pixel checks on
 * the saved JPEG depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameDataAndEditPictureTest {

    @Test
    public void gridHoldsTheTwentyEightFramesAndATapOpensTheEditorWithIt() {
        FrameDataActivity grid = Robolectric.buildActivity(FrameDataActivity.class).setup().get();
        GridView frames = grid.findViewById(R.id.ss_frm_display_grid);
        assertEquals(28, frames.getAdapter().getCount());

        // Position and id 27 are the last of the 28 frames.
        frames.performItemClick(null, 27, 27);
        Bitmap tapped = ((FrmFileModel) frames.getAdapter().getItem(27)).getBitmap();
        assertSame(tapped, FrameDataActivity.frameBit);
        assertEquals(120, tapped.getWidth());
        assertEquals(EditPictureActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesThePickedPhotoUnderTheFrameAndOpensTheShareScreen() {
        // Set before the editor is built, because its onCreate puts frameBit into the frame view
        // and savePicture reads it again.
        FrameDataActivity.frameBit = FrameDataActivity.pickAssetFile(Robolectric.setupActivity(Activity.class), "Girlfriend/girlf_1.png");
        EditPictureActivity editor = Robolectric.buildActivity(EditPictureActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(editor);

        editor.findViewById(R.id.edit_pick).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(((ImageView) editor.findViewById(R.id.edit_photo)).getDrawable());

        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver returns these PNG bytes when the activity opens the picked
        // URI.
        shadowOf(editor.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        editor.findViewById(R.id.edit_save).performClick();
        File saved = new File(EditPictureActivity.picPathstored);
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The picture has the frame's size. (60,60) is expected to show the blue photo through the
        // frame, and (4,4) the frame's own red.
        int middle = picture.getPixel(60, 60), border = picture.getPixel(4, 4);
        // Ranges rather than exact colours, because JPEG compression shifts pixel values.
        assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 50);
        assertTrue(Color.red(border) > 200 && Color.blue(border) < 50);
        assertEquals(PictureShareActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
