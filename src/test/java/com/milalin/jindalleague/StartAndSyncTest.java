/*
 * Robolectric tests of the app's start: the splash screen's sync against the league service, the
 * first-launch club list with its OK and Later buttons, and the schedule's refresh button. Each
 * test starts the app with driver.launch(), reads the activity it returns and calls
 * driver.settle() after clicks. Dialogs are found with latestDialog() or Robolectric's
 * ShadowDialog, and their texts are read from the dialog's decor view. A test that stops the
 * service or rewrites Matches.json puts it back in finally, because all tests share the service
 * and its data file.
 */
package com.milalin.jindalleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.viewcontrollers.FirstLaunchActivity;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;
import com.milalin.jindalleague.viewcontrollers.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start with its first sync, the first-launch setup and the refresh.
 */
public class StartAndSyncTest extends AppTestBase {

    @Test
    public void firstRunShowsVersionSyncsLeagueAndListsTeams() {
        List<String> splashTexts = new ArrayList<>();
        // The listener is registered before launch because launch() returns the later
        // FirstLaunchActivity, so the splash's texts can only be captured while the splash is
        // showing.
        driver.onScreen(activity -> {
            if (activity instanceof SplashActivity) {
                splashTexts.addAll(texts(activity.getWindow().getDecorView()));
            }
        });
        Activity screen = driver.launch();

        assertTrue(splashTexts.contains("v1.0"));
        assertTrue(screen instanceof FirstLaunchActivity);
        ListView teams = (ListView) screen.findViewById(R.id.listView);
        // There are seven rows: six clubs plus the None row at position 0.
        assertEquals(7, teams.getAdapter().getCount());
        // radioTexts reads only the children that are laid out, so this check needs all seven rows
        // to fit on screen.
        assertEquals("[None, Eastfield United, Harbour City, Millbrook Athletic, Northgate Rovers, Riverside Wanderers, Stonebridge Town]",
                radioTexts(teams).toString());
    }

    @Test
    public void startWithServiceDownShowsNetworkErrorDialog() throws Exception {
        // The service is restarted in finally so that later tests find it running.
        AppDriver.stopService();
        try {
            Activity screen = driver.launch();
            assertTrue(screen instanceof SplashActivity);
            assertTrue(latestDialog().isShowing());
            assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("Network Error"));
        } finally {
            AppDriver.restartService();
        }
    }

    @Test
    public void syncWithoutMatchesStaysOnTheSplashWithNetworkErrorDialog() throws Exception {
        File matches = new File(AppDriver.dataDir(), "Matches.json");
        byte[] original = Files.readAllBytes(matches.toPath());
        try {
            // An empty JSON array gives the sync no matches, and the test expects the app to stay
            // on the splash with the same error as when the service is down.
            Files.write(matches.toPath(), "[]".getBytes(StandardCharsets.UTF_8));
            assertTrue(driver.launch() instanceof SplashActivity);
            assertTrue(latestDialog().isShowing());
            assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("Network Error"));
        } finally {
            Files.write(matches.toPath(), original);
        }
    }

    @Test
    public void okSavesTheChosenClubAndSwitchesAndOpensSchedule() {
        Activity firstLaunch = driver.launch();
        ListView teams = (ListView) firstLaunch.findViewById(R.id.listView);
        // Child 2 is Harbour City, which matches the saved position 2 asserted below. The goals
        // switch is clicked once to turn it off, and trivia is left as it starts.
        teams.getChildAt(2).performClick();
        firstLaunch.findViewById(R.id.switchGoals).performClick();
        firstLaunch.findViewById(R.id.btnOk).performClick();

        assertTrue(driver.settle() instanceof ScheduleActivity);
        assertEquals("Harbour City", PreferencesManager.getStringFromPref(firstLaunch, "favoriteTeam"));
        assertEquals(2, PreferencesManager.getIntegerFromPref(firstLaunch, "favoriteTeamPosition", 0));
        assertFalse(PreferencesManager.getBooleanFromPref(firstLaunch, "goalsSwitchStatus"));
        assertTrue(PreferencesManager.getBooleanFromPref(firstLaunch, "triviaSwitchStatus"));
        // firstLaunch is read with the notification-settings getter and is false once OK has been
        // pressed.
        assertFalse(PreferencesManager.getBooleanFromPrefForNotificationSettings(firstLaunch, "firstLaunch"));
    }

    @Test
    @Config(qualifiers = "+h300dp")
    public void chosenClubIsSavedAfterTheListScrolls() {
        Activity firstLaunch = driver.launch();
        ListView teams = (ListView) firstLaunch.findViewById(R.id.listView);
        teams.getChildAt(2).performClick();
        // Scrolled down until Harbour City's row is gone, then back up, so it is bound again.
        teams.setSelection(6);
        driver.settle();
        // This confirms that row 2 really left the screen; without it the test could pass with no
        // rebinding at all.
        assertTrue(teams.getFirstVisiblePosition() > 2);
        teams.setSelection(0);
        driver.settle();
        firstLaunch.findViewById(R.id.btnOk).performClick();

        // Lets the OK click take effect before the preferences are read.
        driver.settle();
        assertEquals("Harbour City", PreferencesManager.getStringFromPref(firstLaunch, "favoriteTeam"));
        assertEquals(2, PreferencesManager.getIntegerFromPref(firstLaunch, "favoriteTeamPosition", 0));
    }

    @Test
    public void laterShowsAHintDialogThenTheSchedule() {
        Activity firstLaunch = driver.launch();
        firstLaunch.findViewById(R.id.btnLater).performClick();
        MaterialDialog dialog = (MaterialDialog) latestDialog();
        assertTrue(joined(dialog.getWindow().getDecorView()).contains("favourite club and notification settings later"));
        // While the hint dialog is up the app stays on the first-launch screen, and only the
        // dialog's positive button moves on.
        assertTrue(driver.settle() instanceof FirstLaunchActivity);

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(driver.settle() instanceof ScheduleActivity);
    }

    @Test
    public void refreshSyncsAgainAndTheOpenListShowsTheChangedScoreAndAddedMatch() throws Exception {
        ScheduleActivity schedule = openSchedule();
        // Both matches of the open day are still unscored at the service, yet the first row shows
        // 0 for each side.
        assertEquals("0|0", scores(schedule));
        ListView list = (ListView) schedule.findViewById(R.id.teamlist);
        assertEquals(2, list.getAdapter().getCount());

        File matches = new File(AppDriver.dataDir(), "Matches.json");
        String original = new String(Files.readAllBytes(matches.toPath()), StandardCharsets.UTF_8);
        try {
            // The first match of the open day (M7) gets a score at the service.
            int m7 = original.indexOf("\"ActualMatchId\": \"7\"");
            String changed = original.substring(0, m7) + original.substring(m7)
                    .replaceFirst("\"Team1Points\": \"\"", "\"Team1Points\": \"3\"")
                    .replaceFirst("\"Team2Points\": \"\"", "\"Team2Points\": \"2\"");
            // and a new match (M13) is added on the same day.
            changed = changed.substring(0, changed.lastIndexOf(']')) + ",{\"_id\": \"m13\", \"Id\": 13, \"ActualMatchId\": \"13\", \"IsActive\": true,"
                    + " \"DateTime\": {\"$date\": \"2027-02-06T20:00:00.000Z\"}, \"_p_EventId\": \"Events$ev1\", \"_p_GroupId\": \"Group$g1\","
                    + " \"_p_RoundId\": \"Round$r1\", \"_p_TeamParticipantId1\": \"TeamParticipant$t3\", \"_p_TeamParticipantId2\": \"TeamParticipant$t6\","
                    + " \"_p_VenueId\": \"Venue$v1\", \"Result\": \"\", \"Team1Points\": \"\", \"Team2Points\": \"\", \"Team1Goals\": \"\", \"Team2Goals\": \"\","
                    + " \"Comments\": \"\", \"_updated_at\": {\"$date\": \"2026-11-23T10:00:00.000Z\"}}]";
            Files.write(matches.toPath(), changed.getBytes(StandardCharsets.UTF_8));

            schedule.findViewById(R.id.refreshImageView).performClick();
            driver.settle();
            assertEquals("3|2", scores(schedule));
            // The list is looked up again after the refresh before it is counted: two matches
            // become three.
            list = (ListView) schedule.findViewById(R.id.teamlist);
            assertEquals(3, list.getAdapter().getCount());
        } finally {
            Files.write(matches.toPath(), original.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void refreshWhileOfflineShowsNetworkErrorDialog() {
        ScheduleActivity schedule = openSchedule();
        // Every network that Robolectric reports is marked disconnected, so the app finds no
        // connection when refresh is pressed.
        for (NetworkInfo network : ((ConnectivityManager) schedule.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        schedule.findViewById(R.id.refreshImageView).performClick();
        driver.settle();
        int networkErrors = 0;
        // Counts the showing dialogs that carry the error text. Exactly one means the refresh
        // raised a single dialog, neither none nor a repeat.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("Network Error")) {
                networkErrors++;
            }
        }
        assertEquals(1, networkErrors);
    }

    /**
     * Only the children that are currently laid out are read, not rows off screen.
     */
    private static List<String> radioTexts(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((RadioButton) list.getChildAt(i).findViewById(R.id.radioButton)).getText().toString());
        }
        return names;
    }

    /** The score of the first row of the open match list. */
    private static String scores(Activity schedule) {
        ListView list = (ListView) schedule.findViewById(R.id.teamlist);
        // Child 0 is the first row on screen, which is the first match only while the list is not
        // scrolled.
        return ((TextView) list.getChildAt(0).findViewById(R.id.PointA)).getText() + "|"
                + ((TextView) list.getChildAt(0).findViewById(R.id.PointB)).getText();
    }
}
