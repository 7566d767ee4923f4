/*
 * Launches screens and dialogs directly and checks that each shows, since nothing else in the app
 * opens them. The tab test clicks each tab and compares the class of the fragment at
 * `main.currentTab` against a parallel array. It then posts a `HistoryAllEvent` on the default
 * `EventBus` and checks that the tab switches.
 */
package com.galnelor.numerical;

import android.view.Gravity;
import android.view.View;

import com.galnelor.numerical.activities.GuideActivity;
import com.galnelor.numerical.activities.HttpActivity;
import com.galnelor.numerical.activities.MainActivity;
import com.galnelor.numerical.bean.HistoryAllEvent;
import com.galnelor.numerical.fragments.CalendarFragment;
import com.galnelor.numerical.fragments.RealTimeInfoFragment;
import com.galnelor.numerical.fragments.SettingsFragment;
import com.galnelor.numerical.fragments.StaticsFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import app.ui.DisclaimerDialog;
import app.ui.RatePopup;
import app.ui.WarningDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older screens that no route of the app opens still open and do their work. */
public class OldScreensTest extends AppTest {

    @Test
    public void guideLeadsToTheTabbedHomeWhoseTabsShowTheirFragments() {
        GuideActivity guide = launch(GuideActivity.class).get();
        // The guide's start button starts `MainActivity`, which is then launched on its own for
        // the tab checks.
        guide.binding.startButton.performClick();
        waitForStarted(MainActivity.class);

        MainActivity main = launch(MainActivity.class).get();
        View[] tabs = {main.binding.tab0, main.binding.tab1, main.binding.tab2, main.binding.tab3};
        Class<?>[] shown = {StaticsFragment.class, CalendarFragment.class, RealTimeInfoFragment.class,
                SettingsFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            // The idle lets the fragment transaction finish, so the fragment has a view when it is
            // checked.
            idle(500);
            assertEquals(shown[i], main.fragments[main.currentTab].getClass());
            assertNotNull(main.fragments[main.currentTab].getView());
        }
        // "View all" on the statistics tab moves the home to the calendar tab.
        main.binding.tab0.performClick();
        idle(500);
        EventBus.getDefault().post(new HistoryAllEvent());
        idle(500);
        assertEquals(CalendarFragment.class, main.fragments[main.currentTab].getClass());
    }

    @Test
    public void webPageAndDialogsOpen() {
        launch(HttpActivity.class);
        MainActivity main = launch(MainActivity.class).get();
        // The dialogs are built with null as their second argument.
        DisclaimerDialog disclaimer = new DisclaimerDialog(main, null);
        disclaimer.show();
        WarningDialog warning = new WarningDialog(main, null);
        warning.show();
        RatePopup rate = new RatePopup(main);
        rate.showAtLocation(main.binding.getRoot(), Gravity.BOTTOM, 0, 0);
        idle(500);
        // All three must be showing together, so opening one does not close another.
        assertTrue(disclaimer.isShowing() && warning.isShowing() && rate.isShowing());
    }
}
