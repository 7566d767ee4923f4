package com.galnelor.numerical;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelor.numerical.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.HealthServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app from SplashActivity under Robolectric, with the stand-in server on
 * loopback, idles the main looper through each screen and prints every screen it reaches with its
 * texts. Run: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        HealthServer server = HealthServer.start(0);
        // Frames follow the clock; otherwise Robolectric's clock jumps by each started animation's
        // length, past the screens' own timers.
        ShadowChoreographer.setPaused(true);
        // The device's Play Store and advertising-id service, as a phone has them.
        AppTest.playServices();
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
            for (int i = 0; i < 10; i++) {
                Intent next = idleUntilNextScreen();
                print(screen.get());
                if (next == null) {
                    break;
                }
                // As the system does: the screen left behind stops, and is destroyed once it finished.
                screen.pause().stop();
                if (screen.get().isFinishing()) {
                    screen.destroy();
                }
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the screen's timers, ads and server calls run, in step with real time, for up to 20 s. */
    static Intent idleUntilNextScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 1000; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
