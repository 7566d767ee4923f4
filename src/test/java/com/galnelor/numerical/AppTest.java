package com.galnelor.numerical;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.HealthRecordRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.NativeAdManager;
import ads.interstitial.InterstitialHelper;
import app.ads.reward.AdManager;
import app.openad.AppOpenAdController;
import io.realm.Realm;
import server.HealthServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server on loopback (one per run, the app pointed at it),
 * an empty local store and fresh preferences for each test, and helpers that let the main looper,
 * background threads and the server work in step.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static HealthServer server;

    @Before
    public void startApp() throws IOException {
        if (server == null) {
            server = HealthServer.start(0);
        }
        // Frames follow the clock; otherwise Robolectric's clock jumps by each started animation's
        // length, past the screens' own timers.
        ShadowChoreographer.setPaused(true);
        // The singletons outlive a test: each test starts from an empty store and new preferences.
        AppPreferences.getInstance().prefs = null;
        HealthRecordRepository.getInstance().close();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        resetAdsAndServer();
        playServices();
    }

    @After
    public void closeStore() {
        HealthRecordRepository.getInstance().close();
        resetAdsAndServer();
    }

    /** The process-wide config, ad list and ad loaders of an earlier test, and the server's data, are dropped. */
    static void resetAdsAndServer() {
        AppState.getInstance().appConfig = null;
        AppState.getInstance().adBodies = null;
        InterstitialHelper.getInstance().loader = null;
        AppOpenAdController.getInstance().manager = null;
        NativeAdManager.getInstance().loader = null;
        AdManager.getInstance().rewardedManager = null;
        AdManager.getInstance().interstitialManager = null;
        server.ads.clear();
        server.events.clear();
        server.config.clear();
        server.config.put("backBGpush", "0");
    }

    /**
     * The device's Play Store and its advertising-id service (which events and registration read),
     * answering with a fixed id.
     */
    static void playServices() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        Intent adIdService = new Intent("com.google.android.gms.ads.identifier.service.START")
                .setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(adIdService,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        reply.writeNoException();
                        reply.writeString("test-ad-id");
                        return true;
                    }
                });
    }

    /** Runs the main looper in step with real time until the condition holds (at most 20 s). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            idle(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets ms of app time pass, with the main looper running its tasks. */
    protected static void idle(long ms) {
        try {
            Thread.sleep(Math.min(ms, 10));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static <T extends Activity> ActivityController<T> launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup();
    }

    protected static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Taps the view and opens the screen it starts, with the intent the app built. */
    protected static <T extends Activity> T open(View tap, Class<T> screen) {
        tap.performClick();
        return launch(screen, waitForStarted(screen)).get();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a view of the screen shows the text. */
    protected static boolean shows(Activity screen, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Drags a wheel up by the given number of its 40 dp rows (down for a negative number). */
    protected static void turn(View wheel, int rows) {
        float dy = rows * 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500 - dy, 0));
    }

    /** The next screen the app started, or null. */
    protected static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the app to start the given screen and returns its intent. */
    protected static Intent waitForStarted(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
