/*
 * Tests start-up from the splash to the language choice or home, the home tiles, and the ad layer.
 * Most tests launch an activity, then poll for the next started screen or for ad events on the
 * server. cacheAds puts an ad list straight into AppState so a screen finds its placement without
 * a fetch. Tests that go through the splash instead add entries to server.ads and let start-up
 * fetch them. adEvent confirms an ad showed by finding a "10001" event with the right action and
 * placement. Records saved for the current user drive the splash's last-data card.
 */
package com.galnelor.numerical;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.galnelor.numerical.activities.AddMainTabActivity;
import com.galnelor.numerical.activities.AiChatActivity;
import com.galnelor.numerical.activities.BloodPressureMainActivity;
import com.galnelor.numerical.activities.BloodSugarMainActivity;
import com.galnelor.numerical.activities.GuideOverActivity;
import com.galnelor.numerical.activities.HeartRateMainActivity;
import com.galnelor.numerical.activities.NewMainActivity;
import com.galnelor.numerical.activities.RealTimeInfoActivity;
import com.galnelor.numerical.activities.SelectLanguageActivity;
import com.galnelor.numerical.activities.SettingsActivity;
import com.galnelor.numerical.activities.SplashActivity;
import com.galnelor.numerical.activities.ZhuYiActivity;
import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.bean.HeartRate;
import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.BpNotifyService;
import com.galnelor.numerical.utils.EventIdTable;
import com.galnelor.numerical.utils.HealthRecordRepository;
import com.galnelor.numerical.utils.SplashInitUtils;
import com.google.android.gms.ads.AdError;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ads.interstitial.InterstitialHelper;
import app.openad.AdShowCallback;
import app.openad.AppOpenAdManager;
import app.ui.Callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up, first-run language choice, home and the ad layer. */
public class StartTest extends AppTest {

    /** The ad list as the splash stores it: one placement per id, each with its own ad unit. */
    static void cacheAds(long... ids) {
        // Each id becomes one AdBody whose unit is "unit-" plus the id, as unit-7 for 7. The list
        // replaces whatever adBodies held.
        List<AdBody> list = new ArrayList<>();
        for (long id : ids) {
            AdBody body = new AdBody();
            body.setKtvquzwoth(id);
            body.setXzhmtbvddhvs("unit-" + id);
            list.add(body);
        }
        AppState.getInstance().adBodies = list;
    }

    /** Whether the server got an ad event of this action for this placement. */
    static boolean adEvent(String action, long placement) {
        // Takes the lock on server like the other readers of its events. The action is read from
        // bseuxnyy and the placement from uuxbbz inside qovbxa. The placement is compared through
        // String.valueOf, so the match works whatever numeric type the map holds.
        synchronized (server) {
            for (Map<String, Object> event : server.events) {
                Map<?, ?> params = (Map<?, ?>) event.get("qovbxa");
                if ("10001".equals(event.get("uznxmdpha")) && action.equals(params.get("bseuxnyy"))
                        && String.valueOf(placement).equals(String.valueOf(params.get("uuxbbz")))) {
                    return true;
                }
            }
            return false;
        }
    }

    private static long userId() {
        return HealthRecordRepository.getInstance().getCurrentUser().getLocalId();
    }

    /**
     * time is both the native id and the timestamp; pulse is fixed at 70.
     */
    private static void saveBloodPress(long time, int sys, int dia) {
        BloodPress bp = new BloodPress();
        bp.setLocalId(userId());
        bp.setNativeId(time);
        bp.setDateTime(time);
        bp.setShousuoya(sys);
        bp.setShouzhangya(dia);
        bp.setMaibo(70);
        HealthRecordRepository.getInstance().saveBloodPress(bp);
    }

    private static void saveHeartRate(long time, int rate) {
        HeartRate hr = new HeartRate();
        hr.setLocalId(userId());
        hr.setNativeId(time);
        hr.setDateTime(time);
        hr.setRate(rate);
        HealthRecordRepository.getInstance().saveHeartRate(hr);
    }


    @Test
    public void firstRunGoesFromSplashToLanguageChoice() {
        saveBloodPress(System.currentTimeMillis(), 128, 84);
        // A config key and a cold-open placement are set on the server before launch and must
        // reach AppState through the splash's start-up.
        server.config.put("gg_inter_request", "3");
        server.ads.add(Map.of("ktvquzwoth", EventIdTable.ID_COLD_OPEN_V2, "xzhmtbvddhvs", "cold-unit"));

        SplashActivity splash = launch(SplashActivity.class).get();

        // The last-data card is checked right after launch, before the handover, and shows the
        // record saved above.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lastDataLayout).getVisibility());
        assertEquals(splash.getString(R.string.xueya), text(splash, R.id.lastTitleType));
        assertEquals("128", text(splash, R.id.shouSuoYa));
        waitForStarted(SelectLanguageActivity.class);
        assertEquals("3", AppState.getInstance().appConfig.getValueByKey("gg_inter_request", "?"));
        assertEquals("cold-unit", AppState.getInstance().adBodies.get(0).getAdUnitId());
        // Waits for a Show event for the cold-open placement, then the splash must be finishing.
        waitFor(() -> adEvent("Show", EventIdTable.ID_COLD_OPEN_V2));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserGoesFromSplashToHome() {
        AppPreferences.getInstance().setLanguageSelected(true);
        launch(SplashActivity.class);
        waitForStarted(NewMainActivity.class);
    }

    @Test
    public void splashThatLeftOnItsFallbackStartsNoSecondScreen() {
        AppPreferences.getInstance().setLanguageSelected(true);
        SplashActivity splash = launch(SplashActivity.class).get();
        // Message 100 with no delay makes the splash leave early. Once the last start-up step has
        // set adBodies, no second screen may be started.
        splash.sendDelayedMessage(100, 0L);
        waitForStarted(NewMainActivity.class);
        waitFor(() -> AppState.getInstance().adBodies != null); // the last start-up step is done
        idle(500);
        assertNull(nextStarted());
    }

    @Test
    public void openAdThatFailsToShowStillEndsItsWait() {
        cacheAds(EventIdTable.ID_COLD_OPEN_V2);
        // Builds the manager over a bare Activity and the cached cold-open body, then drives its
        // full-screen callback directly.
        AppOpenAdManager manager = new AppOpenAdManager(launch(Activity.class).get(),
                AppState.getInstance().adBodies.get(0));
        boolean[] shown = {true};
        manager.callback = new AdShowCallback() {
            @Override
            public void onShowResult(boolean success) {
                shown[0] = success;
            }

            @Override
            public void onComplete(boolean success) {
            }
        };
        // With showing set as if an ad were up, a failed show must report false and clear showing.
        manager.showing = true;
        manager.fullScreenCallback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
        assertFalse(shown[0] || manager.showing);
        // Released while on screen: the later dismissal has no callback to tell.
        manager.callback = null;
        // With callback null, the dismissal must complete without throwing.
        manager.fullScreenCallback.onAdDismissedFullScreenContent();
    }

    @Test
    public void splashShowsTheColdInterstitialWhenOneIsListed() {
        AppPreferences.getInstance().setLanguageSelected(true);
        // A cold interstitial listed on the server must be shown on the way to home.
        server.ads.add(Map.of("ktvquzwoth", EventIdTable.ID_COLD_INTER_V3, "xzhmtbvddhvs", "cold-inter-unit"));
        SplashActivity splash = launch(SplashActivity.class).get();
        waitForStarted(NewMainActivity.class);
        waitFor(() -> adEvent("Show", EventIdTable.ID_COLD_INTER_V3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashCardShowsTheNewestRecordAndNoneWithoutRecords() {
        // With no records, the card is hidden.
        SplashActivity empty = launch(SplashActivity.class).get();
        assertEquals(View.GONE, empty.findViewById(R.id.lastDataLayout).getVisibility());

        // The heart rate at 2000 is newer than the blood pressure at 1000, so the card titles
        // heart rate.
        saveBloodPress(1000, 120, 80);
        saveHeartRate(2000, 72);
        SplashActivity newer = launch(SplashActivity.class).get();
        assertEquals(newer.getString(R.string.heart_rate), text(newer, R.id.lastTitleType));

        // A blood-pressure record also at 2000 ties with the heart rate, and the tie goes to blood
        // pressure.
        saveBloodPress(2000, 120, 80);
        SplashActivity tie = launch(SplashActivity.class).get();
        assertEquals(tie.getString(R.string.xueya), text(tie, R.id.lastTitleType));
        // The three splashes go on to the language choice before the next test starts.
        waitFor(() -> empty.isFinishing() && newer.isFinishing() && tie.isFinishing());
    }

    @Test
    public void consentAndAdsStartBeforeConfigAndAdList() {
        List<String> steps = new ArrayList<>();
        // Clearing the started flag lets initSplash run again in this process. The "ump" step
        // records the flag's value, which must already be true by then.
        SplashInitUtils.Companion.setInitStarted(false);
        SplashInitUtils.Companion.initSplash(launch(Activity.class).get(), new Callbacks.ValueListener() {
            @Override
            public void onValue(String key) {
                steps.add(key + (key.equals("ump") ? SplashInitUtils.Companion.getInitStarted() : ""));
            }

            @Override
            public void onFinish() {
                steps.add("finish");
            }
        });
        waitFor(() -> steps.contains("finish"));
        // The order is fixed: loading, consent with the flag set, config, the ad list, then
        // finish.
        assertEquals(Arrays.asList("loading", "umptrue", "config", "ads", "finish"), steps);
        assertTrue(AppState.getInstance().appConfig != null && AppState.getInstance().adBodies != null);
    }

    @Test
    public void languageChoiceIsSavedAndAppliedThenHomeOpens() {
        SelectLanguageActivity screen = launch(SelectLanguageActivity.class).get();
        ListView list = screen.findViewById(R.id.listview);
        // 25 languages are offered. Item 9 must save GERMAN and switch the app locale to
        // Locale.GERMAN.
        assertEquals(25, list.getCount());
        shadowOf(list).performItemClick(9);
        screen.findViewById(R.id.confirm).performClick();

        Intent next = nextStarted();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPreferences.getInstance().isLanguageSelected());
        assertEquals("GERMAN", AppPreferences.getInstance().getLanguage(screen, "spLanguage"));
        assertEquals(Locale.GERMAN, RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0));
        assertTrue(screen.isFinishing());
        // Home, launched from the started intent, must show German text.
        assertTrue(shows(launch(NewMainActivity.class, next).get(), "Blutdruck"));
    }

    @Test
    public void languageChoiceGoesThroughTheAdSplashWhenALanguageAdIsCached() {
        // Runs the flow for both language placements, resetting ads and server each time. With
        // either placement cached, confirm goes to GuideOverActivity, which shows the ad and moves
        // on to home.
        for (long placement : new long[]{EventIdTable.ID_LANGUAGE_INTER_V2, EventIdTable.ID_LANGUAGE_OPEN_V2}) {
            resetAdsAndServer();
            cacheAds(placement);
            launch(SelectLanguageActivity.class).get().findViewById(R.id.confirm).performClick();
            assertEquals(GuideOverActivity.class.getName(), nextStarted().getComponent().getClassName());

            GuideOverActivity guide = launch(GuideOverActivity.class).get();
            waitForStarted(NewMainActivity.class);
            waitFor(() -> adEvent("Show", placement));
            assertTrue(guide.isFinishing());
        }
    }

    @Test
    public void homeTilesOpenTheirScreensAndTheNotificationServiceStarts() {
        NewMainActivity home = launch(NewMainActivity.class).get();
        List<String> services = new ArrayList<>();
        // Drains every service start recorded so far; BpNotifyService must be among them.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(String.valueOf(started.getComponent()));
        }
        assertTrue(services.toString(), services.contains(new ComponentName(home, BpNotifyService.class).toString()));

        // tiles and screens are parallel arrays, so each index pairs a home view with the activity
        // its click must start.
        int[] tiles = {R.id.itemBp, R.id.itemBs, R.id.heartRateLayout, R.id.itemAi, R.id.itemKnow, R.id.set};
        Class<?>[] screens = {BloodPressureMainActivity.class, BloodSugarMainActivity.class,
                HeartRateMainActivity.class, AiChatActivity.class, RealTimeInfoActivity.class, SettingsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        // quickAdd gets a real down and up touch 50 ms apart. It must start AddMainTabActivity and
        // store mainFirstAddClick.
        View quickAdd = home.findViewById(R.id.quickAdd);
        long now = SystemClock.uptimeMillis();
        quickAdd.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        quickAdd.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(AddMainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(AppPreferences.getInstance().getBoolean("mainFirstAddClick"));

        // Back on home must not finish it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
    }

    @Test
    public void adLayerShowsTheNativeAdAndAnInterstitialBeforeNavigation() {
        // The native ad frame shows after a short idle. The blood-pressure tile shows the
        // interstitial, and the display count stored under ad key 2001 becomes 1.
        cacheAds(EventIdTable.ID_HOME_NATIVE_V2, EventIdTable.ID_BP_MAIN_INTER_V2);
        NewMainActivity home = launch(NewMainActivity.class).get();
        idle(100);
        assertEquals(View.VISIBLE, home.findViewById(R.id.nativeFrameLayout).getVisibility());

        home.findViewById(R.id.itemBp).performClick();
        waitForStarted(BloodPressureMainActivity.class);
        waitFor(() -> adEvent("Show", EventIdTable.ID_BP_MAIN_INTER_V2));
        assertEquals(1, AppPreferences.getInstance().getAdKey(2001).getDisplayNum());
    }

    @Test
    public void rewardedAdRewardsAndBackInterstitialClosesThePage() {
        cacheAds(EventIdTable.ID_REPORT_REWARD_V3_B, EventIdTable.ID_BACK_INTER_V2);
        ZhuYiActivity page = launch(ZhuYiActivity.class).get();
        boolean[] rewarded = {false};
        // The message carries what 91 and the reward placement under AD_POSITION. showReward runs
        // the lambda once the reward is granted and writes AD_SHOW_SUCCESS into the same bundle.
        Message message = new Message();
        message.what = 91;
        Bundle data = new Bundle();
        data.putLong("AD_POSITION", EventIdTable.ID_REPORT_REWARD_V3_B);
        message.setData(data);
        page.showReward(message, () -> rewarded[0] = true);
        waitFor(() -> rewarded[0]);
        assertTrue(message.getData().getBoolean("AD_SHOW_SUCCESS"));

        // After interstitials are preloaded, back must show the back interstitial and finish the
        // page.
        InterstitialHelper.getInstance().preload(page);
        idle(100);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(page::isFinishing);
        waitFor(() -> adEvent("Show", EventIdTable.ID_BACK_INTER_V2));
    }
}
