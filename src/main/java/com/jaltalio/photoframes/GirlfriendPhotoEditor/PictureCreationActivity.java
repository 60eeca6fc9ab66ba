/*
 * Lists the files in a folder named after the app on external storage and shows their paths in a
 * grid. onCreate clears the static imageList, builds CreatedImageAdapterGet over it, starts a
 * native ad through NativeAds, and then passes each file's absolute path to imageAdapter.add. The
 * back icon and the back button both finish the activity.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaltalio.photoframes.GirlfriendPhotoEditor.All_Adapter.CreatedImageAdapterGet;

import java.io.File;
import java.util.ArrayList;

public class PictureCreationActivity extends Activity{
 ImageView ss_back_frist_page;
GridView display_created_picture;
CreatedImageAdapterGet imageAdapter;
/**
 * Static, so it outlives each instance; it is cleared in onCreate so that entries from an earlier
 * visit are not listed twice.
 */
public static ArrayList<String> imageList = new ArrayList<String>();
    LinearLayout nativeBannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_creation_activity);

        ss_back_frist_page=findViewById(R.id.ss_back_frist_page);
imageList.clear();

    display_created_picture=findViewById(R.id.display_created_picture);



        imageAdapter= new CreatedImageAdapterGet(this, R.layout.picture_item_adapter, imageList);
        imageAdapter.notifyDataSetChanged();
        display_created_picture.setAdapter(imageAdapter);
        nativeBannerLayout=findViewById(R.id.nativeBanner);

        NativeAds nativeAds=new NativeAds();
        nativeAds.loadNativeAd(PictureCreationActivity.this,nativeBannerLayout,true);
        try{
            String baseDir2= Environment.getExternalStorageDirectory().toString();

            File path2=new File( baseDir2+"/"+getResources().getString(R.string.app_name));
            // Creates the folder if it is missing; path2 and path name the same directory.
            path2.mkdirs();
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + getResources().getString(R.string.app_name);

            File directory = new File(path);

            // If listFiles returns null, reading its length throws, the empty catch swallows it,
            // and the grid keeps only the entries added before that point.
            File[] imageFiles = directory.listFiles();


            for (int i = 0; i < imageFiles.length; i++) {

                // Subdirectories are skipped, so only plain files reach the adapter.
                if (!imageFiles[i].isDirectory()) {

                    imageAdapter.add(imageFiles[i].getAbsolutePath());


                }

            }


        }catch(Exception e){}
        ss_back_frist_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
