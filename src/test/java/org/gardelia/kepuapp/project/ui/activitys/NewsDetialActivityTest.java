/*
 * Drives NewsDetialActivity under Robolectric against the local ContentServer. Each test opens an
 * article with the extras a list row would send and waits for the detail view. Where related
 * articles matter, it then fires the page-finished event itself. The helpers hold these shared
 * steps. The like test depends on NewsDAO keeping a favourite between two launches of the same
 * article. The share test depends on the share SDK stub, which reports every post as failed with
 * code 40002.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.gardelia.kepuapp.project.AppTestBase;
import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.dao.NewsDAO;
import org.gardelia.kepuapp.project.ui.CustomView.CustomShareBoard;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.ContentServer;

public class NewsDetialActivityTest extends AppTestBase {

    /** Opens an article of channel 1 as MainActivity does for its row at position. */
    private static NewsDetialActivity open(String resourceId, int position) {
        // sortIndex is position + 1 because the server numbers each list's entries from 1 in list
        // order. originalUrl follows the server's res/<id>.html form. The detail request is
        // answered only when both resourceId and partner match the data file.
        return Robolectric.buildActivity(NewsDetialActivity.class, new Intent()
                .putExtra("resourceId", resourceId).putExtra("partner", "kepu").putExtra("title", "t")
                .putExtra("originalUrl", "http://interface.example/res/" + resourceId + ".html")
                .putExtra("sortIndex", String.valueOf(position + 1)).putExtra("categaryId", 1)
                .putExtra("position", position).putExtra("showRelative", true)).setup().get();
    }

    private static NewsDetialActivity loaded(NewsDetialActivity a) {
        // The content block becomes visible only after the detail answer arrives. The
        // unknown-resource test expects it to stay hidden after a 404, so that test waits on the
        // progress bar instead of using loaded().
        waitFor(() -> a.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Plays the page engine finishing the page; returns the related ids. */
    private static String related(NewsDetialActivity a) {
        WebView web = a.findViewById(R.id.web_content_detial);
        // Robolectric's WebView never finishes a page on its own, so onPageFinished is called
        // through the shadow's WebViewClient. The tests expect the related list to be filled only
        // after this event.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        ListView list = a.findViewById(R.id.listview_related);
        waitFor(() -> list.getAdapter().getCount() > 0);
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The ids are joined with spaces, for example "101 102 104 105", so one assertEquals
            // checks both the members and their order.
            ids.append(((NewsBean) list.getAdapter().getItem(i)).getResourceId()).append(' ');
        }
        return ids.toString().trim();
    }

    private static String text(NewsDetialActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced listener take the next tap
    }

    private static int likeIcon(NewsDetialActivity a) {
        // getCreatedFromResId names the mipmap the ImageView's drawable came from, so the like
        // state is read from the icon resource rather than from pixels.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_detial_like)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsDetailThenRelatedNewsAndOpensOne() {
        // The server stamps each entry 17 hours further back from 2016-06-30 08:30, for example 34
        // hours back gives 2016-06-28 22:30:00. The screen is expected to show only the date part.
        NewsDetialActivity a = loaded(open("103", 2));
        assertEquals("人工智能读懂医学影像", text(a, R.id.tv_title_detial));
        assertEquals("来源：科普中国·科普头条", text(a, R.id.tv_from_detial));
        assertEquals("2016-06-28", text(a, R.id.tv_time_detial));
        WebView web = a.findViewById(R.id.web_content_detial);
        // The server's content is the description wrapped in <p>, and an article's description
        // starts with its title followed by 。. So the activity is expected to place that content
        // directly inside <body>.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<body><p>人工智能读懂医学影像。"));
        ListView list = a.findViewById(R.id.listview_related);
        assertNotEquals(View.VISIBLE, list.getVisibility());

        // The opened article sits at index 2 of the channel, so it is left out and the first four
        // other entries remain.
        assertEquals("101 102 104 105", related(a));
        for (int id : new int[]{R.id.listview_related, R.id.view_separate_relative, R.id.tv_relative}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, a.findViewById(R.id.pd_news_detial).getVisibility());

        // Row 2 of the list holds 104. The first screen is expected to finish rather than stay
        // under the new one.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent next = nextStartedActivity();
        assertEquals(NewsDetialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("resourceId"));
        assertTrue(a.isFinishing());
        NewsDetialActivity b = loaded(Robolectric.buildActivity(NewsDetialActivity.class, next).setup().get());
        // 104 is index 3 of the channel, so the new screen drops index 3 and takes 103 back. This
        // shows the intent carries the channel position, not the list row 2.
        assertEquals("101 102 103 105", related(b));
        // from position 5 on, the first four
        assertEquals("101 102 103 104", related(loaded(open("108", 7))));
    }

    @Test
    public void aShortRelatedListShowsWhatItHas() {
        // stop() clears the proxy properties, so it must run before start() sets them for the new
        // server. In the other order, requests would go out with no proxy.
        server.stop();
        server = ContentServer.start("/short-content.json");
        // The expected lists show that the related block shrinks to what the channel holds.
        // Opening 101 at row 0 leaves two others, and opening from row 7 shows the first three
        // with 103 itself included.
        assertEquals("102 103", related(loaded(open("101", 0))));
        assertEquals("101 102 103", related(loaded(open("103", 7))));
    }

    @Test
    public void unknownResourceShowsErrorStatusAndCannotShare() {
        NewsDetialActivity a = open("999", 0);
        // The progress bar going away marks the end of the failed request. The server answers an
        // unknown id with 404, and the toast is expected to carry that code.
        waitFor(() -> a.findViewById(R.id.pd_news_detial).getVisibility() == View.GONE);
        String message = ShadowToast.getTextOfLatestToast();
        assertTrue(message, message != null && message.contains("404"));
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.ll_content).getVisibility());
        // With no detail loaded there is nothing to share, so a toast appears instead of the
        // board.
        click(a.findViewById(R.id.iv_share_detial));
        assertEquals("当前无分享数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeSavesThenRemovesTheArticle() {
        // The DAO is read directly to confirm that the like changed the stored favourites, not
        // just the icon.
        NewsDAO dao = new NewsDAO(RuntimeEnvironment.getApplication());
        NewsDetialActivity a = loaded(open("103", 2));
        assertEquals(R.mipmap.iv_like, likeIcon(a));
        click(a.findViewById(R.id.iv_detial_like));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.iv_liked, likeIcon(a));
        assertEquals("人工智能读懂医学影像", dao.find("103").getTitle());

        // A fresh launch of the same article must read the saved like back from the store and show
        // the filled icon.
        NewsDetialActivity again = loaded(open("103", 2));
        assertEquals(R.mipmap.iv_liked, likeIcon(again));
        click(again.findViewById(R.id.iv_detial_like));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.iv_like, likeIcon(again));
        assertFalse(dao.isExit("103", "kepu"));
    }

    @Test
    public void shareBoardPostsEachPlatformAndTellsTheOutcome() {
        NewsDetialActivity a = loaded(open("103", 2));
        for (int id : new int[]{R.id.wechat, R.id.wechat_circle, R.id.qq, R.id.qzone}) {
            // The board closes after each platform tap, so it is reopened on every pass.
            click(a.findViewById(R.id.iv_share_detial));
            var board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(board instanceof CustomShareBoard && board.isShowing());
            var at = (WindowManager.LayoutParams) board.getContentView().getRootView().getLayoutParams();
            // Only the vertical gravity bits are compared, so horizontal flags set alongside
            // BOTTOM do not break the check.
            assertEquals(Gravity.BOTTOM, at.gravity & Gravity.VERTICAL_GRAVITY_MASK);
            board.getContentView().findViewById(id).performClick();
            // The share stub answers every platform with 40002, so each pass expects the same
            // failure toast.
            assertEquals("分享失败 : error code : 40002", ShadowToast.getTextOfLatestToast());
            assertFalse(board.isShowing());
        }
    }
}
