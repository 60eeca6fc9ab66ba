package com.jaltalio.photoframes.GirlfriendPhotoEditor;

import android.graphics.Bitmap;

/**
 * Grid item wrapping one decoded frame bitmap. getBitmapId returns that Bitmap itself, not an id.
 */
public class FrmFileModel {
    Bitmap frm;

    public FrmFileModel(Bitmap frm) {
        this.frm = frm;

    }



    public Bitmap getBitmapId() {
        return frm;
    }
}
