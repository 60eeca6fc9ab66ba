/*
 * Feeds a list of saved-picture paths to an AdapterView. getView reuses the recycled row when the
 * list passes one, otherwise it inflates the constructor's layout, and then Glide loads the path
 * at that position into the row.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor.All_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the saved picture at each path in a row of the given layout, whose root is an ImageView.
 */
public class CreatedImageAdapterGet extends ArrayAdapter<String> {
    /**
     * Kept here because ArrayAdapter holds its own resource id privately, and getView needs it to
     * inflate rows.
     */
    private int rowLayout;

    public CreatedImageAdapterGet(Context context, int layout, ArrayList<String> paths) {
        super(context, layout, paths);
        this.rowLayout = layout;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(rowLayout, viewGroup, false);
        }
        Glide.with(getContext()).load(getItem(i)).into((ImageView) view);
        return view;
    }
}
