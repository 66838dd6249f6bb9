/*
 * Exercises the paged lists, the gallery and paging edge cases against the local CMS server. Each
 * list fragment keeps its current request in a field named loading, and its list ends in a footer.
 * Tapping the footer asks for the next page with the last row's id. Tapping a row opens
 * NewsDetailsActivity with a FROM tag and the News item.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.TelteRen.extra.TransparentProgressDialog;
import com.TelteRen.model.News;
import com.koushikdutta.async.future.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Idles until the fragment's page request, and any that its rows start, are done. */
    static void settle(Fragment fragment) {
        // The field is private and read by reflection, so a fragment without a Future named
        // loading fails with an AssertionError.
        Harness.idleUntil(() -> {
            try {
                java.lang.reflect.Field loading = fragment.getClass().getDeclaredField("loading");
                loading.setAccessible(true);
                return ((Future<?>) loading.get(fragment)).isDone();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    static int lastId(Adapter rows) throws ReflectiveOperationException {
        // The wrapped adapter holds only the data rows, so its last item is the last loaded row;
        // its public id field is the cursor for the next page.
        Object last = rows.getItem(rows.getCount() - 1);
        return last.getClass().getField("id").getInt(last);
    }

    static void tapFooter(ListView list) {
        // The footer is the list's last position, since HeaderViewListAdapter places footers after
        // the data rows.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
    }

    /**
     * Opens a section, checks its first page and the progress dialog, then taps the footer and
     * checks that the next page is asked for after the last row. Returns the tapped first row's
     * next activity.
     */
    private Intent page(String section, int listId, int titleId, String url, String first)
            throws Exception {
        MainActivity main = Harness.launch();
        // Requests made before this mark, such as those from the launch itself, are left out when
        // waiting for the page request.
        int mark = Harness.cms().requests().size();
        Fragment fragment = section.equals("NEWS")
                ? main.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                : Harness.pick(main, section);
        // Opening a section shows the spinning progress dialog, which must be gone once the first
        // page has loaded.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof TransparentProgressDialog);
        settle(fragment);
        assertFalse(progress.isShowing());
        ListView list = (ListView) fragment.getView().findViewById(listId);
        assertEquals(first, ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(titleId)).getText().toString());

        Adapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        int last = lastId(rows);
        tapFooter(list);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Harness.awaitRequest(mark, url + "?last_id=" + last);
        settle(fragment);

        // A null view at position 0 taps the first data row; the notices list starts nothing, so
        // its test expects null.
        list.performItemClick(null, 0, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertDetails(Intent details, String from, int id) {
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(from, details.getStringExtra("FROM"));
        assertEquals(id, ((News) details.getSerializableExtra("news")).id);
    }

    @Test
    public void newsPages() throws Exception {
        // The first news row has id 14, so rows arrive highest id first.
        assertDetails(page("NEWS", R.id.newslist, R.id.tvNewsTitles,
                "/cms_login/api/json/news.php", "News 14: Panchayat office hours"), "nws", 14);
    }

    @Test
    public void eventsPages() throws Exception {
        assertDetails(page("EVENTS", R.id.eventlist, R.id.tvNewsTitles,
                "/mdpcms_login/mdp/json/events.php", "Event 13: Arts festival"), "evnts", 13);
    }

    @Test
    public void noticesPageWithoutTaps() throws Exception {
        assertNull(page("NOTICE", R.id.noticelist, R.id.tvNoticeTitles,
                "/cms_login/api/json/notice.php", "Notice 12: Road closed for work"));
    }

    @Test
    public void projectsPages() throws Exception {
        assertDetails(page("PROJECTS", R.id.projectlist, R.id.tvNewsTitles,
                "/cms/json/projects.php", "Project 12: Park development"), "prjct", 12);
    }

    @Test
    public void galleryOpensTheFullImage() throws Exception {
        MainActivity main = Harness.launch();
        Fragment gallery = Harness.pick(main, "GALLERY");
        settle(gallery);
        AbsListView grid = (AbsListView) gallery.getView().findViewById(R.id.gridview_gallery);
        assertEquals("event1.png", ((GalleryFragment.ImageItem) grid.getItemAtPosition(0)).image);
        int mark = Harness.cms().requests().size();
        grid.performItemClick(null, 0, 0);
        // The tap opens GalleryDetailsActivity. The full image is requested from the uploads path
        // only after its placeholder is drawn, which is why the view is passed along.
        GalleryDetailsActivity details = Harness.follow(main, GalleryDetailsActivity.class);
        Harness.awaitRequest(mark, "/mdpcms_login/uploads/event1.png",
                (android.widget.ImageView) details.findViewById(R.id.iv_full_image));
    }

    @Test
    public void pagingStopsAtAnEmptyPageAndAFailedRequestKeepsTheRows() throws Exception {
        MainActivity main = Harness.launch();
        NewsFrgmant news = (NewsFrgmant) main.getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
        ListView list = (ListView) news.getView().findViewById(R.id.newslist);
        settle(news);
        int before;
        // Tapping the footer until a page adds nothing ends with 14 rows, the last with id 1.
        do {
            before = news.newsAdapter.getCount();
            tapFooter(list);
            settle(news);
        } while (news.newsAdapter.getCount() > before);
        assertEquals(14, news.newsAdapter.getCount());
        assertEquals(1, lastId(news.newsAdapter));

        // Binding port 0 takes a free port, and closing it leaves a port that refuses connections,
        // so the next page request fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Harness.proxy(closed.getLocalPort());
        tapFooter(list);
        settle(news);
        // A failed page keeps the 14 rows and still hides the progress dialog.
        assertEquals(14, news.newsAdapter.getCount());
        assertFalse(news.tpd.isShowing());
    }
}
