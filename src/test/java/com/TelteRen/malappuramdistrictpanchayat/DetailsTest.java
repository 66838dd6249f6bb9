/*
 * Opens NewsDetailsActivity directly with the extras a list or a notification would send, and
 * checks what each sender gets. From the news, event or project lists, it shows the item with its
 * own title and date view, and its back area just closes. From the splash screen, the icon area
 * appears and the back area goes on to MainActivity.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.TelteRen.model.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    private NewsDetailsActivity open(Intent intent) {
        // setClass fills in the component on the caller's intent so that its extras arrive, and
        // setup runs the lifecycle from create to resume.
        return Robolectric.buildActivity(NewsDetailsActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class))
                .setup().get();
    }

    @Test
    public void eachKindShowsItsDetailsAndItsBackAreaOnlyCloses() {
        News news = new News();
        news.id = 4;
        news.title = "Bridge opened";
        news.image = "0";
        news.time = "16/12/2026-09:00 AM";
        news.description = "<p>Open to traffic</p>";
        // Each row holds the FROM value, the expected title, the name of the date view and its
        // text. The date is the part of time before the dash, and events prefix it.
        String[][] kinds = {{"nws", "News Details", "tvDate", "16/12/2026"},
                {"evnts", "Event Details", "tveDate", "Event Date :16/12/2026"},
                {"prjct", "Project Details", "tvDate", "16/12/2026"}};
        for (String[] kind : kinds) {
            NewsDetailsActivity details = open(new Intent().putExtra("FROM", kind[0])
                    .putExtra("news", news));
            assertEquals(kind[1], details.menutitle.getText().toString());
            assertEquals("Bridge opened", SplashScreenTest.text(details, R.id.tvTitle));
            // The description is rendered from HTML, so the tags are gone; trailing whitespace is
            // trimmed before comparing.
            assertEquals("Open to traffic", SplashScreenTest.text(details, R.id.tvDescription).trim());
            // The date view is looked up by name because events use a different id.
            int date = details.getResources().getIdentifier(kind[2], "id", details.getPackageName());
            assertEquals(kind[3], SplashScreenTest.text(details, date));
            assertEquals(View.GONE, details.findViewById(R.id.icon_layout).getVisibility());
            details.munulayou.performClick();
            assertTrue(details.isFinishing());
            assertNull(shadowOf(details).getNextStartedActivity());
        }
    }

    @Test
    public void fromANotificationTheBackAreaOpensTheMainScreen() throws Exception {
        // MainActivity loads its news from the CMS server, so Ion is pointed at it before the back
        // area opens that screen.
        Harness.cms();
        String[] data = {"9", "News", "Ward sabha", "", "news1.png", "17/12/2026-10:30 AM"};
        NewsDetailsActivity details = open(new Intent().putExtra("FROM", "splash")
                .putExtra("data", data));
        assertEquals(View.VISIBLE, details.findViewById(R.id.icon_layout).getVisibility());
        details.munulayou.performClick();
        assertTrue(details.isFinishing());
        MainActivity main = Harness.follow(details, MainActivity.class);
        assertEquals("NEWS", main.menutitle.getText().toString());
    }
}
