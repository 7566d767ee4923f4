/*
 * Robolectric tests of the heart-rate screens. Readings are written straight into
 * `HealthRecordRepository` for the current user through `store`, and screens are then launched or
 * opened from one another. The tests cover the dashboard chart and latest card, adding, editing
 * and deleting through the wheel and date dialog, the history list, and the report with and
 * without a rewarded ad set in `AppState`. They also cover the level thresholds, checked in three
 * separate places, and export to CSV and PNG across the range tabs. The test that sets ad bodies
 * clears them in `finally`, so the other tests run with none.
 */
package com.galnelor.numerical;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.contrarywind.view.WheelView;
import com.galnelor.numerical.activities.AddHeartRateActivity;
import com.galnelor.numerical.activities.HeartRateHistoryActivity;
import com.galnelor.numerical.activities.HeartRateMainActivity;
import com.galnelor.numerical.activities.HeartRateOutActivity;
import com.galnelor.numerical.activities.HeartRateReportActivity;
import com.galnelor.numerical.activities.NewMainActivity;
import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.bean.HeartRate;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.EventIdTable;
import com.galnelor.numerical.utils.HealthRecordRepository;
import com.galnelor.numerical.utils.HealthUtils;
import com.galnelor.numerical.views.HeartRateView;
import com.galnelor.numerical.views.HrHistoryView;
import com.galnelor.numerical.views.ItemAnalysisView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The heart-rate jobs: dashboard, add/edit/delete, history, report, export. */
public class HeartRateTest extends AppTest {

    /** A reading stored for the current user, days before today at the given hour. */
    private static HeartRate store(int rate, int daysAgo, int hour) {
        // Counts back `daysAgo` days, sets the hour and zeroes the minute; seconds and
        // milliseconds keep the current clock's values. The resulting millis are used as both the
        // native id and the reading time, and the history test matches the opened record by that
        // native id.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_YEAR, -daysAgo);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 0);
        HeartRate hr = new HeartRate();
        hr.setLocalId(HealthRecordRepository.getInstance().getCurrentUser().getLocalId());
        hr.setNativeId(at.getTimeInMillis());
        hr.setDateTime(at.getTimeInMillis());
        hr.setRate(rate);
        HealthRecordRepository.getInstance().saveHeartRate(hr);
        return hr;
    }

    /**
     * Tests use this as the list of stored readings, checking its size and its first element.
     */
    private static List<HeartRate> stored() {
        return HealthRecordRepository.getInstance().getHeartRates(null, null);
    }


    /**
     * Two readings today, 72 at 8 and 75 at 9. The chart's seven daily values therefore sum to
     * today's truncated mean, and the latest card shows 75, the later one.
     */
    @Test
    public void dashboardChartsTheWeekAndShowsTheLatestReading() {
        store(72, 0, 8);
        store(75, 0, 9);
        NewMainActivity home = launch(NewMainActivity.class).get();
        HeartRateMainActivity main = open(home.findViewById(R.id.heartRateLayout), HeartRateMainActivity.class);

        HeartRateView chart = main.findViewById(R.id.heartRateView);
        assertEquals(View.VISIBLE, chart.getVisibility());
        int sum = 0;
        for (int i = 0; i < 7; i++) {
            sum += chart.data.getValue(i);
        }
        assertEquals(73, sum); // today's mean 73.5, truncated; the other six days 0
        HrHistoryView latest = main.findViewById(R.id.hrHistoryView);
        assertEquals("75", latest.getBinding().rateText.getText().toString());
    }

    @Test
    public void addEditAndDeleteAReading() {
        HeartRateMainActivity main = launch(HeartRateMainActivity.class).get();
        AddHeartRateActivity add = open(main.findViewById(R.id.lyAdd), AddHeartRateActivity.class);
        // A new reading shows neither delete nor save; adding goes through `save1`.
        assertFalse(add.findViewById(R.id.delete).isShown() || add.findViewById(R.id.save).isShown());
        turn(add.findViewById(R.id.wheel_heart_rate), -18); // from the default 90 down to 72
        add.findViewById(R.id.mood1).performClick();
        add.findViewById(R.id.date).performClick(); // the date picker: one year back
        WheelView year = ShadowDialog.getLatestDialog().findViewById(R.id.year);
        // Moves the year wheel back one item, to one year before the default.
        year.setCurrentItem(year.getCurrentItem() - 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        add.findViewById(R.id.save1).performClick();
        Intent report = waitForStarted(HeartRateReportActivity.class);
        // The report screen receives the saved reading, with the wheel's 72.
        assertEquals(72, ((HeartRate) report.getSerializableExtra("heartRate")).getRate());
        assertEquals(1, stored().size());
        // `mood1` is stored as mood 0.
        assertEquals(0, stored().get(0).getMood());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(stored().get(0).getDateTime());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1, day.get(Calendar.YEAR));
        HrHistoryView latest = main.findViewById(R.id.hrHistoryView); // the dashboard follows at once
        assertEquals("72", latest.getBinding().rateText.getText().toString());

        // Edit: the latest-reading card opens the form with the record; the remark is saved on it.
        AddHeartRateActivity edit = open(latest, AddHeartRateActivity.class);
        // Opening an existing record switches the form title to the `edit` string.
        assertEquals(add.getString(R.string.edit), text(edit, R.id.title));
        ((TextView) edit.findViewById(R.id.remark)).setText("after a walk");
        edit.findViewById(R.id.save).performClick();
        waitForStarted(HeartRateReportActivity.class);
        // Still one record after the edit, so saving an edit updates the reading instead of adding
        // one.
        assertEquals(1, stored().size());
        assertEquals("after a walk", stored().get(0).getRemark());
        // The dashboard card picks up the new remark without being relaunched.
        assertEquals("after a walk", latest.getBinding().remarkText.getText().toString());

        // Delete: a record never uploaded is removed; a toast confirms.
        edit = open(latest, AddHeartRateActivity.class);
        assertEquals("after a walk", text(edit, R.id.remark));
        edit.findViewById(R.id.delete).performClick();
        // Deleting finishes the form; the toast and the empty store are checked only after that.
        waitFor(edit::isFinishing);
        assertEquals(add.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().size());
        // With no readings left, the dashboard shows its empty-history view.
        assertTrue(main.findViewById(R.id.emptyHistoryList).isShown());
    }

    /**
     * Two readings, 64 three days ago and 88 today. The history holds both, and position 0 opens
     * the newer one, matched by native id, so the list starts with the most recent reading.
     */
    @Test
    public void historyListsEveryReadingAndOpensOneForEditing() {
        store(64, 3, 8);
        HeartRate newest = store(88, 0, 8);
        HeartRateMainActivity main = launch(HeartRateMainActivity.class).get();
        HeartRateHistoryActivity history = open(main.findViewById(R.id.history), HeartRateHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // Idle so the recycler has bound the holder at position 0 before it is clicked.
        idle(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        HeartRate opened = (HeartRate) waitForStarted(AddHeartRateActivity.class).getSerializableExtra("heartRate");
        assertEquals(newest.getNativeId(), opened.getNativeId());
        // The `daochu` button opens the export screen.
        history.findViewById(R.id.daochu).performClick();
        waitForStarted(HeartRateOutActivity.class);
    }

    /**
     * 110 gives the `heart_type_1` level. With no ad bodies set, the analysis is shown at once and
     * the delayed layout stays hidden.
     */
    @Test
    public void reportShowsTheLevelAndTheAnalysisAtOnceWhenNoRewardedAdIsThere() {
        HeartRate hr = store(110, 0, 8);
        HeartRateReportActivity report = launch(HeartRateReportActivity.class,
                new Intent().putExtra("heartRate", hr)).get();
        assertEquals(report.getString(R.string.heart_type_1), text(report, R.id.state));
        assertTrue(report.findViewById(R.id.aiAnswerLayout).isShown());
        assertFalse(report.findViewById(R.id.aiAnswerDelayLayout).isShown());
        assertEquals(report.getString(R.string.hr_level_1_title_1), text(report, R.id.title1));
    }

    @Test
    public void reportShowsTheAnalysisOnlyAfterTheRewardedAd() {
        // A single ad body whose event id is the one looked up for "report_reward", with
        // "test-unit" as its other field.
        AdBody ad = new AdBody();
        ad.setKtvquzwoth(EventIdTable.Companion.getEventId("report_reward"));
        ad.setXzhmtbvddhvs("test-unit");
        AppState.getInstance().setAdBodies(Collections.singletonList(ad));
        try {
            HeartRateReportActivity report = launch(HeartRateReportActivity.class,
                    new Intent().putExtra("heartRate", store(52, 0, 8))).get();
            // 52 gives the `heart_type_3` level. The analysis stays hidden behind `viewNow` until
            // that button is clicked and the wait completes.
            assertEquals(report.getString(R.string.heart_type_3), text(report, R.id.state));
            assertFalse(report.findViewById(R.id.aiAnswerLayout).isShown());
            assertTrue(report.findViewById(R.id.viewNow).isShown());
            report.findViewById(R.id.viewNow).performClick();
            waitFor(() -> report.findViewById(R.id.aiAnswerLayout).getVisibility() == View.VISIBLE);
            assertEquals(report.getString(R.string.hr_level_3_title_1), text(report, R.id.title1));
        } finally {
            // Clears the ad bodies even if an assertion fails, so later tests see no rewarded ad.
            AppState.getInstance().setAdBodies(null);
        }
    }

    @Test
    public void levelThresholds() {
        // Below 60 is low, 60 to 99 normal, 100 and up high: the level text, its analysis and
        // the export table's tinted cell.
        int[] rates = {0, 59, 60, 99, 100, 250};
        // The four arrays line up index by index with `rates`: 59 maps to `heart_type_3`, the
        // level-3 analysis and a tinted cell; 60 maps to `heart_type_2`, the level-2 analysis and
        // no tint.
        int[] levels = {R.string.heart_type_3, R.string.heart_type_3, R.string.heart_type_2,
                R.string.heart_type_2, R.string.heart_type_1, R.string.heart_type_1};
        int[] analyses = {R.string.hr_level_3_title_1, R.string.hr_level_3_title_1, R.string.hr_level_2_title_1,
                R.string.hr_level_2_title_1, R.string.hr_level_1_title_1, R.string.hr_level_1_title_1};
        boolean[] tinted = {true, true, false, false, false, true};
        Context app = RuntimeEnvironment.getApplication();
        // A single view is reused for every rate; each `updateHeartRate` overwrites `title1Text`.
        ItemAnalysisView analysis = new ItemAnalysisView(app);
        for (int i = 0; i < rates.length; i++) {
            HeartRate hr = new HeartRate();
            hr.setRate(rates[i]);
            assertEquals(app.getString(levels[i]), HealthUtils.getHeartTypeText(rates[i]));
            analysis.updateHeartRate(hr);
            assertEquals(app.getString(analyses[i]), analysis.getBinding().title1Text.getText().toString());
            // The cell is placed in column 2 and given the rate as a string.
            CellInfo<Object> cell = new CellInfo<>();
            cell.col = 2;
            cell.value = String.valueOf(rates[i]);
            int[] drawn = {0};
            // The anonymous `Canvas` counts `drawRect` calls instead of drawing. One call means
            // the cell was tinted; zero means it was left plain.
            new HeartRateOutActivity.HeartRateCellStyle().drawBackground(new Canvas() {
                @Override
                public void drawRect(Rect r, Paint paint) {
                    drawn[0]++;
                }
            }, new Rect(), cell, new Paint());
            // The message names the rate, so a failure shows which input broke.
            assertEquals("rate " + rates[i], tinted[i] ? 1 : 0, drawn[0]);
        }
    }

    @Test
    public void exportWritesTheRangeAsCsvAndPng() throws IOException {
        store(58, 1, 8);
        store(70, 0, 9);
        store(90, 40, 8); // outside the default seven days
        HeartRateMainActivity main = launch(HeartRateMainActivity.class).get();
        HeartRateOutActivity out = open(main.findViewById(R.id.export), HeartRateOutActivity.class);
        // Storage permissions are granted before saving, so the export can write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        export(out, R.id.saveCsv);
        File[] csv = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.endsWith(".csv"));
        List<String> rows = Files.readAllLines(csv[0].toPath());
        // Two lines with no header, newest first. Each line ends with the rate and its level text,
        // for example ",70," followed by `heart_type_2`.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).endsWith(",70," + out.getString(R.string.heart_type_2)));
        assertTrue(rows.get(1), rows.get(1).endsWith(",58," + out.getString(R.string.heart_type_3)));

        export(out, R.id.savePhoto); // through MediaStore, which keeps it under its own Pictures
        File media = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        // `listFiles` returns null while the directory does not exist, so the null check keeps the
        // wait from throwing before the picture is written.
        waitFor(() -> media.listFiles() != null && media.listFiles()[0].getName().endsWith(".png"));
    }

    /**
     * Readings are stored 6, 7, 29, 30, 89, 90, 300 and 400 days back. The tabs give 1, 3, 5, 7
     * and 8 rows, so each range keeps its N-1-day reading and drops its N-day one. For example,
     * the 30-day tab keeps the 6, 7 and 29-day readings, which is 3 rows.
     */
    @Test
    public void exportRangesAndAnEmptyRangeWithNothingToSave() {
        for (int daysAgo : new int[]{6, 7, 29, 30, 89, 90, 300, 400}) {
            store(70, daysAgo, 8);
        }
        HeartRateOutActivity out = launch(HeartRateOutActivity.class).get();
        SmartTable<?> table = out.findViewById(R.id.table);
        int[] tabs = {R.id.sevendays, R.id.thirtydays, R.id.nintydays, R.id.oneyear, R.id.all};
        int[] rows = {1, 3, 5, 7, 8};
        for (int i = 0; i < tabs.length; i++) {
            out.findViewById(tabs[i]).performClick();
            assertEquals(rows[i], table.getTableData().getT().size());
        }
        // "All" starts at the oldest reading.
        Calendar oldest = Calendar.getInstance();
        oldest.add(Calendar.DAY_OF_YEAR, -400);
        // The range label starts with the oldest reading's date in yyyy/MM/dd, followed by a
        // hyphen.
        assertTrue(text(out, R.id.block).contains(
                new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(oldest.getTime()) + "-"));

        // Nothing in the last seven days: Save offers no formats.
        HealthRecordRepository.getInstance().deleteHeartRate(stored().get(0));
        out.findViewById(R.id.sevendays).performClick();
        assertEquals(0, table.getTableData().getT().size());
        // A freshly launched screen whose default range is now empty shows the `jiluqujian` string
        // in its block. Tapping `baocun` then opens no popup; the null check holds because this
        // test has shown no popup before.
        out = launch(HeartRateOutActivity.class).get();
        assertEquals(out.getString(R.string.jiluqujian), text(out, R.id.block));
        out.findViewById(R.id.baocun).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** Save, then the format in the popup; waits for the "complete" picture. */
    private static void export(Activity out, int format) {
        out.findViewById(R.id.baocun).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(format).performClick();
        // Waits until the completion picture shows, then until the loading view is gone, so the
        // file has been written by the time the caller looks.
        waitFor(() -> out.findViewById(R.id.gif).isShown());
        waitFor(() -> !out.findViewById(R.id.loading).isShown());
    }

}
