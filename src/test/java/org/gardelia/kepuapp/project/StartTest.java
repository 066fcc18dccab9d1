/*
 * Robolectric tests of app start-up against the ContentServer from AppTestBase. The splash stores
 * the focused and unfocused channel lists, then after a delay opens the main screen. That screen's
 * tabs are the focused channels followed by two fixed tabs. A second test checks that a short
 * channel list still leaves the default channels. The screenshot helper writes a PNG of each
 * screen under target/, and native graphics mode lets the views draw real pixels into it.
 */
package org.gardelia.kepuapp.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.gardelia.kepuapp.project.beans.ChannelBean;
import org.gardelia.kepuapp.project.dao.FocusChannelDAO;
import org.gardelia.kepuapp.project.dao.UnfocusChannelDAO;
import org.gardelia.kepuapp.project.ui.activitys.MainActivity;
import org.gardelia.kepuapp.project.ui.activitys.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.ContentServer;

/**
 * The start job; also the start command, which writes a screenshot of each screen into target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void splashSyncsChannelsThenOpensMainScreen() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // setup() drives the activity through create, start and resume, so anything the splash
        // schedules there is already queued.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals("V1.0", ((TextView) splash.findViewById(R.id.tv_version)).getText().toString());

        FocusChannelDAO focus = new FocusChannelDAO(splash);
        // Stored channels arrive via the main looper, so waitFor keeps idling it until all six
        // focused channels are in the store.
        waitFor(() -> focus.getAllChannel().size() == 6);
        assertEquals(Arrays.asList("科普头条", "科学解释疑惑", "科技生活", "名家风采", "科普创客", "科技一点通"), names(focus));
        assertEquals(Arrays.asList("科技创新里程碑", "军事前沿科技", "科技前沿大师谈"), names(new UnfocusChannelDAO(splash)));
        screenshot(splash, "target/screen-splash.png");

        // Nothing has started yet; idling the main looper for three seconds lets the splash's
        // delayed start run.
        assertNull(nextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main screen is built from the very intent the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        LinearLayout tabs = main.findViewById(R.id.ll_main_tabs);
        List<String> tabNames = new ArrayList<>(names(focus));
        tabNames.addAll(Arrays.asList("视频", "应用"));
        // Tabs must be the focused channels in stored order, then the video and app tabs. The
        // count check after the loop catches extra tabs that the loop would not reach.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals(tabNames.get(i), ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(tabNames.size(), tabs.getChildCount());
        ListView news = main.findViewById(R.id.lv_main_news);
        // Waits until the first channel's news has loaded, so the screenshot shows content.
        waitFor(() -> news.getAdapter().getCount() > 1);
        screenshot(main, "target/screen-main.png");
    }

    @Test
    public void aShortChannelListGivesTheDefaultChannels() {
        // Replaces the server from the base setup with one serving a shorter content file.
        // Reassigning the field lets the base teardown stop the new server.
        server.stop();
        server = ContentServer.start("/short-content.json");
        FocusChannelDAO focus = new FocusChannelDAO(Robolectric.buildActivity(SplashActivity.class).setup().get());
        waitFor(() -> focus.getAllChannel().size() == 6);
        assertEquals(Arrays.asList("科普头条", "科学解释疑惑", "科技生活", "名家风采", "科普创客", "科技一点通"), names(focus));
        // The unfocused table still gets its three default channels.
        assertEquals(3, new UnfocusChannelDAO(RuntimeEnvironment.getApplication()).getAllChannel().size());
    }

    /**
     * Channel names in the DAO's stored order.
     */
    private static List<String> names(FocusChannelDAO dao) {
        List<String> names = new ArrayList<>();
        for (ChannelBean.ChannelsEntity channel : dao.getAllChannel()) names.add(channel.getName());
        return names;
    }

    private static void screenshot(Activity activity, String file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A width or height of zero would make
        // createBitmap throw, so setup() must have laid the view out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
