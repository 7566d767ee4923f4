/*
 * Checks what the app does on leaving and returning to the foreground: the hot-open ad splash, the
 * come-back notification, the notify service, messaging, and the timed config and ad-list refresh.
 * The tests push the home screen to the background with pause and stop, then bring it back with
 * restart. They read started screens and posted notifications through Robolectric shadows. Config
 * values are set on the loopback server before a refresh task is run by hand, and waitFor polls
 * until the app's state reflects it.
 */
package com.galnelor.numerical;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galnelor.numerical.activities.HotActivity;
import com.galnelor.numerical.activities.NewMainActivity;
import com.galnelor.numerical.activities.SplashActivity;
import com.galnelor.numerical.bean.AppConfig;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.BpFireBaseService;
import com.galnelor.numerical.utils.BpNotifyService;
import com.galnelor.numerical.utils.EventIdTable;
import com.galnelor.numerical.utils.RefreshScheduler;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.Timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Return from the background, notifications, messaging and the config/ad-list refresh. */
public class BackgroundTest extends AppTest {

    /**
     * Every notification the app has posted so far through the system notification manager.
     */
    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static String targetOf(Notification notification) {
        // The screen a tap on the notification opens, read from the intent saved in its content
        // PendingIntent.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /** The config as the splash and the refresh timer load it from the server. */
    private static AppConfig loadConfig() {
        // resetAdsAndServer nulls appConfig before each test, so a non-null value here means this
        // run's load has finished.
        new RefreshScheduler.ConfigRefreshTask().run();
        waitFor(() -> AppState.getInstance().appConfig != null);
        return AppState.getInstance().appConfig;
    }

    private static boolean hotSplashStarted() {
        boolean hot = false;
        // Drains the whole queue of started intents, so a later check sees only screens started
        // after this call.
        for (Intent next; (next = nextStarted()) != null; ) {
            hot |= next.getComponent() != null && next.getComponent().getClassName().equals(HotActivity.class.getName());
        }
        return hot;
    }

    private static ActivityController<NewMainActivity> homeInBackground() {
        // setup takes the screen to resumed; pause and stop then put the app in the background.
        ActivityController<NewMainActivity> home = launch(NewMainActivity.class);
        home.pause().stop();
        return home;
    }

    @Test
    public void returnFromBackgroundShowsTheHotOpenAdSplash() {
        ActivityController<NewMainActivity> home = homeInBackground();
        StartTest.cacheAds(EventIdTable.ID_HOT_OPEN_V2);
        home.restart();
        assertTrue(hotSplashStarted());

        HotActivity hot = launch(HotActivity.class).get();
        // Back is consumed while the ad splash runs, so the screen does not finish at once; it
        // finishes on its own later.
        assertTrue(hot.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(hot.isFinishing());
        waitFor(hot::isFinishing);
        waitFor(() -> StartTest.adEvent("Show", EventIdTable.ID_HOT_OPEN_V2));
    }

    @Test
    public void noHotOpenAdAfterAnAdTapOnTheSplashOrWithoutTheAd() {
        ActivityController<NewMainActivity> home = homeInBackground();
        home.restart();
        assertFalse(hotSplashStarted());

        StartTest.cacheAds(EventIdTable.ID_HOT_OPEN_V2);
        home.pause().stop();
        // With the flag set, the next return skips the hot splash even though an ad is cached, and
        // the flag is cleared so it applies only once.
        AppState.getInstance().setFlag("adPress", true);
        home.restart();
        assertFalse(hotSplashStarted());
        assertFalse(AppState.getInstance().getFlag("adPress"));

        home.pause().stop();
        // A cold start through the normal splash does not start the hot splash either.
        SplashActivity splash = launch(SplashActivity.class).get();
        assertFalse(hotSplashStarted());
        waitFor(splash::isFinishing);
    }

    @Test
    public void notifyServiceShowsTheAddMeasurementNotification() {
        BpNotifyService service = Robolectric.buildService(BpNotifyService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The foreground notification uses a custom layout, so its RemoteViews are inflated to
        // read the button text.
        View view = notification.contentView.apply(service, null);
        assertEquals(service.getString(R.string.measure_add), ((TextView) view.findViewById(R.id.edit)).getText().toString());
        assertEquals(SplashActivity.class.getName(), targetOf(notification));
    }

    @Test
    public void goingToBackgroundPostsTheComeBackNotificationWhenConfigured() {
        server.config.put("backBGpush", "1");
        // The switch is "1" only after the config is loaded; the default reset sets it to "0".
        loadConfig();
        homeInBackground();

        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.hey), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.hey_1), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), targetOf(notification));
    }

    @Test
    public void noComeBackNotificationWithoutConfigOrWithTheSwitchOff() {
        // No config has been loaded yet, so no notification is posted.
        homeInBackground();
        assertTrue(notifications().isEmpty());

        // Without the key, the loaded config leaves the notification off, as "0" does.
        server.config.remove("backBGpush");
        loadConfig();
        homeInBackground();
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void messagingEventsReachTheReceiverService() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        // Only the first service that resolves the messaging action is checked; with none
        // registered, get(0) throws.
        assertEquals(BpFireBaseService.class.getName(), receivers.get(0).serviceInfo.name);

        BpFireBaseService service = Robolectric.buildService(BpFireBaseService.class).create().get();
        // An empty message posts no notification.
        service.onMessageReceived(new RemoteMessage());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void refreshReplacesConfigAndAdListAndRetriesAfterAFailure() {
        server.config.put("native_txt", "first");
        AppConfig first = loadConfig();
        // Kept so the test can show that a refresh schedules its next run on a new Timer.
        Timer timer = RefreshScheduler.INSTANCE.getConfigTimer();
        server.config.put("native_txt", "second");
        server.ads.add(Map.of("ktvquzwoth", EventIdTable.ID_HOME_NATIVE_V2, "xzhmtbvddhvs", "native-unit"));

        new RefreshScheduler.ConfigRefreshTask().run();
        new RefreshScheduler.AdRefreshTask().run();
        // Both tasks finish asynchronously; a new config object and a non-null ad list show that
        // each has completed.
        waitFor(() -> AppState.getInstance().appConfig != first && AppState.getInstance().adBodies != null);
        assertEquals("second", AppState.getInstance().appConfig.getValueByKey("native_txt", "?"));
        // The entry's "native-unit" value becomes the unit id of the first ad body.
        assertEquals("native-unit", AppState.getInstance().adBodies.get(0).getAdUnitId());
        assertNotSame(timer, RefreshScheduler.INSTANCE.getConfigTimer());

        String url = System.getProperty("numerical.baseUrl");
        // Appending a path makes the config request fail while the server stays up.
        System.setProperty("numerical.baseUrl", url + "/gone");
        try {
            timer = RefreshScheduler.INSTANCE.getConfigTimer();
            AppConfig current = AppState.getInstance().appConfig;
            new RefreshScheduler.ConfigRefreshTask().run();
            // timer is reassigned, so the lambda reads a copy held in an array.
            Timer[] before = {timer};
            waitFor(() -> RefreshScheduler.INSTANCE.getConfigTimer() != before[0]);
            // A failed refresh keeps the previous config and still schedules a retry on a new
            // timer.
            assertSame(current, AppState.getInstance().appConfig);
        } finally {
            System.setProperty("numerical.baseUrl", url);
            // Cancelling the rescheduled timers keeps their tasks from running into later tests.
            RefreshScheduler.INSTANCE.getConfigTimer().cancel();
            RefreshScheduler.INSTANCE.getAdTimer().cancel();
        }
    }
}
