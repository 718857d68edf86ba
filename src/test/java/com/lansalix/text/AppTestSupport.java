package com.lansalix.text;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lansalix.stub.StubServer;
import com.lansalix.text.bean.ActivateBean;
import com.lansalix.text.help.SharedPreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the stub server of this JVM, a signed-in or guest state as the launch leaves
 * it, and waiting for answers that arrive on the main looper.
 */
public class AppTestSupport {

    public static StubServer server() throws Exception {
        StubServer server = StubServer.shared();
        server.down = false;
        server.asrSwitch = 0;
        return server;
    }

    /** What a launch leaves behind for this user id (0 for a guest). */
    public static void signIn(int userId, int asrSwitch) {
        ActivateBean bean = new ActivateBean();
        bean.setUserId(userId);
        bean.setAsrSwitch(asrSwitch);
        MyApplication.userBean = bean;
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), "" + userId);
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
