package org.gardelia.kepuapp.project;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.gardelia.kepuapp.project.db.DataBaseHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ContentServer;

/**
 * Each test gets the content stand-in and a fresh store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        // The helper keeps its first context for life; a new test needs a new store.
        Field helper = DataBaseHelper.class.getDeclaredField("dbHelper");
        helper.setAccessible(true);
        // Clears the static helper so getInstance builds one on this test's application.
        helper.set(null, null);
        server = ContentServer.start();
    }

    @After
    public void stopServer() {
        // Runs what is left, such as ButterKnife's re-enabling of clicks after a debounced tap.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The next screen that the app started, or null. */
    public static Intent nextStartedActivity() {
        // Each call removes the intent it returns, so a second call gives the next screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, where Volley delivers, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second limit; the condition is checked first, so one already true returns without
        // idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the network threads time between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
