/*
 * Tests the settings hub and the screens it opens by driving real activities under Robolectric,
 * then checking both the UI bindings and what reached the shared server object. Sign-in is steered
 * by the numerical.signin.account and numerical.signin.id system properties. signIn sets them
 * before clicking login, and noAccount clears them after every test. saveRecord writes records
 * straight into HealthRecordRepository, and sync results are checked against server.records
 * filtered by userId. The language and date-format tests follow the app through its restart into
 * SplashActivity. One test registers its own EventBus subscriber to prove that unchanged settings
 * post nothing.
 */
package com.galnelor.numerical;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galnelor.numerical.activities.BloodPressureMainActivity;
import com.galnelor.numerical.activities.ChangeLanguageActivity;
import com.galnelor.numerical.activities.DateTypeActivity;
import com.galnelor.numerical.activities.FeedBackActivity;
import com.galnelor.numerical.activities.SettingsActivity;
import com.galnelor.numerical.activities.SplashActivity;
import com.galnelor.numerical.activities.ZhuYiActivity;
import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.bean.Config;
import com.galnelor.numerical.bean.LugBody;
import com.galnelor.numerical.bean.RefreshDateTypeEvent;
import com.galnelor.numerical.bean.RefreshTimeTypeEvent;
import com.galnelor.numerical.bean.RefreshWeekStartEvent;
import com.galnelor.numerical.bean.User;
import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.DateUtils;
import com.galnelor.numerical.utils.HealthRecordRepository;
import com.galnelor.numerical.utils.LanguageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings hub, account, sync, language, date/time display, static pages, feedback. */
public class SettingsTest extends AppTest {

    /**
     * Runs after each test so the next one starts with no sign-in account. The properties are
     * removed rather than blanked, because an empty id is its own case, one the server refuses.
     */
    @After
    public void noAccount() {
        System.clearProperty("numerical.signin.account");
        System.clearProperty("numerical.signin.id");
    }

    @Test
    public void settingsHubOffersSignInToASignedOutUser() {
        SettingsActivity settings = launch(SettingsActivity.class).get();
        // Signed out, only the noUser panel shows; hasUser and the loading view stay hidden.
        assertEquals(View.VISIBLE, settings.binding.noUser.getVisibility());
        assertEquals(View.GONE, settings.binding.hasUser.getVisibility());
        assertEquals(View.GONE, settings.binding.loading.getVisibility());
    }

    @Test
    public void signInRegistersTheAccountOnTheServer() {
        SettingsActivity settings = signIn("ann@example.com", "5101");
        // The greeting uses the part of the email before the @, here ann.
        assertEquals("Hello ann", settings.binding.account.getText().toString());
        // The server keys its registrations by the id given in numerical.signin.id. The local user
        // must take the userId stored in that server entry.
        Map<String, Object> registered = server.users.get("5101");
        assertEquals("ann@example.com", registered.get("hwnhxecqcl"));
        assertEquals("Google", registered.get("yjbbhrkyggaka"));
        User user = HealthRecordRepository.getInstance().getCurrentUser();
        assertEquals(registered.get("userId"), user.getUserId());
        assertEquals("ann@example.com", user.getAccount());
    }

    @Test
    public void signInWithoutAnAccountOrARefusedRegistrationLeavesTheUserSignedOut() {
        SettingsActivity settings = launch(SettingsActivity.class).get();
        // With no account property set, login must end with loading hidden and the signed-out
        // panel still showing.
        settings.binding.login.performClick();
        waitFor(() -> settings.binding.loading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, settings.binding.noUser.getVisibility());

        // The server refuses an account without a Google id.
        System.setProperty("numerical.signin.account", "nobody@example.com");
        System.setProperty("numerical.signin.id", "");
        settings.binding.login.performClick();
        waitFor(() -> settings.binding.loading.getVisibility() == View.GONE);
        // A refused registration must show the loginfailed toast and leave hasLogin false.
        assertEquals(settings.getString(R.string.loginfailed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, settings.binding.noUser.getVisibility());
        assertFalse(HealthRecordRepository.getInstance().getCurrentUser().hasLogin());
    }

    @Test
    public void logOutClearsTheAccountAndKeepsTheRecords() {
        SettingsActivity settings = signIn("bob@example.com", "5102");
        // A record saved while signed in must survive logout, so logout is expected to clear only
        // the account.
        saveRecord(120, 80, 1000);
        settings.binding.loginout.performClick();
        // Logout is confirmed in a popup window, taken from the application shadow. The popup
        // shows the account and the nickname derived from it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("bob@example.com", text(popup.getContentView(), R.id.account));
        assertEquals("bob", text(popup.getContentView(), R.id.nickname));
        popup.getContentView().findViewById(R.id.logout).performClick();
        waitFor(() -> settings.binding.noUser.getVisibility() == View.VISIBLE);
        assertFalse(popup.isShowing());
        // After logout the current user has no userId, yet the single blood-pressure record is
        // still listed.
        assertNull(HealthRecordRepository.getInstance().getCurrentUser().getUserId());
        assertEquals(1, HealthRecordRepository.getInstance().getBloodPresses(null, null).size());
    }

    @Test
    public void renameIsStoredAndSentToTheServer() {
        SettingsActivity settings = signIn("cat@example.com", "5103");
        settings.binding.username.performClick();
        // The rename dialog is the latest dialog shown. The wait below needs both the server entry
        // and the greeting updated, since neither alone proves the rename is complete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nickname)).setText("Catherine");
        dialog.findViewById(R.id.submit).performClick();
        waitFor(() -> "Catherine".equals(server.users.get("5103").get("rjebkcdulbud"))
                && "Hello Catherine".equals(settings.binding.account.getText().toString()));
        assertEquals("Catherine", HealthRecordRepository.getInstance().getCurrentUser().getNickName());
    }

    @Test
    public void emptyNameIsRefusedAndASignedOutRenameStaysOnTheDevice() {
        SettingsActivity settings = launch(SettingsActivity.class).get();
        settings.binding.username.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nickname)).setText("");
        // An empty nickname is refused, and the dialog stays open.
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.nickname)).setText("Dana");
        // While signed out, the new name is kept on the local user and the hub still shows the
        // signed-out panel.
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Dana", HealthRecordRepository.getInstance().getCurrentUser().getNickName());
        assertEquals(View.VISIBLE, settings.binding.noUser.getVisibility());
    }

    @Test
    public void syncSendsTheRecordsAndTakesBackTheServerList() {
        SettingsActivity settings = signIn("dan@example.com", "5104");
        String userId = HealthRecordRepository.getInstance().getCurrentUser().getUserId();
        saveRecord(128, 84, 1000);
        saveRecord(141, 92, 2000);
        // Sync uploads both local records. Afterwards the server holds two for this user and the
        // first local copy is marked uploaded.
        settings.binding.sync.performClick();
        waitFor(() -> settings.binding.loading.getVisibility() == View.GONE);
        assertEquals(2, serverRecords(userId).size());
        // copyFromRealm returns unmanaged copies, so a record can be changed and saved again
        // outside a Realm transaction.
        List<BloodPress> local = HealthRecordRepository.getInstance().getRealm()
                .copyFromRealm(HealthRecordRepository.getInstance().getBloodPresses(null, null));
        assertEquals(2, local.size());
        assertEquals(1, local.get(0).getUploaded());

        // A record deleted on the device is removed from the server on the next sync.
        BloodPress deleted = local.get(0);
        // The record is only flagged as deleted and saved, and the next sync acts on that flag.
        deleted.setDeleted(1);
        HealthRecordRepository.getInstance().saveBloodPress(deleted);
        settings.binding.sync.performClick();
        waitFor(() -> settings.binding.loading.getVisibility() == View.GONE);
        assertEquals(1, serverRecords(userId).size());
        // After the second sync only the 128 record remains on the server and one record locally,
        // and getBloodPressList is null.
        assertEquals("128", serverRecords(userId).get(0).get("sys"));
        assertEquals(1, HealthRecordRepository.getInstance().getBloodPresses(null, null).size());
        assertNull(HealthRecordRepository.getInstance().getBloodPressList());
    }

    @Test
    public void aServerListWithABadEntryLeavesTheRecordsOnTheDevice() {
        saveRecord(128, 84, 1000);
        // The empty api token makes replaceBloodPresses throw NumberFormatException. The record
        // saved before must still be there, so a failing entry leaves the local list intact.
        Config bad = new Config();
        bad.setApiToken("");
        assertThrows(NumberFormatException.class, () ->
                HealthRecordRepository.getInstance().replaceBloodPresses(Collections.singletonList(bad)));
        assertEquals(1, HealthRecordRepository.getInstance().getBloodPresses(null, null).size());
    }

    @Test
    public void languageChoiceIsSavedAndTheAppRestartsInIt() {
        SettingsActivity settings = launch(SettingsActivity.class).get();
        settings.binding.language.performClick();
        // The intent returned by waitForStarted is passed to launch, giving a live language screen
        // for the row click.
        ChangeLanguageActivity languages = launch(ChangeLanguageActivity.class,
                waitForStarted(ChangeLanguageActivity.class)).get();
        ListView list = languages.findViewById(R.id.listview);
        // Row 1 is chosen. The saved key becomes PORTUGUESE, the app restarts through
        // SplashActivity, and the hub finishes.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitForStarted(SplashActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("PORTUGUESE", AppPreferences.getInstance().getLanguage(languages, "spLanguage"));
        assertTrue(AppPreferences.getInstance().isLanguageSelected());
        // Screens opened afterwards take the chosen language.
        Activity next = launch(ZhuYiActivity.class).get();
        assertEquals("pt", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(shows(launch(SettingsActivity.class).get(), "Configurações"));
        assertTrue(shows(launch(BloodPressureMainActivity.class).get(), "Pressão arterial"));
    }

    @Test
    public void everyOfferedLanguageHasItsOwnTexts() {
        // For each offered language, the settings title is read through a context built for that
        // language. It must equal the English text only for ENGLISH, so a language left with
        // English strings fails, and its key is the failure message.
        android.content.Context app = RuntimeEnvironment.getApplication();
        String english = app.getString(R.string.shezhi);
        for (LugBody language : LanguageManager.languages) {
            String settings = LanguageManager.createLocaleContext(app, language.getKey()).getString(R.string.shezhi);
            assertEquals(language.getKey(), language.getKey().equals("ENGLISH"), settings.equals(english));
        }
        assertEquals("إلغاء", LanguageManager.createLocaleContext(app, "ARABIC").getString(R.string.cancel));
        assertEquals("設定", LanguageManager.createLocaleContext(app, "TRADITIONAL_CHINESE").getString(R.string.shezhi));
    }

    @Test
    public void dateDisplaySettingsAreSavedAndTheOpenScreensFollow() {
        BloodPressureMainActivity bp = launch(BloodPressureMainActivity.class).get();
        SettingsActivity settings = launch(SettingsActivity.class).get();
        settings.binding.datetime.performClick();
        DateTypeActivity dates = launch(DateTypeActivity.class, waitForStarted(DateTypeActivity.class)).get();
        // shiEr, zhouYi and daoXu followed by save store 1 under spTimeType, spWeekStart and
        // spDateType. The save then restarts through SplashActivity and finishes both open
        // screens.
        dates.findViewById(R.id.shiEr).performClick();
        dates.findViewById(R.id.zhouYi).performClick();
        dates.findViewById(R.id.daoXu).performClick();
        dates.findViewById(R.id.save).performClick();
        assertEquals(1, AppPreferences.getInstance().getInt("spTimeType"));
        assertEquals(1, AppPreferences.getInstance().getInt("spWeekStart"));
        assertEquals(1, AppPreferences.getInstance().getInt("spDateType"));
        waitForStarted(SplashActivity.class);
        // The open blood-pressure screen shows its week from Monday, day first.
        String week = text(bp.getWindow().getDecorView(), R.id.dateBlock);
        assertTrue(week, week.matches("\\d{2}/\\d{2}/\\d{4}-\\d{2}/\\d{2}"));
        Calendar start = Calendar.getInstance();
        start.setTime(DateUtils.getWeekStart(new java.util.Date()));
        assertEquals(Calendar.MONDAY, start.get(Calendar.DAY_OF_WEEK));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(start.getTime()), week.substring(0, 10));
        assertTrue(settings.isFinishing() && bp.isFinishing());
    }

    @Test
    public void unchangedDateSettingsPostNoEventsAndTheDefaultIsYearFirst() {
        // A throwaway subscriber collects any of the three refresh events. It is unregistered in
        // finally so it cannot catch events from later tests.
        List<Object> events = new ArrayList<>();
        Object listener = new Object() {
            @Subscribe public void on(RefreshTimeTypeEvent e) { events.add(e); }
            @Subscribe public void on(RefreshWeekStartEvent e) { events.add(e); }
            @Subscribe public void on(RefreshDateTypeEvent e) { events.add(e); }
        };
        EventBus.getDefault().register(listener);
        try {
            DateTypeActivity dates = launch(DateTypeActivity.class).get();
            // Choosing shiEr and then erShiSi ends on the saved time format, so save finds no
            // change and must post nothing.
            dates.findViewById(R.id.shiEr).performClick();
            dates.findViewById(R.id.erShiSi).performClick();
            dates.findViewById(R.id.save).performClick();
            assertTrue(events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // With the default settings, a range is written year first as yyyy/MM/dd-MM/dd, and
        // getWeekStart returns a Sunday.
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JANUARY, 7);
        Calendar end = (Calendar) day.clone();
        end.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals("2024/01/07-01/13", DateUtils.formatDateRange(day.getTime(), end.getTime()));
        assertEquals(Calendar.SUNDAY, dayOfWeek(DateUtils.getWeekStart(end.getTime())));
    }

    @Test
    public void precautionsPageOpensAndCloses() {
        SettingsActivity settings = launch(SettingsActivity.class).get();
        settings.binding.zhuyishixiang.performClick();
        // Close must finish the precautions page.
        ZhuYiActivity page = launch(ZhuYiActivity.class, waitForStarted(ZhuYiActivity.class)).get();
        page.findViewById(R.id.close).performClick();
        waitFor(page::isFinishing);
    }

    @Test
    public void privacyPolicyOpensInTheBrowser() {
        SettingsActivity settings = launch(SettingsActivity.class).get();
        settings.binding.yinsizhengce.performClick();
        // The privacy row starts an ACTION_VIEW intent for the policy URL rather than a screen of
        // the app.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://privacy.example/privacyPolicy.html"), browser.getData());
    }

    @Test
    public void feedbackReachesTheServerAndThePageCloses() {
        SettingsActivity settings = launch(SettingsActivity.class).get();
        settings.binding.feedback.performClick();
        FeedBackActivity page = launch(FeedBackActivity.class, waitForStarted(FeedBackActivity.class)).get();
        // The count taken before submitting lets the check find this feedback at index sent,
        // whatever earlier tests added.
        int sent = server.feedback.size();
        ((EditText) page.findViewById(R.id.editText)).setText("The chart is hard to read");
        page.findViewById(R.id.submit).performClick();
        waitFor(() -> server.feedback.size() > sent);
        assertEquals("The chart is hard to read", server.feedback.get(sent).get("text"));
        // The loading view must appear after the server has the text, and then the page finishes.
        waitFor(() -> page.findViewById(R.id.loading).getVisibility() == View.VISIBLE);
        waitFor(page::isFinishing);
    }

    @Test
    public void emptyFeedbackSendsNothingAndThePageStays() {
        FeedBackActivity page = launch(FeedBackActivity.class).get();
        EditText box = page.findViewById(R.id.editText);
        // Typing and then clearing must put the submit button back on the zhihui drawable.
        box.setText("x");
        box.setText("");
        assertEquals(R.drawable.zhihui,
                shadowOf(page.findViewById(R.id.submit).getBackground()).getCreatedFromResId());
        int sent = server.feedback.size();
        page.findViewById(R.id.submit).performClick();
        // Gives any asynchronous send time to happen before the count is compared. Nothing may
        // reach the server, and the page stays open.
        idle(3000);
        assertEquals(sent, server.feedback.size());
        assertFalse(page.isFinishing());
    }

    /**
     * Sets the account the sign-in flow will use, clicks login on a new hub, and waits until the
     * signed-in panel shows and loading is hidden.
     */
    private SettingsActivity signIn(String email, String id) {
        System.setProperty("numerical.signin.account", email);
        System.setProperty("numerical.signin.id", id);
        SettingsActivity settings = launch(SettingsActivity.class).get();
        settings.binding.login.performClick();
        waitFor(() -> settings.binding.hasUser.getVisibility() == View.VISIBLE
                && settings.binding.loading.getVisibility() == View.GONE);
        return settings;
    }

    /**
     * Saves a record for the current user with pulse 70. time is both the native id and the
     * timestamp, so two calls with the same time share a native id.
     */
    private static void saveRecord(int sys, int dia, long time) {
        BloodPress record = new BloodPress();
        record.setLocalId(HealthRecordRepository.getInstance().getCurrentUser().getLocalId());
        record.setNativeId(time);
        record.setDateTime(time);
        record.setShousuoya(sys);
        record.setShouzhangya(dia);
        record.setMaibo(70);
        record.setUserId(HealthRecordRepository.getInstance().getCurrentUser().getUserId());
        HealthRecordRepository.getInstance().saveBloodPress(record);
    }

    /**
     * Scans every stored server record and keeps those whose userId matches, in the map's own
     * iteration order.
     */
    private static List<Map<String, Object>> serverRecords(String userId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : server.records.values()) {
            if (userId.equals(r.get("userId"))) found.add(r);
        }
        return found;
    }

    /**
     * Returns a Calendar DAY_OF_WEEK constant, which the asserts compare to SUNDAY or MONDAY.
     */
    private static int dayOfWeek(java.util.Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_WEEK);
    }
}
