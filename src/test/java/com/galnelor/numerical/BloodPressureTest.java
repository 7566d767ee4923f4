/*
 * Drives the blood-pressure screens of the app end to end, from the home tile through adding,
 * editing, deleting, listing, calendar, report and export, and checks what the repository and the
 * fake server hold afterwards. Helpers put readings straight into the HealthRecordRepository
 * singleton under the current user, so every screen opened afterwards reads the same records.
 * Tests that touch the server call signIn first, which clears server.records and gives the user
 * the id the server knows. Screen changes are followed by waiting for the started intent and
 * launching that activity, because a click only records the start request.
 */
package com.galnelor.numerical;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.contrarywind.view.WheelView;
import com.galnelor.numerical.activities.AddBloodPressActivity;
import com.galnelor.numerical.activities.AddMainTabActivity;
import com.galnelor.numerical.activities.BloodPressInfoActivity;
import com.galnelor.numerical.activities.BloodPressReportActivity;
import com.galnelor.numerical.activities.BloodPressureMainActivity;
import com.galnelor.numerical.activities.CalendarActivity;
import com.galnelor.numerical.activities.HistoryActivity;
import com.galnelor.numerical.activities.NewMainActivity;
import com.galnelor.numerical.activities.OutReportActivity;
import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.bean.User;
import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.EventIdTable;
import com.galnelor.numerical.utils.HealthRecordRepository;
import com.galnelor.numerical.utils.HealthUtils;
import com.galnelor.numerical.views.BloodPressView;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BloodPressureTest extends AppTest {

    /**
     * One day in milliseconds, 86,400,000; the trailing L on 1000 makes the last multiplication
     * long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Every helper and assertion goes through this one repository instance, so records saved here
     * are the ones the screens later load.
     */
    private static HealthRecordRepository store() {
        return HealthRecordRepository.getInstance();
    }

    /** Stores a reading of the current user, as the add screen does. */
    private static BloodPress record(long dateTime, int sys, int dia, int pulse) {
        BloodPress bp = reading(dateTime, sys, dia, pulse);
        // Saves through the same repository call the add screen uses, so the dashboard, history
        // and export see the reading as if it were entered by hand.
        store().saveBloodPress(bp);
        return bp;
    }

    private static BloodPress reading(long dateTime, int sys, int dia, int pulse) {
        // Copies the current user's localId and userId, so the repository's per-user reads return
        // the reading; storeReadsOnlyTheCurrentUsersLiveRecordsOfWholeDays shifts localId by one
        // to make another user's reading.
        User user = store().getCurrentUser();
        BloodPress bp = new BloodPress();
        bp.setLocalId(user.getLocalId());
        bp.setUserId(user.getUserId());
        // The native id is the reading's time, so readings in one test stay distinct only as long
        // as their times differ.
        bp.setNativeId(dateTime);
        bp.setDateTime(dateTime);
        bp.setShousuoya(sys);
        bp.setShouzhangya(dia);
        bp.setMaibo(pulse);
        return bp;
    }

    /** The user as the settings' sign-in leaves it: known to the server, with its user id stored. */
    private static void signIn() {
        // Clearing server.records first means each later size or emptiness check on it counts only
        // what this test uploaded.
        server.records.clear();
        Map<String, Object> account = new HashMap<>();
        account.put("userId", "1000");
        server.users.put("bp-test", account);
        User user = store().getCurrentUser();
        // The stored user id "1000" matches the account registered above, which is what lets saves
        // and deletes reach the fake server in the tests that call this.
        user.setUserId("1000");
        store().saveUser(user);
    }



    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // idle(10) lets work posted by the click run before the caller asserts.
        idle(10);
    }

    private static boolean shown(Activity screen, int id) {
        // True only for VISIBLE; INVISIBLE and GONE both count as not shown.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Home, then the blood-pressure tile. */
    private static Activity dashboard() {
        // The tile click only requests the start, so the started intent is taken and launched to
        // get the live BloodPressureMainActivity.
        Activity home = launch(NewMainActivity.class).get();
        click(home, R.id.itemBp);
        return launch(BloodPressureMainActivity.class, waitForStarted(BloodPressureMainActivity.class)).get();
    }

    /** Clicks a view of the screen and opens the screen the app starts for it. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        // Looks the view up on the given screen and passes it to the view-based open, which clicks
        // it and launches whatever screen that click starts.
        return open(from.findViewById(id), screen);
    }

    private static long daysAgo(int days, int hour) {
        // Local time, moved back by whole calendar days and set to the top of the given hour;
        // daysAgo(1, 15) is yesterday at 15:00:00.000.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void dashboardShowsWeekChartAndLatestRecord() {
        // Two readings today at 00:00 and 01:00; the later 118/70 is the newest and classifies as
        // Normal, while the earlier 150/95 only feeds the average.
        record(daysAgo(0, 0), 150, 95, 80);
        record(daysAgo(0, 1), 118, 70, 66);

        Activity bp = dashboard();

        // Today's bar is the day's average (150 + 118) / 2; the card is the newest reading.
        BloodPressView chart = bp.findViewById(R.id.bloodPressView);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so minus one gives the chart's 0-based
        // slot, Sunday 0 through Saturday 6.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals("134", chart.formatValue(true, today));
        assertFalse(shown(bp, R.id.chartEmpty));
        assertEquals("118", text(bp, R.id.shouSuoYa));
        assertEquals("Normal", text(bp, R.id.state));
        // The shown week is the current one, so there is no later week to step to.
        assertFalse(bp.findViewById(R.id.nextWeek).isEnabled());

        // The previous week holds no readings here, so the empty view appears and stepping forward
        // becomes possible again.
        click(bp, R.id.lastWeek);
        assertTrue(shown(bp, R.id.chartEmpty));
        assertTrue(bp.findViewById(R.id.nextWeek).isEnabled());
    }

    @Test
    public void addRecordSavesUploadsAndOpensReport() {
        // Signed in, so the save below is also sent to the fake server and its upload flag can
        // turn to 1.
        signIn();
        Activity add = open(dashboard(), R.id.lyAdd, AddBloodPressActivity.class);
        // A new record shows neither delete nor save; it is saved with save1 further down.
        assertFalse(shown(add, R.id.delete) || shown(add, R.id.save));
        // The two turns are expected to end at 150 and 95 (checked against the stored record and
        // the server below), a pair that reads as stage 1 because the diastolic value is at least
        // 90.
        turn(add.findViewById(R.id.wheel_shusuo), 40);
        turn(add.findViewById(R.id.wheel_shuzhang), 35);
        assertEquals("Hypertension stage 1", text(add, R.id.state));
        // mood2 is expected to be stored as mood 1.
        click(add, R.id.mood2);
        ((TextView) add.findViewById(R.id.remark)).setText("after walk");
        click(add, R.id.date);
        WheelView year = ShadowDialog.getLatestDialog().findViewById(R.id.year);
        // Moving the year wheel back one and submitting puts the reading into last year, which the
        // YEAR check below confirms.
        year.setCurrentItem(year.getCurrentItem() - 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        click(add, R.id.save1);

        Intent report = waitForStarted(BloodPressReportActivity.class);
        assertEquals("Hypertension stage 1", text(launch(BloodPressReportActivity.class, report).get(), R.id.state));
        // The upload runs after the report opens, so the test waits for the stored flag before
        // reading the record and the server copy.
        waitFor(() -> store().getLatestBloodPress().getUploaded() == 1);
        BloodPress stored = store().getLatestBloodPress();
        assertEquals(95, stored.getShouzhangya());
        assertEquals(1, stored.getMood());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(stored.getDateTime());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1, day.get(Calendar.YEAR));
        // The fake server keys uploads by the repository id and holds values as strings, hence
        // "150" rather than 150.
        Map<String, Object> sent = server.records.get(stored.getId());
        assertEquals("150", sent.get("sys"));
        assertEquals("after walk", sent.get("remark"));
    }

    @Test
    public void quickAddTabSavesAndOpensReport() {
        Activity quick = launch(AddMainTabActivity.class).get();
        View form = quick.findViewById(R.id.addBloodPressView);
        // Turning the systolic wheel down 25 is expected to give 85, which both the report's extra
        // and the stored record must carry.
        turn(form.findViewById(R.id.wheel_shusuo), -25);
        click(quick, R.id.save);

        Intent report = waitForStarted(BloodPressReportActivity.class);
        assertEquals(85, ((BloodPress) report.getSerializableExtra("bloodPress")).getShousuoya());
        assertEquals(85, store().getLatestBloodPress().getShousuoya());
    }

    @Test
    public void editAndDeleteRecordLocallyAndOnServer() {
        signIn();
        // Noon today, so the edit keeps the same calendar day and the time can be compared exactly
        // afterwards.
        record(daysAgo(0, 12), 130, 85, 72);
        // The dashboard's latest-record card opens that reading in the add screen in edit mode,
        // titled Edit.
        Activity edit = open(dashboard(), R.id.bpHistoryView, AddBloodPressActivity.class);
        assertEquals("Edit", text(edit, R.id.title));
        // Down 10 from 130 is expected to give 120, checked in the store and on the server.
        turn(edit.findViewById(R.id.wheel_shusuo), -10);
        click(edit, R.id.save);
        waitForStarted(BloodPressReportActivity.class);
        waitFor(() -> store().getLatestBloodPress().getUploaded() == 1);
        // Editing replaces the reading, so the store still holds exactly one record.
        assertEquals(1, store().getBloodPresses(null, null).size());
        assertEquals(120, store().getLatestBloodPress().getShousuoya());
        assertEquals("a 24-hour noon time stays noon", daysAgo(0, 12), store().getLatestBloodPress().getDateTime());
        assertEquals("120", server.records.get(store().getLatestBloodPress().getId()).get("sys"));

        Activity bp = dashboard();
        // A fresh dashboard is opened; the earlier one, bp, stays alive so its empty views can be
        // checked after the delete.
        Activity again = open(bp, R.id.bpHistoryView, AddBloodPressActivity.class);
        click(again, R.id.delete);
        waitFor(again::isFinishing);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        // With the user signed in, delete removes the server copy and then the local record;
        // getBloodPressList returning null means nothing is left, not even a flagged entry.
        waitFor(() -> server.records.isEmpty());
        waitFor(() -> store().getBloodPressList() == null);
        assertNull(store().getLatestBloodPress());
        assertTrue(shown(bp, R.id.emptyHistoryList));
        assertTrue(shown(bp, R.id.chartEmpty));
    }

    @Test
    public void twelveHourAfternoonTimeStaysAfternoonThroughPickerAndSave() {
        // With spTimeType set to 1 the time is shown in AM/PM form, as the expected texts below
        // show.
        AppPreferences.getInstance().saveInt("spTimeType", 1);
        BloodPress bp = record(daysAgo(1, 15), 130, 85, 72);
        Activity edit = launch(AddBloodPressActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddBloodPressActivity.class).putExtra("bloodpress", bp)).get();
        // The expected text differs in spacing before the submit, "03: 00 PM", and after it, "03:
        // 00PM"; the test pins both forms.
        assertEquals("03: 00 PM", text(edit, R.id.time));
        click(edit, R.id.time);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("03: 00PM", text(edit, R.id.time));
        click(edit, R.id.save);
        waitForStarted(BloodPressReportActivity.class);
        // Saving must turn 3 PM back into 15:00 of the same day, not 03:00.
        assertEquals(daysAgo(1, 15), store().getLatestBloodPress().getDateTime());
    }

    @Test
    public void deleteWithoutServerKeepsUploadedRecordFlagged() {
        // local is never marked uploaded; synced is then marked uploaded with server id 77 and
        // saved again.
        BloodPress local = record(daysAgo(1, 8), 120, 80, 70);
        BloodPress synced = record(daysAgo(2, 8), 125, 82, 71);
        synced.setUploaded(1);
        synced.setId(77);
        store().saveBloodPress(synced);

        // No signIn here, so each delete runs without a server account behind it.
        for (BloodPress bp : new BloodPress[]{local, synced}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBloodPressActivity.class)
                    .putExtra("bloodpress", bp);
            click(launch(AddBloodPressActivity.class, intent).get(), R.id.delete);
        }

        // Never uploaded: gone at once. Uploaded but signed out: flagged, out of every list.
        assertTrue(store().getBloodPresses(null, null).isEmpty());
        // getBloodPressList is expected to still hold the flagged uploaded record, while
        // getBloodPresses above already excludes it.
        List<BloodPress> flagged = store().getBloodPressList();
        assertEquals(1, flagged.size());
        assertEquals(77, flagged.get(0).getId());
    }

    @Test
    public void historyListsNewestFirstAndOpensTheTappedRecord() {
        // Saved out of order on purpose (3 days ago, today 7:00, yesterday 20:00), so the list
        // order comes from the dates and not from insertion.
        record(daysAgo(3, 9), 110, 70, 60);
        record(daysAgo(0, 7), 145, 92, 88);
        record(daysAgo(1, 20), 125, 78, 64);
        HistoryActivity history = open(dashboard(), R.id.history, HistoryActivity.class);
        // idle(100) gives the list time to load and lay out its rows before view holders are
        // looked up.
        idle(100);

        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Newest first: today's 145, then yesterday's 125, then the 110 from three days ago.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("145", text(first, R.id.shouSuoYa));
        assertEquals("125", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.shouSuoYa));

        // Tapping row 1 must open the add screen with that row's reading, 125, under the
        // "bloodpress" extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = waitForStarted(AddBloodPressActivity.class);
        assertEquals(125, ((BloodPress) edit.getSerializableExtra("bloodpress")).getShousuoya());
    }

    @SuppressWarnings("unchecked")
    private static Set<String> markedDays(CalendarView calendar) throws ReflectiveOperationException {
        // Reads the calendar library's private mSchemes map through reflection; its key set is the
        // set of days the activity marked.
        Field schemes = CalendarView.class.getDeclaredField("mSchemes");
        schemes.setAccessible(true);
        return ((Map<String, ?>) schemes.get(calendar)).keySet();
    }

    @Test
    public void calendarMarksDaysAndListsTheChosenDay() throws ReflectiveOperationException {
        // Two readings an hour apart on one day plus one more on another day, so the calendar must
        // mark two days, not three.
        long day = daysAgo(2, 9);
        record(day, 118, 76, 70);
        record(day + 3600_000, 128, 82, 75);
        record(daysAgo(5, 9), 100, 65, 60);
        Activity history = open(dashboard(), R.id.history, HistoryActivity.class);
        CalendarActivity calendar = open(history, R.id.history, CalendarActivity.class);

        CalendarView month = calendar.findViewById(R.id.monthCalendar);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        // Built to match the scheme keys: year, then month and day zero-padded; Calendar.MONTH
        // counts from 0, hence the + 1, so 3 May of a year Y becomes "Y0503".
        String key = String.format("%d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        assertEquals(2, markedDays(month).size());
        assertTrue(markedDays(month).contains(key));

        // Selecting the day swaps the month grid for the week view and lists that day's readings.
        month.scrollToCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE), true);
        assertTrue(shown(calendar, R.id.weekView));
        assertTrue(shown(calendar, R.id.dataView));
        ListView rows = calendar.findViewById(R.id.listview);
        assertEquals(2, rows.getAdapter().getCount());
        // The later reading of the day, 128 at day + 1 hour, is row 0, and tapping it opens
        // exactly that reading.
        assertEquals("128", text(rows.getAdapter().getView(0, null, rows), R.id.shouSuoYa));
        rows.performItemClick(null, 0, 0);
        idle(10);
        Intent edit = waitForStarted(AddBloodPressActivity.class);
        assertEquals(day + 3600_000, ((BloodPress) edit.getSerializableExtra("bloodpress")).getDateTime());

        // A day without readings: the empty view, and Add starts a record on that day.
        c.add(Calendar.DATE, -1);
        month.scrollToCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE), true);
        assertTrue(shown(calendar, R.id.emptyView));
        click(calendar, R.id.lyAdd);
        Intent add = waitForStarted(AddBloodPressActivity.class);
        assertEquals(c.get(Calendar.DATE), ((com.haibin.calendarview.Calendar) add.getSerializableExtra("selectDay")).getDay());
    }

    /**
     * Builds a report intent without storing anything; the pulse and time are fixed, and only sys
     * and dia vary between tests.
     */
    private static Intent reportOf(int sys, int dia) {
        BloodPress bp = new BloodPress();
        bp.setShousuoya(sys);
        bp.setShouzhangya(dia);
        bp.setMaibo(70);
        bp.setDateTime(System.currentTimeMillis());
        return new Intent(RuntimeEnvironment.getApplication(), BloodPressReportActivity.class).putExtra("bloodPress", bp);
    }

    @Test
    public void reportShowsCategoryAnalysisAndRangesInfo() {
        // 165 systolic is at least 160, so the category is stage 2 whatever the diastolic value.
        Activity report = launch(BloodPressReportActivity.class, reportOf(165, 90)).get();

        assertEquals("Hypertension stage 2", text(report, R.id.state));
        assertTrue(shown(report, R.id.aiAnswerLayout));
        assertFalse(shown(report, R.id.aiAnswerDelayLayout));
        assertEquals("See a doctor soon", text(report, R.id.title1));

        // The info screen lists the ranges per category; the checks only need each range text to
        // be present.
        Activity info = open(report, R.id.ly_stateInfo, BloodPressInfoActivity.class);
        assertTrue(text(info, R.id.bpif_1).contains("160-180"));
        assertTrue(text(info, R.id.bpif_2).contains("140-159"));
        assertTrue(text(info, R.id.bpif_3).contains("120-139"));
        assertTrue(text(info, R.id.bpif_5).contains("<90"));
    }

    private static void offerAd(String placement) {
        // Replaces AppState's ad list with a single entry whose event id is the one EventIdTable
        // maps to the given placement.
        AdBody ad = new AdBody();
        ad.setKtvquzwoth(EventIdTable.Companion.getEventId(placement));
        ad.setXzhmtbvddhvs("test-unit");
        AppState.getInstance().setAdBodies(Collections.singletonList(ad));
    }

    @Test
    public void reportAnalysisWaitsForTheRewardedAd() {
        // With the report_reward placement the analysis stays hidden until View now is tapped and
        // the rewarded ad is done.
        offerAd("report_reward");
        Activity report = launch(BloodPressReportActivity.class, reportOf(118, 70)).get();
        assertTrue(report.findViewById(R.id.viewNow).isShown());
        assertFalse(shown(report, R.id.aiAnswerLayout));
        click(report, R.id.viewNow);
        waitFor(() -> shown(report, R.id.aiAnswerLayout) && !shown(report, R.id.aiAnswerDelayLayout));
        assertEquals("Keep it up", text(report, R.id.title1));

        // With inter_report_reward the report counts down from 5s and then shows the analysis
        // without a tap.
        offerAd("inter_report_reward");
        Activity counted = launch(BloodPressReportActivity.class, reportOf(118, 70)).get();
        assertEquals("5s", text(counted, R.id.delayCount));
        assertFalse(shown(counted, R.id.aiAnswerLayout));
        waitFor(() -> shown(counted, R.id.aiAnswerLayout));
        assertEquals("Keep it up", text(counted, R.id.title1));

        // Cancel during the countdown: the analysis waits behind "View now".
        Activity cancelled = launch(BloodPressReportActivity.class, reportOf(118, 70)).get();
        click(cancelled, R.id.delayCancel);
        assertTrue(cancelled.findViewById(R.id.viewNow).isShown());
    }

    @Test
    public void exportBuildsTableAndSavesCsvAndPng() throws Exception {
        // Readings at 0, 6 and 40 days ago: the default range covers the first two, and All adds
        // the third.
        record(daysAgo(0, 8), 135, 85, 70);
        record(daysAgo(6, 8), 88, 58, 64);
        record(daysAgo(40, 8), 120, 80, 70);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        OutReportActivity out = open(dashboard(), R.id.export, OutReportActivity.class);

        SmartTable<?> table = out.findViewById(R.id.table);
        assertEquals(2, table.getTableData().getT().size());
        click(out, R.id.all);
        assertEquals(3, table.getTableData().getT().size());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File csv = export(out, R.id.saveCsv, pictures, ".csv");
        List<String> lines = Files.readAllLines(csv.toPath());
        assertEquals(3, lines.size());
        assertTrue(lines.get(0), lines.get(0).endsWith(",135,85,70,Elevated"));
        assertTrue(lines.get(2), lines.get(2).endsWith(",120,80,70,Elevated"));
        // No suffix is given, so the helper returns null; the PNG is found through MediaStore
        // instead.
        export(out, R.id.savePhoto, pictures, null);
        // Asks MediaStore for any image/png row and checks that the file in its DATA column is not
        // empty.
        try (Cursor png = out.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/png"}, null)) {
            assertTrue(png.moveToFirst());
            File file = new File(png.getString(png.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            assertTrue(file.length() > 0);
        }
    }

    /** Save, then the format in the popup; waits for the "complete" overlay to close. */
    private static File export(Activity out, int format, File dir, String suffix) {
        // baocun opens the format popup; the format button's click starts the save.
        click(out, R.id.baocun);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(format).performClick();
        // Waits first for the gif overlay to appear and only then for loading to disappear;
        // without the first wait the second could pass before the save even starts.
        waitFor(() -> out.findViewById(R.id.gif).isShown());
        waitFor(() -> !shown(out, R.id.loading));
        // With a null suffix the filter accepts nothing, so the result is null; otherwise it is
        // the first matching file in the directory, or null if there is none.
        File[] files = dir.listFiles((d, name) -> suffix != null && name.endsWith(suffix));
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void exportOfAnEmptyRangeHasNothingToSave() {
        // The only reading is 40 days old, so the default range and the last seven days are both
        // empty.
        record(daysAgo(40, 8), 120, 80, 70);
        OutReportActivity out = open(dashboard(), R.id.export, OutReportActivity.class);

        // The range label ends after "Record range: " with nothing behind it when the range is
        // empty, both at start and after switching ranges.
        assertEquals("Record range: ", text(out, R.id.block));
        SmartTable<?> table = out.findViewById(R.id.table);
        click(out, R.id.all);
        assertEquals(1, table.getTableData().getT().size());
        click(out, R.id.sevendays);
        assertEquals(0, table.getTableData().getT().size());
        assertEquals("Record range: ", text(out, R.id.block));
        click(out, R.id.baocun);
        // No popup has been opened in this test, so Save on an empty range offers no format
        // choice.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void categoryThresholds() {
        // Each category is hit once through the systolic value and once through the diastolic
        // value, at or near its edges: 160/60 and 100/100 are both stage 2, while 89/70 and 110/59
        // are Low through either value.
        String[][] cases = {
                {"160", "60", "Hypertension stage 2"}, {"100", "100", "Hypertension stage 2"},
                {"159", "89", "Hypertension stage 1"}, {"120", "90", "Hypertension stage 1"},
                {"139", "79", "Elevated"}, {"100", "80", "Elevated"},
                {"119", "79", "Normal"}, {"90", "60", "Normal"},
                {"89", "70", "Low"}, {"110", "59", "Low"}};
        for (String[] c : cases) {
            // The message is "sys/dia", so a failure names the pair that fell into the wrong
            // category.
            assertEquals(c[0] + "/" + c[1], c[2], HealthUtils.getBpiText(Integer.parseInt(c[0]), Integer.parseInt(c[1])));
        }
    }

    @Test
    public void storeReadsOnlyTheCurrentUsersLiveRecordsOfWholeDays() {
        Calendar c = Calendar.getInstance();
        // A fixed Sunday at local midnight, so the week bounds below do not depend on the day the
        // test runs.
        c.set(2024, Calendar.MARCH, 3, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        long sundayMidnight = c.getTimeInMillis();
        // Readings at Sunday 00:00 and Saturday 23:59 lie inside the week; the one at the next
        // Sunday 00:00 lies just outside.
        record(sundayMidnight, 121, 80, 70);
        record(sundayMidnight + 7 * DAY - 60_000, 122, 80, 70);
        record(sundayMidnight + 7 * DAY, 123, 80, 70);
        // A deleted reading on Monday and another user's reading on Tuesday both fall in the range
        // and must still be left out.
        BloodPress deleted = record(sundayMidnight + DAY, 124, 80, 70);
        deleted.setDeleted(1);
        store().saveBloodPress(deleted);
        BloodPress otherUser = reading(sundayMidnight + 2 * DAY, 125, 80, 70);
        otherUser.setLocalId(otherUser.getLocalId() + 1);
        store().saveBloodPress(otherUser);

        // The week of Sun 3 to Sat 9 March, asked for with a time of day, as the dashboard does.
        List<BloodPress> week = store().getBloodPresses(new java.util.Date(sundayMidnight + DAY / 2 + 123),
                new java.util.Date(sundayMidnight + 6 * DAY + DAY / 2));
        // Both bounds carry a time of day, yet the result covers the whole days: 122 (Saturday
        // 23:59) first, then 121 (Sunday 00:00), newest first.
        assertEquals(2, week.size());
        assertEquals(122, week.get(0).getShousuoya());
        assertEquals(121, week.get(1).getShousuoya());
        // The latest reading ignores the week bounds and returns the next Sunday's 123.
        assertEquals(123, store().getLatestBloodPress().getShousuoya());
    }
}
