/*
 * Tests the main screen against the ContentServer: a channel's news list, its paging and opening
 * an article, the video list with five-slot rows, and the app grid opening an app page. start
 * stores two focused channels, checks the tab strip they produce and clicks the named tab.
 * scrollToEnd sends the scroll events of a user reaching the bottom, which triggers loading the
 * next page.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.gardelia.kepuapp.project.AppTestBase;
import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.applications.AppApplication;
import org.gardelia.kepuapp.project.beans.ChannelBean;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.dao.FocusChannelDAO;
import org.gardelia.kepuapp.project.ui.CustomView.MyGridView;
import org.gardelia.kepuapp.project.ui.CustomView.MyListView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {
    /**
     * Host prefix that the server's links start with.
     */
    private static final String H = "http://interface.example/";

    private MainActivity start(String tab) {
        FocusChannelDAO dao = new FocusChannelDAO(RuntimeEnvironment.getApplication());
        // Stored in this order, which the tab strip must follow; channel ids 4 and 1 decide what
        // each tab requests.
        dao.add(new ChannelBean.ChannelsEntity("科学解释疑惑", 4));
        dao.add(new ChannelBean.ChannelsEntity("科普头条", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = main.findViewById(R.id.ll_main_tabs);
        String[] names = {"科学解释疑惑", "科普头条", "视频", "应用"};
        assertEquals(names.length, tabs.getChildCount());
        for (int i = 0; i < names.length; i++) {
            TextView t = (TextView) tabs.getChildAt(i);
            assertEquals(names[i], t.getText().toString());
            // A null tab clicks nothing, so the first channel's news stays shown.
            if (names[i].equals(tab)) t.performClick();
        }
        return main;
    }

    /** Scrolls to the last item and lets the list settle, as a user reaching the bottom does. */
    private static void scrollToEnd(AbsListView list) {
        // Reports every item as visible, then goes idle. The lists are their own scroll listeners,
        // so these calls reach their paging code directly.
        int n = list.getCount();
        ((AbsListView.OnScrollListener) list).onScroll(list, 0, n, n);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void channelListsItsArticlesPagesAndOpensDetail() {
        int[] done = {0};
        // Counts finished Volley requests, so the test can wait for the late page as well as the
        // new channel's first page.
        AppApplication.getInstance().getRequestQueue().addRequestFinishedListener(r -> done[0]++);
        MainActivity main = start(null);
        MyListView news = main.findViewById(R.id.lv_main_news);
        // 11 rows: ten articles plus the footer.
        waitFor(() -> news.getAdapter().getCount() == 11);
        assertEquals("为什么天空是蓝色的", ((NewsBean) news.getItemAtPosition(0)).getTitle());

        // channel 4's next page is still on its way when the user picks channel 1: it must not show up there
        scrollToEnd(news);
        ((LinearLayout) main.findViewById(R.id.ll_main_tabs)).getChildAt(1).performClick();
        // Three finished requests: channel 4's first page, its next page, and channel 1's first
        // page. Only after all three can the check show that the late page was dropped.
        waitFor(() -> done[0] == 3);
        assertEquals(11, news.getAdapter().getCount());
        assertEquals("101", ((NewsBean) news.getItemAtPosition(0)).getResourceId());
        View footer = news.findViewById(R.id.layout_footview_root);
        // The footer stays visible while more pages may come.
        assertEquals(View.VISIBLE, footer.getVisibility());
        scrollToEnd(news);
        // The second page brings two more articles; with nothing left, the footer is hidden.
        waitFor(() -> news.getAdapter().getCount() == 13);
        assertEquals("112", ((NewsBean) news.getItemAtPosition(11)).getResourceId());
        assertEquals(View.GONE, footer.getVisibility());

        // Tapping the footer row opens nothing.
        news.performItemClick(null, 12, 0);//footer
        assertNull(nextStartedActivity());
        news.performItemClick(null, 11, 11);
        Intent detail = nextStartedActivity();
        assertEquals(NewsDetialActivity.class.getName(), detail.getComponent().getClassName());
        // The article page receives the bean's fields plus the channel id, the list position and a
        // flag to show related items.
        Bundle b = detail.getExtras();
        assertEquals("112", b.getString("resourceId"));
        assertEquals("kepu", b.getString("partner"));
        assertEquals(H + "res/112.html", b.getString("originalUrl"));
        assertEquals("火星车传回首批地貌照片", b.getString("title"));
        assertEquals("12", b.getString("sortIndex"));
        assertEquals(1, b.getInt("categaryId"));
        assertEquals(11, b.getInt("position"));
        assertTrue(b.getBoolean("showRelative"));

        // The search and focus buttons each open their own screen.
        main.findViewById(R.id.tv_main_search).performClick();
        assertEquals(InterestResSearchActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_main_focus).performClick();
        assertEquals(NewsFocusActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoSlotOpensThatVideo() {
        MainActivity main = start("视频");
        MyListView videos = main.findViewById(R.id.lv_main_video);
        assertEquals(View.VISIBLE, videos.getVisibility());
        waitFor(() -> videos.getAdapter().getCount() == 3);
        // Videos page like the news list: 3 rows at first, 4 after the next page.
        scrollToEnd(videos);
        waitFor(() -> videos.getAdapter().getCount() == 4);
        View row = videos.getAdapter().getView(2, null, videos);
        int[] slots = {R.id.iv_head_video, R.id.iv_head_video_left_on, R.id.iv_head_video_right_on,
                R.id.iv_head_video_left_under, R.id.iv_head_video_right_under};
        // Row 2 holds five videos, one per slot. Slot k opens video 9011 + k at list position 10 +
        // k, so the row starts at the eleventh video.
        for (int k = 0; k < 5; k++) {
            row.findViewById(slots[k]).performClick();
            Intent page = nextStartedActivity();
            assertEquals(VideoDetialActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(H + "video/" + (9011 + k) + ".mp4", page.getStringExtra("videoFile"));
            assertEquals(10 + k, page.getIntExtra("position", -1));
        }
    }

    @Test
    public void appTapOpensItsPage() {
        MainActivity main = start("应用");
        MyGridView apps = main.findViewById(R.id.gv_main_app);
        // The grid shows 10 apps at first and 12 after the next page; tapping the last one opens
        // its page link.
        waitFor(() -> apps.getCount() == 10);
        scrollToEnd(apps);
        waitFor(() -> apps.getCount() == 12);
        apps.performItemClick(null, 11, 11);
        Intent intent = nextStartedActivity();
        assertEquals(H + "app/9512.html", intent.getStringExtra("packageLink"));

        AppDetialActivity page = Robolectric.buildActivity(AppDetialActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview_app);
        // The app page loads the link in its WebView with JavaScript and DOM storage on, and its
        // back control finishes the page.
        assertEquals(H + "app/9512.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        page.findViewById(R.id.rl_back).performClick();
        assertTrue(page.isFinishing());
    }
}
