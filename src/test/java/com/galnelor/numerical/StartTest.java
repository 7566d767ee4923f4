package com.galnelor.numerical;

import com.galnelor.numerical.activities.NewMainActivity;
import com.galnelor.numerical.activities.SelectLanguageActivity;
import com.galnelor.numerical.activities.SplashActivity;
import com.galnelor.numerical.utils.AppPreferences;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void firstRunGoesFromSplashToLanguageChoice() {
        launch(SplashActivity.class);
        waitForStarted(SelectLanguageActivity.class);
    }

    @Test
    public void returningUserGoesFromSplashToHome() {
        AppPreferences.getInstance().setLanguageSelected(true);
        launch(SplashActivity.class);
        waitForStarted(NewMainActivity.class);
    }
}
