/*
 * Drives the search screen against the ContentServer: the recommended keyword grid and its
 * refresh, typed searches and paging, the search history, and opening results. open builds the
 * page and waits for its first search to fill ten rows. search types a term, taps the search
 * button and waits for the expected number of results. Replies come back on the main looper, so
 * each check after an action waits through waitFor.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.gardelia.kepuapp.project.AppTestBase;
import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The search page against the content stand-in: keywords, search, history, opening results. */
public class InterestResSearchActivityTest extends AppTestBase {
    private InterestResSearchActivity page;
    private ListView results;
    private EditText field;

    /** Opens the page; it searches the first keyword, 航天 (13 results, the 10th a video). */
    private void open() {
        page = Robolectric.buildActivity(InterestResSearchActivity.class).setup().get();
        results = page.findViewById(R.id.lv_recommend_channel_content);
        field = page.findViewById(R.id.et_search_content);
        waitFor(() -> count() == 10);
    }

    /** Results held, without the list's header and footer. */
    private int count() {
        // The adapter wraps the results in one header row and one footer row, so an adapter count
        // of 12 means 10 results.
        return results.getAdapter().getCount() - 2;
    }

    private void search(String term, int expected) {
        field.setText(term);
        page.findViewById(R.id.tv_serach).performClick();
        waitFor(() -> count() == expected);
    }

    private static void tap(AbsListView list, int position) {
        // Builds the row view from the adapter; the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static List<String> rows(AbsListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add((String) list.getAdapter().getItem(i));
        return rows;
    }

    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void keywordsShowInFullAndRefreshSearchesTheNextPagesFirst() {
        open();
        GridView grid = page.findViewById(R.id.gd_recommend_keyword);
        assertEquals(List.of("航天", "人工智能", "量子", "基因", "恐龙", "气候"), rows(grid));
        assertEquals("新一代运载火箭首飞成功", ((NewsBean) results.getAdapter().getItem(1)).getTitle());
        // Idles the looper so the grid lays out its children before they are counted; the sixth
        // keyword must fit inside the grid's height.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, grid.getChildCount());
        assertTrue(grid.getChildAt(5).getBottom() <= grid.getHeight());

        // Tapping the fifth keyword searches it, giving five results, and marks it in the
        // highlight colour.
        tap(grid, 4);
        waitFor(() -> count() == 5);
        TextView marked = grid.getAdapter().getView(4, null, grid).findViewById(R.id.tv_rec_keyword);
        assertEquals(Color.parseColor("#1E88E5"), marked.getCurrentTextColor());

        // Refreshing loads the next batch of keywords and searches its first one, giving 9
        // results. A second refresh finds no more, only shows a toast and leaves the grid
        // unchanged.
        page.findViewById(R.id.btn_change_recommend).performClick();
        waitFor(() -> "机器人".equals(grid.getAdapter().getItem(0)) && count() == 9);
        assertEquals(List.of("机器人", "黑洞", "疫苗", "芯片", "海洋", "睡眠"), rows(grid));
        page.findViewById(R.id.btn_change_recommend).performClick();
        waitFor(() -> "无更多推荐!".equals(latestToast()));
        assertEquals("机器人", grid.getAdapter().getItem(0));
    }

    @Test
    public void typedTermListsItsResultsAndEmptyTermIsRefused() {
        open();
        search("睡眠", 4);
        // Results start at adapter position 1, after the header; each must contain the term in its
        // title or keyword.
        for (int i = 1; i <= 4; i++) {
            NewsBean bean = (NewsBean) results.getAdapter().getItem(i);
            assertTrue(bean.getTitle().contains("睡眠") || bean.getKeyword().contains("睡眠"));
        }
        // An empty term is refused with a toast, and the four earlier results stay in place.
        field.setText("");
        page.findViewById(R.id.tv_serach).performClick();
        assertEquals("搜索内容不能为空!", latestToast());
        assertEquals(4, count());

        field.setText("航天");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count() == 10);
        // The next page adds the remaining 3 to the first 10, making 13. With nothing left, the
        // footer is hidden.
        page.onLoadMore();
        waitFor(() -> count() == 13);
        // The footer sits after the header and the 13 results, at position count() + 1 = 14.
        View footer = results.getAdapter().getView(count() + 1, null, results);
        assertEquals(View.GONE, footer.findViewById(R.id.layout_footview_root).getVisibility());
        // A term with no hits empties the list and shows a no-data toast.
        search("没有这个词", 0);
        waitFor(() -> "无搜索数据!".equals(latestToast()));
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndClears() {
        open();
        ListView history = page.findViewById(R.id.listview_search_history);
        TextView clear = page.findViewById(R.id.tv_clear_search_history);
        // Clicking the field opens the history panel; with no history, the clear label shows the
        // empty text and the list is empty.
        field.performClick();
        assertEquals("无搜索历史", clear.getText().toString());
        assertEquals(List.of(), rows(history));

        // The third search repeats the first term, which moves back to the top instead of
        // appearing twice.
        search("睡眠", 4);
        search("量子", 6);
        search("睡眠", 4);
        field.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_search_history).getVisibility());
        assertEquals(List.of("睡眠", "量子"), rows(history));

        // Tapping the second entry puts it in the field, hides the panel and searches it. Idling
        // 500 ms lets any delayed step run before the wait for six results.
        tap(history, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> count() == 6);
        assertEquals("量子", field.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.rl_search_history).getVisibility());
        field.performClick();
        assertEquals(List.of("量子", "睡眠"), rows(history));

        // Clearing empties the list at once, and reopening the panel shows it stays empty.
        clear.performClick();
        assertEquals(List.of(), rows(history));
        field.performClick();
        assertEquals(List.of(), rows(history));
        assertEquals("无搜索历史", clear.getText().toString());
    }

    @Test
    public void resultsOpenTheirPagesAndAVideoPlaysItsFile() {
        open();
        // Position 1 is the first result, an article, which opens the article page with its
        // resource id; position 10 is a video.
        tap(results, 1);
        Intent next = nextStartedActivity();
        assertEquals(NewsDetialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("resourceId"));

        tap(results, 10);
        next = nextStartedActivity();
        // The video page is built from the intent the tap sent, and its play button passes the
        // video file to PlayVideoActivity.
        VideoDetialActivity video = Robolectric.buildActivity(VideoDetialActivity.class, next).setup().get();
        assertEquals("火箭发射全过程", ((TextView) video.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("科普中国·视频", ((TextView) video.findViewById(R.id.tv_video_source)).getText().toString());
        video.findViewById(R.id.iv_video_play).performClick();
        Intent play = nextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://interface.example/video/9001.mp4", play.getStringExtra("videoFile"));
    }
}
