/*
 * Runs the first page twice, once against a local HTTP server serving the files under stubs/api
 * and once with nothing listening. It checks the grid's contents, the link a tap opens, and that
 * both buttons start their screens either way.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor.SplashScreenApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.jaltalio.photoframes.GirlfriendPhotoEditor.FrameDataActivity;
import com.jaltalio.photoframes.GirlfriendPhotoEditor.PictureCreationActivity;
import com.jaltalio.photoframes.GirlfriendPhotoEditor.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ApiFirstCallActivityTest {

    private ApiFirstCallActivity openFirstPage() throws Exception {
        ApiFirstCallActivity page = Robolectric.buildActivity(ApiFirstCallActivity.class).setup().get();
        // Join first so the loader has posted its runnable; the idle then runs it on the main
        // looper, where the entries join apiList. In the reverse order, the idle would find
        // nothing to run.
        page.apiThread.join(10000);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void showsTheAppsThatTheStandInServesAndOpensTheirLinks() throws Exception {
        // Serves stubs/api on the address of api_url, as the README's start command does.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            // The request path picks the file under stubs/api, and the length given to
            // sendResponseHeaders is the exact body size.
            byte[] body = Files.readAllBytes(Paths.get("stubs/api", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ApiFirstCallActivity page;
        try {
            page = openFirstPage();
        } finally {
            // Stopping before the asserts is fine, because the entries are already in apiList by
            // then.
            server.stop(0);
        }
        GridView grid = page.findViewById(R.id.api_grid);
        assertEquals(3, grid.getAdapter().getCount());
        // getView with no recycled view builds row 1 afresh so its name text can be read; the
        // entries keep the JSON order.
        TextView name = grid.getAdapter().getView(1, null, grid).findViewById(R.id.apinm);
        assertEquals("Birthday Cards", name.getText().toString());
        assertEquals("http://127.0.0.1:8765/app2.png", page.apiList.get(1).apiimgG());

        grid.performItemClick(null, 1, 1);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.birthdaycards", view.getDataString());
    }

    @Test
    public void withNoApiTheListIsEmptyAndTheControlsStillLeadOn() throws Exception {
        // Nothing listens on the port, so the connection fails, the loader returns early and the
        // grid stays empty.
        ApiFirstCallActivity page = openFirstPage();
        assertEquals(0, ((GridView) page.findViewById(R.id.api_grid)).getAdapter().getCount());

        page.findViewById(R.id.api_start).performClick();
        assertEquals(FrameDataActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.api_creations).performClick();
        assertEquals(PictureCreationActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
