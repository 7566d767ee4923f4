/*
 * Drives the blood-sugar screens: the week chart in both units, add, edit and delete, history,
 * report and ad-gated analysis, the info screen, CSV and PNG export, and the quick-add tabs for
 * all three measures. Readings are put straight into the shared HealthRecordRepository with both
 * the mmol/L and the mg/dL value given by the caller, so what the screens show comes from those
 * stored numbers. Unit conversion and category edges are checked against HealthUtils and against
 * what the add screen saves, and the record-card views are bound twice to check that a reused card
 * drops tags the new record lacks.
 */
package com.galnelor.numerical;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.galnelor.numerical.activities.AddBloodSugarActivity;
import com.galnelor.numerical.activities.AddMainTabActivity;
import com.galnelor.numerical.activities.BloodPressReportActivity;
import com.galnelor.numerical.activities.BloodSugarInfoActivity;
import com.galnelor.numerical.activities.HeartRateReportActivity;
import com.galnelor.numerical.activities.BloodSugarHistoryActivity;
import com.galnelor.numerical.activities.BloodSugarMainActivity;
import com.galnelor.numerical.activities.BloodSugarOutActivity;
import com.galnelor.numerical.activities.BloodSugarReportActivity;
import com.galnelor.numerical.activities.NewMainActivity;
import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.bean.BloodSugar;
import com.galnelor.numerical.bean.HeartRate;
import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.EventIdTable;
import com.galnelor.numerical.utils.HealthUtils;
import com.galnelor.numerical.utils.HealthRecordRepository;
import com.galnelor.numerical.views.BloodSugarView;
import com.galnelor.numerical.views.BpHistoryView;
import com.galnelor.numerical.views.BsHistoryView;
import com.galnelor.numerical.views.HrHistoryView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BloodSugarTest extends AppTest {

    /**
     * The same repository singleton the screens use, so the save helper and the assertions see the
     * same records.
     */
    private static final HealthRecordRepository store = HealthRecordRepository.getInstance();

    @Test
    public void homeOpensTheWeekChartInEitherUnit() {
        // One reading today, 5.6 mmol/L and 100 mg/dL, so the week's total equals that reading in
        // each unit.
        save(5.6, 100, 0, daysAgo(0));
        Activity home = launch(NewMainActivity.class).get();
        Activity main = open(home.findViewById(R.id.itemBs), BloodSugarMainActivity.class);

        BloodSugarView chart = main.findViewById(R.id.bloodSugarView);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(5.6, weekTotal(chart), 0.001);
        // chartType2 switches the chart to mg/dL, which weekTotal follows through chart.dataType.
        main.findViewById(R.id.chartType2).performClick();
        assertEquals(100, weekTotal(chart), 0.001);
        assertEquals("5.6", text(main, R.id.rate));
    }

    @Test
    public void chartShowsTheAverageOfADaysReadings() {
        save(5.5, 99, 0, daysAgo(0));
        // Two readings today average to 5.75 mmol/L; in mg/dL (99 + 108) / 2 is 103.5, which the
        // check expects as 103.
        save(6.0, 108, 1, daysAgo(0) - 1000);
        BloodSugarMainActivity main = launch(BloodSugarMainActivity.class).get();
        BloodSugarView chart = main.findViewById(R.id.bloodSugarView);
        assertEquals(5.75, weekTotal(chart), 0.001);
        main.findViewById(R.id.chartType2).performClick();
        assertEquals(103, weekTotal(chart), 0.001);
    }

    @Test
    public void addEditAndDeleteARecord() {
        BloodSugarMainActivity main = launch(BloodSugarMainActivity.class).get();
        AddBloodSugarActivity add = open(main.findViewById(R.id.lyAdd), AddBloodSugarActivity.class);
        // Delete is hidden for a new record and shows only when a saved one is opened for editing.
        assertEquals(View.GONE, add.findViewById(R.id.delete).getVisibility());
        turn(add.findViewById(R.id.wheel_rate), 10); // 4.5 -> 5.5 mmol/L
        add.findViewById(R.id.status2).performClick(); // after meal
        ((TextView) add.findViewById(R.id.remark)).setText("lunch");
        add.findViewById(R.id.save1).performClick();
        // The report receives the record under "bloodSugar" with the same native id as the stored
        // one.
        BloodSugar sent = (BloodSugar) waitForStarted(BloodSugarReportActivity.class).getSerializableExtra("bloodSugar");
        List<BloodSugar> saved = store.getBloodSugars(null, null);
        assertEquals(1, saved.size());
        assertEquals(5.5, saved.get(0).getSugarRate1(), 0);
        // 5.5 mmol/L is saved together with 99 mg/dL, and status2 is stored as status 1.
        assertEquals(99, saved.get(0).getSugarRate2());
        assertEquals(1, saved.get(0).getStatus());
        assertEquals("lunch", saved.get(0).getRemark());
        assertEquals(saved.get(0).getNativeId(), sent.getNativeId());

        // The dashboard's latest reading opens it for editing, in mg/dL this time.
        AddBloodSugarActivity edit = open(main.findViewById(R.id.bsHistoryView), AddBloodSugarActivity.class);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.delete).getVisibility());
        // Turning the unit wheel one step switches to mg/dL, stored as rate type 1.
        turn(edit.findViewById(R.id.wheel_unit), 1);
        turn(edit.findViewById(R.id.wheel_rate), 1); // 99 -> 100 mg/dL
        edit.findViewById(R.id.save).performClick();
        waitForStarted(BloodSugarReportActivity.class);
        saved = store.getBloodSugars(null, null);
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getRateType());
        assertEquals(100, saved.get(0).getSugarRate2());
        // The mmol/L value is derived again from 100 mg/dL: 100 / 18 is about 5.56, stored as 5.6,
        // while the remark stays as entered.
        assertEquals(5.6, saved.get(0).getSugarRate1(), 0);
        assertEquals("lunch", saved.get(0).getRemark());

        edit.findViewById(R.id.delete).performClick();
        waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.getBloodSugars(null, null).size());
        // main was launched before the delete and is still alive, so its history card must switch
        // to the empty view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyHistoryList).getVisibility());
    }

    @Test
    public void historyListsRecordsAndOpensOneForEditing() {
        save(5.0, 90, 0, daysAgo(1));
        save(8.0, 144, 1, daysAgo(0));
        BloodSugarMainActivity main = launch(BloodSugarMainActivity.class).get();
        BloodSugarHistoryActivity history = open(main.findViewById(R.id.history), BloodSugarHistoryActivity.class);

        RecyclerView list = history.findViewById(R.id.recyclerView);
        idle(100);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is the newest row, today's 8.0; child 1 is yesterday's 90 mg/dL reading, which
        // the tap opens for editing.
        TextView newest = list.getChildAt(0).findViewById(R.id.rate);
        assertEquals("8.0", newest.getText().toString());
        list.getChildAt(1).performClick();
        BloodSugar edited = (BloodSugar) waitForStarted(AddBloodSugarActivity.class).getSerializableExtra("bloodSugar");
        assertEquals(90, edited.getSugarRate2());
        // The history screen's daochu button leads to the export screen.
        open(history.findViewById(R.id.daochu), BloodSugarOutActivity.class);
    }

    @Test
    public void reportShowsTheLevelAndTheAnalysisAfterTheRewardedAd() {
        BloodSugar sugar = new BloodSugar();
        sugar.setSugarRate1(7.2);
        sugar.setSugarRate2(129);
        AdBody ad = new AdBody();
        ad.setKtvquzwoth(EventIdTable.Companion.getEventId("inter_report_reward"));
        ad.setXzhmtbvddhvs("test-unit");
        // The inter_report_reward offer gives the report a 5s countdown before the analysis
        // appears.
        AppState.getInstance().setAdBodies(Collections.singletonList(ad));
        try {
            Activity report = launch(BloodSugarReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    BloodSugarReportActivity.class).putExtra("bloodSugar", sugar)).get();
            // 7.2 mmol/L is at least 7.0, so the level is Diabetes, and typeContent shows that
            // category's range text.
            assertEquals("Diabetes", text(report, R.id.state));
            assertEquals("Fasting: 7.0 mmol/L (126 mg/dL) or higher", text(report, R.id.typeContent));
            assertEquals("5s", text(report, R.id.delayCount));
            assertEquals(View.GONE, report.findViewById(R.id.aiAnswerLayout).getVisibility());
            waitFor(() -> report.findViewById(R.id.aiAnswerLayout).getVisibility() == View.VISIBLE);
            assertEquals("See a doctor", text(report, R.id.title1));
        } finally {
            // Clears the offer in AppState, which is shared, even when an assertion fails.
            AppState.getInstance().setAdBodies(null);
        }
    }

    @Test
    public void reportLeadsToTheRangesInfo() {
        // An empty BloodSugar is enough, because only the link to the info screen is exercised.
        Activity report = launch(BloodSugarReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BloodSugarReportActivity.class).putExtra("bloodSugar", new BloodSugar())).get();
        Activity info = open(report.findViewById(R.id.lyStateInfo), BloodSugarInfoActivity.class);
        assertTrue(text(info, R.id.bpif_1).contains("7.0 mmol/L"));
        assertEquals("Below 3.9 mmol/L (70 mg/dL)", text(info, R.id.bpif_4));
    }

    @Test
    public void exportWritesTheRangeAsCsvAndPng() throws Exception {
        save(5.0, 90, 0, daysAgo(0));
        // Today's reading and one 40 days old: the default range shows one row, All shows both.
        save(8.0, 144, 1, daysAgo(40));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BloodSugarMainActivity main = launch(BloodSugarMainActivity.class).get();
        BloodSugarOutActivity out = open(main.findViewById(R.id.export), BloodSugarOutActivity.class);

        SmartTable<?> table = out.findViewById(R.id.table);
        assertEquals(1, table.getTableData().getT().size());
        out.findViewById(R.id.all).performClick();
        assertEquals(2, table.getTableData().getT().size());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        export(out, R.id.saveCsv);
        // The CSV lands in the public Pictures directory; waiting for exactly one file there makes
        // sure it is written before the PNG export starts.
        waitFor(() -> pictures.listFiles() != null && pictures.listFiles().length == 1);
        export(out, R.id.savePhoto); // through MediaStore, which keeps it under its own Pictures
        File media = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        waitFor(() -> media.listFiles() != null && media.listFiles()[0].getName().endsWith(".png"));
        // Rows go newest first: today's fasting 90 (Normal), then the after-meal 144 (Prediabetes)
        // from 40 days ago.
        File csv = pictures.listFiles((dir, name) -> name.endsWith(".csv"))[0];
        List<String> lines = Files.readAllLines(csv.toPath());
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).endsWith(",Fasting,90,Normal"));
        assertTrue(lines.get(1), lines.get(1).endsWith(",After meal,144,Prediabetes"));
    }

    /**
     * Unlike the blood-pressure helper this one does not wait, so callers wait for the file they
     * expect.
     */
    private static void export(Activity out, int choice) {
        out.findViewById(R.id.baocun).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(choice).performClick();
    }

    @Test
    public void quickAddSavesEachMeasureAndOpensItsReport() {
        Activity home = launch(NewMainActivity.class).get();
        View fab = home.findViewById(R.id.quickAdd);
        long t = SystemClock.uptimeMillis();
        // A down and an up touch at the same time stamp, sent straight to the button, after which
        // the test expects AddMainTabActivity to start and mainFirstAddClick to be set.
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        AddMainTabActivity add = launch(AddMainTabActivity.class, waitForStarted(AddMainTabActivity.class)).get();
        assertTrue(AppPreferences.getInstance().getBoolean("mainFirstAddClick"));

        // The blood-pressure tab is saved with its default values; only the report extra is
        // checked.
        add.findViewById(R.id.save).performClick();
        assertNotNull(waitForStarted(BloodPressReportActivity.class).getSerializableExtra("bloodPress"));

        add.findViewById(R.id.bsTab).performClick();
        turn(add.findViewById(R.id.addBloodSugarView).findViewById(R.id.wheel_rate), 3); // 4.5 -> 4.8 mmol/L
        add.findViewById(R.id.save).performClick();
        BloodSugar sugar = (BloodSugar) waitForStarted(BloodSugarReportActivity.class).getSerializableExtra("bloodSugar");
        // 4.8 mmol/L is saved with 86 mg/dL (4.8 × 18 = 86.4, kept as 86).
        assertEquals(86, sugar.getSugarRate2());

        add.findViewById(R.id.hrTab).performClick();
        View heart = add.findViewById(R.id.addHeartRateView);
        turn(heart.findViewById(R.id.wheel_heart_rate), -5); // 90 -> 85
        // mood2 is stored as mood 1.
        heart.findViewById(R.id.mood2).performClick();
        add.findViewById(R.id.save).performClick();
        HeartRate rate = (HeartRate) waitForStarted(HeartRateReportActivity.class).getSerializableExtra("heartRate");
        assertEquals(85, rate.getRate());
        assertEquals(1, rate.getMood());

        // Each tab wrote exactly one record of its own kind into the repository.
        assertEquals(1, store.getBloodPresses(null, null).size());
        assertEquals(4.8, store.getBloodSugars(null, null).get(0).getSugarRate1(), 0);
        assertEquals(85, store.getHeartRates(null, null).get(0).getRate());
    }

    @Test
    public void unitWheelsConvertBetweenMmolAndMg() {
        // 5.6 mmol/L is 100.8 mg/dL, kept as 100; 99 mg/dL is 5.5 mmol/L, 100 is 5.6 (half up).
        AddBloodSugarActivity add = launch(AddBloodSugarActivity.class).get();
        turn(add.findViewById(R.id.wheel_rate), 11); // 4.5 -> 5.6
        add.findViewById(R.id.save1).performClick();
        waitForStarted(BloodSugarReportActivity.class);
        add = launch(AddBloodSugarActivity.class).get();
        turn(add.findViewById(R.id.wheel_unit), 1);
        turn(add.findViewById(R.id.wheel_rate), 19); // 80 -> 99 mg/dL
        add.findViewById(R.id.save1).performClick();
        waitForStarted(BloodSugarReportActivity.class);

        List<BloodSugar> saved = store.getBloodSugars(null, null);
        assertEquals(2, saved.size());
        // The loop tells the two saves apart by rate type: the mmol/L entry (type 0) must hold 100
        // and 5.6, the mg/dL entry (type 1) 99 and 5.5.
        for (BloodSugar s : saved) {
            assertEquals(s.getRateType() == 0 ? 100 : 99, s.getSugarRate2());
            assertEquals(s.getRateType() == 0 ? 5.6 : 5.5, s.getSugarRate1(), 0);
        }
    }

    @Test
    public void sugarLevelsDependOnUnitAndMeasuringTime() {
        // Each row gives one side of a level boundary for fasting and after-meal readings in both
        // units, for example fasting 5.5 Normal against 5.6 Prediabetes, and after meal 139 Normal
        // against 140 Prediabetes in mg/dL.
        Object[][] cases = {
                // value, unit (0 mmol/L, 1 mg/dL), state (0 fasting, 1 after meal), level
                {7.0, 0, 0, "Diabetes"}, {6.9, 0, 0, "Prediabetes"}, {5.6, 0, 0, "Prediabetes"},
                {5.5, 0, 0, "Normal"}, {3.9, 0, 0, "Normal"}, {3.8, 0, 0, "Low"},
                {7.0, 0, 1, "Normal"}, {7.8, 0, 1, "Prediabetes"}, {11.1, 0, 1, "Diabetes"}, {3.8, 0, 1, "Low"},
                {126.0, 1, 0, "Diabetes"}, {125.0, 1, 0, "Prediabetes"}, {100.0, 1, 0, "Prediabetes"},
                {99.0, 1, 0, "Normal"}, {69.0, 1, 0, "Low"},
                {139.0, 1, 1, "Normal"}, {140.0, 1, 1, "Prediabetes"}, {200.0, 1, 1, "Diabetes"}, {69.0, 1, 1, "Low"}};
        for (Object[] c : cases) {
            assertEquals(c[0] + " " + c[1] + " " + c[2], c[3],
                    HealthUtils.getDiabetesTypeText((Double) c[0], (Integer) c[1], (Integer) c[2]));
        }
    }

    /** The number of tag slots a record card or history row shows. */
    private static int tagsShown(View card) {
        // A slot missing from the layout counts as not shown, so cards with fewer than four slots
        // can be checked too.
        int shown = 0;
        for (int id : new int[]{R.id.item1, R.id.item2, R.id.item3, R.id.item4}) {
            View slot = card.findViewById(id);
            shown += slot != null && slot.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void recordCardsRecycledForAnotherRecordKeepNoTagOfTheOldOne() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        BloodSugar sugar = new BloodSugar();
        // Mood, alcohol and medicine at 0 give three tags; setting them to -1 and binding the same
        // view again must hide all three.
        sugar.setMood(0);
        sugar.setAlcohol(0);
        sugar.setMedicine(0);
        BsHistoryView bs = new BsHistoryView(app);
        bs.bindSugar(sugar);
        assertEquals(3, tagsShown(bs));
        sugar.setMood(-1);
        sugar.setAlcohol(-1);
        sugar.setMedicine(-1);
        bs.bindSugar(sugar);
        assertEquals(0, tagsShown(bs));

        BloodPress press = new BloodPress();
        press.setMood(0);
        press.setHand(0);
        press.setPosition(0);
        press.setMedicine(0);
        BpHistoryView bp = new BpHistoryView(app);
        bp.bindPress(press);
        // Only hand keeps 0, so the reused card must show exactly one tag.
        press.setMood(-1);
        press.setPosition(-1);
        press.setMedicine(-1);
        bp.bindPress(press);
        assertEquals(1, tagsShown(bp));

        HeartRate rate = new HeartRate();
        rate.setMood(0);
        rate.setActivity(0);
        rate.setCaffeine(0);
        rate.setMedicine(0);
        HrHistoryView hr = new HrHistoryView(app);
        hr.bindHeartRate(rate);
        // Only medicine keeps 0, so one tag remains.
        rate.setMood(-1);
        rate.setActivity(-1);
        rate.setCaffeine(-1);
        hr.bindHeartRate(rate);
        assertEquals(1, tagsShown(hr));
    }

    @Test
    public void nothingToChartOrExportTakesTheEmptyPaths() {
        // The only reading is 40 days old, so the week chart is hidden behind its empty view.
        save(8.0, 144, 1, daysAgo(40));
        BloodSugarMainActivity main = launch(BloodSugarMainActivity.class).get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.chartEmpty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bloodSugarView).getVisibility());

        // The last week has no record: Export offers nothing to save, also after another range.
        BloodSugarOutActivity out = open(main.findViewById(R.id.export), BloodSugarOutActivity.class);
        SmartTable<?> table = out.findViewById(R.id.table);
        out.findViewById(R.id.all).performClick();
        assertEquals(1, table.getTableData().getT().size());
        out.findViewById(R.id.sevendays).performClick();
        assertEquals(0, table.getTableData().getT().size());
        // The range label keeps only its jiluqujian string when the range is empty, and Save then
        // opens no format popup.
        assertEquals(out.getString(R.string.jiluqujian), text(out, R.id.block));
        out.findViewById(R.id.baocun).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    private static double weekTotal(BloodSugarView chart) {
        double total = 0;
        // Sums the chart's values for every entry in the unit chart.dataType selects, so one
        // reading gives its own value and two on one day give their average.
        for (int i = 0; i < chart.sugarData.size(); i++) {
            total += chart.sugarData.getValue(i, chart.dataType);
        }
        return total;
    }


    private static long daysAgo(int days) {
        // Exactly days × 24 hours before now, keeping the current time of day rather than moving
        // to a fixed hour.
        return System.currentTimeMillis() - days * 24L * 3600_000L;
    }

    private static BloodSugar save(double mmol, int mg, int status, long time) {
        BloodSugar sugar = new BloodSugar();
        // Both unit values are stored as given, without conversion, so tests choose matching pairs
        // such as 5.0 and 90.
        sugar.setSugarRate1(mmol);
        sugar.setSugarRate2(mg);
        sugar.setStatus(status);
        sugar.setDateTime(time);
        sugar.setNativeId(time);
        sugar.setLocalId(store.getCurrentUser().getLocalId());
        store.saveBloodSugar(sugar);
        return sugar;
    }

}
