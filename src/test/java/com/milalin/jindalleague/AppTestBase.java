/*
 * Shared setup for the app tests. Before each test it calls startServiceOnCopy and makes a new
 * AppDriver; after each test it resets the app's statics so that state held there is not carried
 * into the next test. Subclasses use openSchedule to get past the first-launch screen,
 * latestDialog to reach dialogs, texts and joined to read views, and idle to run queued
 * main-looper work.
 */
package com.milalin.jindalleague;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Each test runs the app from SplashActivity against the stub data service, on a copy of the
 * sample league.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTestBase {

    protected AppDriver driver;

    @Before
    public void startDriver() throws Exception {
        AppDriver.startServiceOnCopy();
        driver = new AppDriver();
    }

    @After
    public void dropAppStatics() throws Exception {
        AppDriver.resetAppStatics();
    }

    /**
     * Launches the app and passes the first-launch screen with OK.
     */
    protected ScheduleActivity openSchedule() {
        driver.launch().findViewById(R.id.btnOk).performClick();
        // settle returns the activity on screen once the click's work has run; the cast fails if
        // OK led anywhere other than the schedule.
        return (ScheduleActivity) driver.settle();
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static List<String> texts(View view) {
        return AppStart.visibleTexts(view);
    }

    protected static String joined(View view) {
        // Joins with a pipe so that a test can match one string; for example, texts [A, B] give
        // "A|B".
        return String.join("|", texts(view));
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
