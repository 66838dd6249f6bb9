/*
 * Exercises MainActivity under Robolectric. Each test gets a started screen from Harness, drives
 * it through clicks or direct calls, then idles the main looper so posted work and dialogs settle
 * before asserting. The tests cover the section popup and the fragments it loads, the info icon
 * opening Information, and the footer ad rotation, which is driven by invoking the private
 * animations method reflectively and awaiting the HTTP requests it causes. They also cover the ad
 * timer after destroy and the exit confirmation on back.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pickingASectionSetsTheTitleAndShowsIt() throws Exception {
        MainActivity main = Harness.launch();
        // The section popup's content view is a ListView whose adapter must hold 11 sections.
        assertEquals(11, ((android.widget.ListView) main.popupWindowSections.getContentView()).getCount());
        Fragment events = Harness.pick(main, "EVENTS");
        // The title carries a trailing space after the section name, so the expected string
        // includes it.
        assertEquals("EVENTS ", main.menutitle.getText().toString());
        assertTrue(events instanceof EventsFragment);
        assertFalse(main.popupWindowSections.isShowing());
    }

    @Test
    public void staticSectionsShowTheirTexts() throws Exception {
        MainActivity main = Harness.launch();
        // Each row is a section label followed by two pairs of (view id, string id): a heading
        // view and a body view with the text each must show. ABOUT US, GENERAL INFORMATION and
        // CONTACT US share the same two view ids, filled with different strings.
        Object[][] sections = {
                {"GEOGRAPHY", R.id.textheadg, R.string.Geography, R.id.geography1, R.string.geography1},
                {"HISTORY", R.id.textheadh, R.string.historytitle, R.id.textahis1, R.string.history1},
                {"ABOUT US", R.id.texthead, R.string.abouttitle, R.id.textabout1, R.string.about1},
                {"GENERAL INFORMATION", R.id.texthead, R.string.generaltitle, R.id.textabout1, R.string.general1},
                {"CONTACT US", R.id.texthead, R.string.contacttitle, R.id.textabout1, R.string.contact1}};
        for (Object[] section : sections) {
            View view = Harness.pick(main, (String) section[0]).getView();
            // i takes only 1 and 3, so section[i] is a view id and section[i + 1] its string. For
            // GEOGRAPHY, i = 1 checks textheadg against Geography and i = 3 checks geography1
            // against geography1.
            for (int i = 1; i < 5; i += 2) {
                assertEquals(main.getString((Integer) section[i + 1]),
                        ((TextView) view.findViewById((Integer) section[i])).getText().toString());
            }
        }
    }

    @Test
    public void infoIconOpensInformationAndItsBackAreaClosesIt() throws Exception {
        MainActivity main = Harness.launch();
        main.info.performClick();
        Information info = Harness.follow(main, Information.class);
        // Reads the data last passed to the WebView's loadData through its Robolectric shadow.
        // Each of the three paragraph strings must appear wrapped in a justified p tag.
        String html = shadowOf((WebView) info.findViewById(R.id.webViewinfo)).getLastLoadData().data;
        for (int paragraph : new int[] {R.string.pwcontent, R.string.pwcontent1, R.string.pwcontent2}) {
            assertTrue(html.contains("<p align=\"justify\">" + info.getString(paragraph) + "</p>"));
        }
        // Clicking the munulayou area must finish Information.
        info.munulayou.performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void footerAdShowsAdsInTurnAndHidesThemAgain() throws Exception {
        MainActivity main = Harness.launch();
        // animations is private, so it is fetched reflectively and made accessible. Each invoke
        // stands for one timer tick without waiting on the real timer.
        Method tick = MainActivity.class.getDeclaredMethod("animations");
        tick.setAccessible(true);
        View footer = main.findViewById(R.id.footerad);
        ImageView ad = (ImageView) main.findViewById(R.id.footer_adv);
        // Expected ad file after each tick. The third tick expects ad1.png again, so the index
        // must wrap back to the first ad.
        String[] shown = {"ad1.png", "ad2.png", "ad1.png"};
        for (int n = 0; n < shown.length; n++) {
            // Size of the request log before this tick, handed to awaitRequest along with the path
            // this tick should request.
            int mark = Harness.cms().requests().size();
            tick.invoke(main);
            Harness.awaitRequest(mark, "/cms/json/ads.php");
            Harness.idleUntil(() -> footer.getVisibility() == View.VISIBLE);
            // currentimageindex points one past the ad just shown, hence the - 1.
            assertEquals(shown[n], main.adarray[main.currentimageindex - 1]);
            // The image upload request is awaited only on the first tick, and here the ImageView
            // is passed as well.
            if (n == 0) {
                Harness.awaitRequest(mark, "/cms/uploads/" + shown[n], ad);
            }
            // Twenty seconds of looper time must hide the footer again before the next tick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertEquals(View.GONE, footer.getVisibility());
        }
    }

    @Test
    public void closingTheScreenStopsTheAdTimer() throws Exception {
        Harness.cms();
        // The activity is built directly with FROM set to main so the controller is kept and
        // destroy can be called on it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("FROM", "main")).setup();
        screen.destroy();
        TimerTask tick = new TimerTask() {
            public void run() {
            }
        };
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // this passes only if destroy cancelled it.
        assertThrows(IllegalStateException.class, () -> screen.get().timer.schedule(tick, 0));
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        MainActivity main = Harness.launch();
        main.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit", shadowOf(ask).getMessage().toString());
        // The negative button must close the dialog and leave the activity running. The positive
        // button, clicked further down, must finish it.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the posted dismissal before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
