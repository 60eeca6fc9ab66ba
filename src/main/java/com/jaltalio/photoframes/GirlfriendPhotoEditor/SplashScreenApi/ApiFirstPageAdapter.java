/*
 * Binds a list of ApiTagName entries to rows, each showing the entry's name in a TextView and its
 * image, loaded by Glide, in a circular image view. The host widget asks getCount for the number
 * of rows. It then calls getView per position, which inflates a new row or reuses a recycled one,
 * caching the row's two views in an AdapterHolder stored as the view's tag.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor.SplashScreenApi;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaltalio.photoframes.GirlfriendPhotoEditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ApiFirstPageAdapter extends BaseAdapter {

    private static LayoutInflater Apiinflater = null;
    ArrayList<ApiTagName> ApilnkList;
    private Activity activity;
    boolean check;

    static class AdapterHolder {
        CircleImageView apiimg;
        TextView apinm;
    }

    public ApiFirstPageAdapter(Activity activity, ArrayList<ApiTagName> arrayList, boolean morefontcheck) {
        this.activity = activity;
        this.ApilnkList = arrayList;
        this.check = morefontcheck;
        Apiinflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no row positions are requested.
        return ApilnkList != null ? ApilnkList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        AdapterHolder adapterHolder;
        // A row is inflated only when no recycled view is passed in; the holder saved as its tag
        // spares repeated findViewById lookups when the row is reused.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.api_item_adapter, viewGroup, false);
            adapterHolder = new AdapterHolder();
            adapterHolder.apiimg = view.findViewById(R.id.apiimg);
            adapterHolder.apinm = view.findViewById(R.id.apinm);
            view.setTag(adapterHolder);
        } else {
            adapterHolder = (AdapterHolder) view.getTag();
        }
        adapterHolder.apinm.setText(ApilnkList.get(i).apinameG());
        // The image field is passed to Glide as a load source, and Glide fills the circular view
        // asynchronously.
        Glide.with(activity).load(ApilnkList.get(i).apiimgG()).into(adapterHolder.apiimg);
        System.gc();
        return view;
    }
}
