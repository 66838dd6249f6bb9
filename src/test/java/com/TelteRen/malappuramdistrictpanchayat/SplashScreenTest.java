package com.TelteRen.malappuramdistrictpanchayat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void onlineOpensMainActivityOnNews() throws Exception {
        int mark = Harness.cms().requests().size();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Harness.follow(splash, MainActivity.class);
        assertEquals("NEWS", main.menutitle.getText().toString());
        Harness.awaitRequest(mark, "/cms_login/api/json/news.php");
        ListView list = (ListView) main.findViewById(R.id.newslist);
        Harness.idleUntil(() -> list.getAdapter().getCount() > 1);
        System.out.println(list.getAdapter().getCount());
    }
}
