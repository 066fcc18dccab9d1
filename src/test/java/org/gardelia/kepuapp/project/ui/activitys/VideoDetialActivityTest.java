/*
 * Tests the video detail and player screens. The first test fetches page 1 of the video column
 * through RequestAgent, so its expected titles come from the same server answer the screen
 * receives. It then checks the text fields, the four related cells, a hop to another video, the
 * share board and the hand-off to the player. The other tests cover a short related list and the
 * player returning to its paused position after a pause and resume.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.gardelia.kepuapp.project.AppTestBase;
import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.nets.RequestAgent;
import org.gardelia.kepuapp.project.ui.CustomView.CustomShareBoard;
import org.gardelia.kepuapp.project.utils.UrlUtils;
import org.gardelia.kepuapp.project.wxapi.WXEntryActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import stubs.ContentServer;

public class VideoDetialActivityTest extends AppTestBase {

    @Test
    public void videoPageShowsItemRelatedSharesAndPlays() {
        List<NewsBean> page = new ArrayList<>();
        // The server pages the video column ten at a time. The test needs at least five entries,
        // because it reads indexes 0 to 4.
        RequestAgent.sendJsonArrayRequest(null, 0, UrlUtils.getTestVideoUrl(1), NewsBean.class,
                new RequestAgent.RequestJsonArrayListener<NewsBean>() {
                    public void onRequestArraySuccess(List<NewsBean> list) { page.addAll(list); }
                    public void onRequestArrayError(String error) { throw new AssertionError(error); }
                });
        waitFor(() -> !page.isEmpty());
        NewsBean item = page.get(2);
        // launch() is called from a throwaway Activity. nextStartedActivity then returns the
        // intent launch() built, so the screen under test is created from exactly those extras.
        VideoDetialActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), item, 2);
        VideoDetialActivity video = Robolectric.buildActivity(VideoDetialActivity.class, nextStartedActivity()).setup().get();
        assertEquals(Arrays.asList(item.getTitle(), item.getSource(), item.getLastmod(), item.getDescription()),
                Arrays.asList(text(video, R.id.tv_video_title), text(video, R.id.tv_video_source),
                        text(video, R.id.tv_video_time), text(video, R.id.tv_video_digist)));
        // Entry 2 is the opened video, so its related cells are entries 0, 1, 3 and 4.
        assertEquals(titles(page, 0, 1, 3, 4), related(video));

        // cell 2 = page item 3
        ((GridView) video.findViewById(R.id.relative_Grideview)).getChildAt(2).performClick();
        VideoDetialActivity other = Robolectric.buildActivity(VideoDetialActivity.class, nextStartedActivity()).setup().get();
        assertEquals(page.get(3).getTitle(), text(other, R.id.tv_video_title));
        // The second screen was launched for entry 3, so entry 3 drops out and entry 2 comes back.
        // This shows the position passed on is the entry's, not the cell's.
        assertEquals(titles(page, 0, 1, 2, 4), related(other));

        video.findViewById(R.id.iv_share_detial).performClick();
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board instanceof CustomShareBoard && board.isShowing());
        // Also checks that the WeChat callback screen does not finish itself as soon as it is
        // created.
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());

        video.findViewById(R.id.iv_video_play).performClick();
        Intent play = nextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the entry's videoFile, which the server builds as video/<id>.mp4.
        assertEquals(item.getVideoFile(), play.getStringExtra("videoFile"));
    }

    @Test
    public void aShortRelatedListShowsWhatItHas() {
        server.stop();
        server = ContentServer.start("/short-content.json");
        NewsBean item = new NewsBean();
        item.setResourceId("9001");
        // Position 0 expects two cells and position 7 expects three, the same pattern as the short
        // article list.
        for (int[] shown : new int[][]{{0, 2}, {7, 3}}) { // position, related shown
            VideoDetialActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), item, shown[0]);
            GridView grid = Robolectric.buildActivity(VideoDetialActivity.class, nextStartedActivity()).setup().get()
                    .findViewById(R.id.relative_Grideview);
            // The cells are counted through the adapter rather than child views, since fewer than
            // four are expected here.
            waitFor(() -> grid.getAdapter().getCount() == shown[1]);
        }
    }

    @Test
    public void playerSeeksBackToPausedPositionAndPlaysOn() {
        String file = "http://interface.example/video/9001.mp4";
        PlayVideoActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), file);
        ActivityController<PlayVideoActivity> player = Robolectric.buildActivity(PlayVideoActivity.class, nextStartedActivity()).setup();
        VideoView view = player.get().findViewById(R.id.vv_play_video);
        ShadowVideoView shadow = shadowOf(view);
        // ShadowVideoView records the URI and a play state instead of playing, which lets the test
        // read both.
        assertEquals(file, shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        view.seekTo(4200);
        player.pause();
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
        view.seekTo(0); // a stopped player has lost its position
        player.resume();
        // Reading 4200 after the forced seekTo(0) shows that the activity stored the position on
        // pause and sought back to it on resume.
        assertEquals(4200, view.getCurrentPosition());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        // The player's error listener is expected to return false, which leaves the error
        // unhandled.
        assertFalse(shadow.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_SERVER_DIED, MediaPlayer.MEDIA_ERROR_IO));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the fetched page's titles at the given indexes, in the order given, for comparison
     * with the grid.
     */
    private static List<String> titles(List<NewsBean> page, int... indexes) {
        List<String> titles = new ArrayList<>();
        for (int i : indexes) titles.add(page.get(i).getTitle());
        return titles;
    }

    private static List<String> related(Activity activity) {
        GridView grid = activity.findViewById(R.id.relative_Grideview);
        // Waits for exactly four cells, the full related row these screens are expected to show.
        waitFor(() -> grid.getChildCount() == 4);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_relative_video_title)).getText().toString());
        }
        return titles;
    }
}
