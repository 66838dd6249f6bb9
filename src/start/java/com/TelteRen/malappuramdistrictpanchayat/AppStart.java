/*
 * Launches the app through the harness and waits for the news list to fill. It then draws the
 * whole window into a bitmap, prints the action bar title and each visible news row, and saves the
 * bitmap as a PNG.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: runs the app in its host, Robolectric, from the launcher activity against the CMS
 * stand-in, prints the news screen and writes its screenshot to target/screenshot.png. Not part
 * of the test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity main = Harness.launch();
        ListView list = (ListView) main.findViewById(R.id.newslist);
        // The list's count includes its footer row, so more than one item means at least one news
        // row has arrived.
        Harness.idleUntil(() -> list.getAdapter().getCount() > 1);
        View screen = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));

        System.out.println("Title: " + main.menutitle.getText());
        // Only rows laid out on screen are children, so this prints what the screenshot shows
        // rather than every loaded item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = (TextView) row.findViewById(R.id.tvNewsTitles);
            // Rows without a news title view, such as the footer, are skipped.
            if (title != null) {
                System.out.println("  " + title.getText() + "  ("
                        + ((TextView) row.findViewById(R.id.tvDates)).getText() + " "
                        + ((TextView) row.findViewById(R.id.tvtime)).getText() + ")");
            }
        }
        // The target directory must already exist; PNG ignores the quality value of 100.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
