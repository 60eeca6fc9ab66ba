/*
 * Binds a FrmFileModel list to a grid through the caller's own list object. The count and items
 * read that list directly, so a change to it reaches the grid only once the grid is told to
 * refresh. Each cell shows its model's bitmap as it is, with no scaling or loading step here.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor.All_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaltalio.photoframes.GirlfriendPhotoEditor.FrmFileModel;
import com.jaltalio.photoframes.GirlfriendPhotoEditor.R;

import java.util.ArrayList;

/**
 * Shows each frame's bitmap in one grid cell.
 */
public class GetFrameFileAdapter extends BaseAdapter {
    private Context frmContext;
    private ArrayList<FrmFileModel> frmList;

    public GetFrameFileAdapter(Context context, ArrayList<FrmFileModel> arrayList) {
        this.frmContext = context;
        this.frmList = arrayList;
    }

    @Override
    public int getCount() {
        return frmList.size();
    }

    @Override
    public Object getItem(int i) {
        return frmList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so an item click reports the same number as its index, as the
        // grid test does with 27.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(frmContext).inflate(R.layout.frame_item_adapter, viewGroup, false);
        }
        ((ImageView) view).setImageBitmap(frmList.get(i).getBitmap());
        return view;
    }
}
