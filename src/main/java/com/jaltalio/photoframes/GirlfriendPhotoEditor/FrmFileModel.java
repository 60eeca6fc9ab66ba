package com.jaltalio.photoframes.GirlfriendPhotoEditor;

import android.graphics.Bitmap;

/**
 * Grid item wrapping one decoded frame bitmap.
 */
public class FrmFileModel {
    Bitmap frm;

    public FrmFileModel(Bitmap frm) {
        this.frm = frm;

    }



    public Bitmap getBitmap() {
        return frm;
    }
}
