/*
 * onCreate starts one background thread that downloads a JSON array of apps and builds the entries
 * into a local list, then hands them to the main thread. There they join apiList and the grid is
 * refreshed. apiList is read by the grid and the click handler, and written only on the main
 * thread.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor.SplashScreenApi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jaltalio.photoframes.GirlfriendPhotoEditor.FrameDataActivity;
import com.jaltalio.photoframes.GirlfriendPhotoEditor.PictureCreationActivity;
import com.jaltalio.photoframes.GirlfriendPhotoEditor.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The first page: the other apps listed by the API at api_url, and the ways on to the frame grid
 * and to "my creations". The list stays empty when the API does not answer or its answer can't be
 * read.
 */
public class ApiFirstCallActivity extends Activity {
    ArrayList<ApiTagName> apiList = new ArrayList<ApiTagName>();
    ApiFirstPageAdapter apiAdapter;
    /**
     * Package-private and kept in a field so the thread can be joined; the tests wait on it.
     */
    Thread apiThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.api_first_call_activity);

        GridView api_grid = findViewById(R.id.api_grid);
        // The adapter is given apiList itself; the loader later adds into that same list and then
        // notifies the adapter.
        apiAdapter = new ApiFirstPageAdapter(this, apiList, true);
        api_grid.setAdapter(apiAdapter);
        api_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes apiList, and the entry's link came from the "link" field of
                // the JSON.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apiList.get(position).apiurllnkG())));
            }
        });
        findViewById(R.id.api_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ApiFirstCallActivity.this, FrameDataActivity.class));
            }
        });
        findViewById(R.id.api_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ApiFirstCallActivity.this, PictureCreationActivity.class));
            }
        });

        apiThread = new Thread() {
            @Override
            public void run() {
                loadApiList();
            }
        };
        apiThread.start();
    }

    /** Runs off the main thread; the entries reach the list on the main thread, all or none. */
    private void loadApiList() {
        final ArrayList<ApiTagName> loaded = new ArrayList<ApiTagName>();
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(getString(R.string.api_url)).openConnection();
            // Both are in milliseconds, so an unreachable server fails after five seconds instead
            // of blocking the thread indefinitely. An HTTP error status makes getInputStream
            // throw, which also ends in the catch.
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            InputStream in = con.getInputStream();
            // The \A delimiter matches only the start of input, so next() returns the whole body
            // as one token. An empty body throws NoSuchElementException, which is caught below.
            JSONArray apps = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            in.close();
            for (int i = 0; i < apps.length(); i++) {
                // Every object must hold name, image, link and acurl. One missing key throws
                // JSONException and discards all the entries built so far.
                JSONObject app = apps.getJSONObject(i);
                ApiTagName apiTagName = new ApiTagName();
                apiTagName.apinameS(app.getString("name"));
                apiTagName.apiimgS(app.getString("image"));
                apiTagName.apiurllnkS(app.getString("link"));
                apiTagName.apiacurlS(app.getString("acurl"));
                loaded.add(apiTagName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                apiList.addAll(loaded);
                apiAdapter.notifyDataSetChanged();
            }
        });
    }
}
