package com.lansalix.text;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lansalix.stub.StubServer;
import com.lansalix.text.help.SharedPreferenceHelper;
import com.lansalix.text.ui.MainActivity;
import com.lansalix.text.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the stub server of this JVM, the app's start as a user or a guest, and waiting
 * for answers that arrive on the main looper.
 */
public class AppTestSupport {

    public static StubServer server() throws Exception {
        StubServer server = StubServer.shared();
        server.down = false;
        server.asrSwitch = 0;
        return server;
    }

    /**
     * Starts the app as Android does, with this user id saved by an earlier login (0 for a guest),
     * and returns the main screen that the launch opens.
     */
    public static MainActivity start(int userId) {
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), "" + userId);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        waitFor(splash::isFinishing);
        return follow(splash, MainActivity.class);
    }

    /** Runs the main looper (its clock 100 ms a step) until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /**
     * Taps a view. ButterKnife's listeners take one tap until the main looper has run, so the looper
     * runs on both sides of it.
     */
    public static void click(View view) {
        waitFor(() -> true);
        view.performClick();
        waitFor(() -> true);
    }

    /** The activity that this one started last, started in turn as Android would start it. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
