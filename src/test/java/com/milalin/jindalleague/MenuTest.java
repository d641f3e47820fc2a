/*
 * Drives the side menu and the schedule screen's other controls, and checks what each one leaves
 * behind: drawer state, saved preferences, the loaded page, started intents and dialogs. Each test
 * starts from openSchedule. Menu items are clicked through menuItem, which clicks the row at a
 * fixed position and then settles. Intents the app starts are read back one at a time from the
 * application shadow through nextStartedActivity. The test that edits the data file writes its
 * original bytes back in a finally block.
 */
package com.milalin.jindalleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The side menu and its items, the club dialog, Back and the ad bar.
 */
public class MenuTest extends AppTestBase {

    /**
     * Row positions in the nine-row side menu list. Position 3 is not used here; PushMessagesTest
     * uses it for the Notification Center. If the menu order changes, these constants must change
     * with it.
     */
    private static final int REMOVE_ADS = 0, FAVOURITE_CLUB = 1, FEATURED = 2, NOTIFICATION_SETTINGS = 4,
            SHARE = 5, RATE = 6, FEEDBACK = 7, ABOUT = 8;

    @Test
    public void menuButtonOpensAndClosesTheSideMenu() {
        ScheduleActivity schedule = openSchedule();
        DrawerLayout drawer = (DrawerLayout) schedule.findViewById(R.id.drawer_layout);
        View menuButton = schedule.findViewById(R.id.menuDrawerImageView);

        // The same button toggles the drawer: the first click opens it on the right-hand edge and
        // the second closes it, each checked after settle.
        menuButton.performClick();
        driver.settle();
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        assertEquals(9, ((ListView) schedule.findViewById(R.id.menu_drawer)).getCount());

        menuButton.performClick();
        driver.settle();
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void removeAdsRunsThePurchaseFlowWhichEndsUnpaidAndAdsStay() {
        ScheduleActivity schedule = openSchedule();
        View adView = schedule.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Ad", ScheduleTabsTest.text(schedule, R.id.adView));

        // The purchase flow ends without a purchase, so the purchased flag stays false, the ad
        // view stays visible and the menu keeps all nine rows, the Remove Ads row included.
        menuItem(schedule, REMOVE_ADS);
        assertFalse(PreferencesManager.isPurchased(schedule));
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(9, ((ListView) schedule.findViewById(R.id.menu_drawer)).getCount());
    }

    @Test
    public void adBarIsHiddenOncePurchased() {
        // The flag is set before launch, so the schedule must read it when it starts and hide the
        // ad bar with GONE rather than INVISIBLE.
        PreferencesManager.setPurchased(RuntimeEnvironment.getApplication(), true);
        ScheduleActivity schedule = openSchedule();
        assertEquals(View.GONE, schedule.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void favouriteClubDialogSavesTheChosenClubOnOk() {
        ScheduleActivity schedule = openSchedule();
        menuItem(schedule, FAVOURITE_CLUB);
        MaterialDialog dialog = (MaterialDialog) latestDialog();
        assertEquals("Select Favourite Club", dialog.getTitleView().getText().toString());
        ListView clubs = (ListView) dialog.getCustomView();
        // Row 4 of the club list is expected to be Northgate Rovers. The click goes to the row's
        // radio button, and the choice is saved only when the positive button is pressed.
        clubs.getChildAt(4).findViewById(R.id.radioButton).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals("Northgate Rovers", PreferencesManager.getStringFromPref(schedule, "favoriteTeam"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void featuredProductsShowsTheProductsPage() {
        ScheduleActivity schedule = openSchedule();
        menuItem(schedule, FEATURED);
        assertEquals("FEATURED PRODUCTS", ScheduleTabsTest.title(schedule));
        // The page fragment's root view is itself the WebView, and its shadow reports the last URL
        // loaded into it.
        View page = schedule.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertEquals("http://www.studio.example/products", shadowOf((WebView) page).getLastLoadedUrl());
    }

    @Test
    public void notificationSettingsDialogSavesTheSwitchesOnOk() {
        ScheduleActivity schedule = openSchedule();
        menuItem(schedule, NOTIFICATION_SETTINGS);
        MaterialDialog dialog = (MaterialDialog) latestDialog();
        SwitchCompat goals = (SwitchCompat) dialog.getCustomView().findViewById(R.id.switchGoals);
        // Goals starts switched on; one click turns it off. OK must save it as false and leave the
        // untouched trivia switch true.
        assertTrue(goals.isChecked());
        goals.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertFalse(PreferencesManager.getBooleanFromPref(schedule, "goalsSwitchStatus"));
        assertTrue(PreferencesManager.getBooleanFromPref(schedule, "triviaSwitchStatus"));
    }

    @Test
    public void shareStartsAChooserWithTheShareText() {
        ScheduleActivity schedule = openSchedule();
        // The device has one app that shares text.
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.example.messenger";
        messenger.activityInfo.name = "com.example.messenger.ShareActivity";
        // Registering this resolve info for a plain-text ACTION_SEND makes the package manager
        // return the messenger, so the inner intent is expected to name its package.
        shadowOf(schedule.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);

        menuItem(schedule, SHARE);
        Intent share = nextStartedActivity();
        // The share is wrapped in a chooser, and the intent actually sent is the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.messenger", sent.getPackage());
        assertEquals(schedule.getString(R.string.share_msg), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateThisAppStartsAChooserForTheStorePage() {
        ScheduleActivity schedule = openSchedule();
        menuItem(schedule, RATE);
        Intent rate = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, rate.getAction());
        Intent view = rate.getParcelableExtra(Intent.EXTRA_INTENT);
        // The inner intent's data must equal the play_store_url string resource.
        assertEquals(schedule.getString(R.string.play_store_url), view.getDataString());
    }

    @Test
    public void sendFeedbackStartsAnEmailWithTheVersion() {
        ScheduleActivity schedule = openSchedule();
        menuItem(schedule, FEEDBACK);
        Intent mail = nextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:appfeedback@studio.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("v1.0"));
        // Besides the mailto data and the subject, the email intent must carry NEW_TASK.
        assertTrue((mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void tenthLaunchShowsTheRatePrompt() {
        // Seeding launch_count at 9 makes this launch the tenth. The prompt is an AlertDialog, so
        // it is read through ShadowAlertDialog rather than latestDialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_app", 0).edit().putLong("launch_count", 9).commit();
        openSchedule();
        assertEquals("Rate This App", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aboutDialogShowsTheVersionAndCloses() {
        ScheduleActivity schedule = openSchedule();
        menuItem(schedule, ABOUT);
        Dialog about = latestDialog();
        assertTrue(texts(about.getWindow().getDecorView()).contains("Version 1.0"));
        // The about dialog closes through its own cancel image, not through a dialog action
        // button.
        about.findViewById(R.id.about_us_cancel_image_view).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void tappingATeamFlagOpensTheClubDialog() {
        ScheduleActivity schedule = openSchedule();
        ListView list = (ListView) schedule.findViewById(R.id.teamlist);
        // Row 0's right-hand flag belongs to Harbour City, and its club dialog shows the name in
        // capitals.
        list.getChildAt(0).findViewById(R.id.teamFlagRight).performClick();
        Dialog club = latestDialog();
        assertTrue(club.isShowing());
        assertTrue(texts(club.getWindow().getDecorView()).contains("HARBOUR CITY"));
    }

    @Test
    public void clubDialogShowsTheKnownClubsNicknameAndManager() throws Exception {
        // Edits the data file in place, swapping the first club's name for one the app holds a
        // nickname and manager for. The original bytes are written back in finally so that later
        // tests read the unchanged sample data.
        File teams = new File(AppDriver.dataDir(), "TeamParticipant.json");
        byte[] original = Files.readAllBytes(teams.toPath());
        try {
            Files.write(teams.toPath(), new String(original, StandardCharsets.UTF_8)
                    .replace("\"Name\": \"Harbour City\"", "\"Name\": \"West Ham United\"").getBytes(StandardCharsets.UTF_8));
            ScheduleActivity schedule = openSchedule();
            ListView list = (ListView) schedule.findViewById(R.id.teamlist);
            list.getChildAt(0).findViewById(R.id.teamFlagRight).performClick();
            Dialog club = latestDialog();
            assertEquals("The Hammers", ((TextView) club.findViewById(R.id.txtViewClubNickName)).getText().toString());
            assertEquals("Slaven Bilic", ((TextView) club.findViewById(R.id.txtViewClubManager)).getText().toString());
        } finally {
            Files.write(teams.toPath(), original);
        }
    }

    @Test
    public void backShowsTheExitDialogAndNoStays() {
        ScheduleActivity schedule = openSchedule();
        // Back on the schedule asks to exit; the negative action must dismiss the dialog and leave
        // the activity running.
        schedule.onBackPressed();
        MaterialDialog exit = (MaterialDialog) latestDialog();
        assertEquals("Exit", exit.getTitleView().getText().toString());
        exit.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(exit.isShowing());
        assertFalse(schedule.isFinishing());
    }

    private void menuItem(Activity schedule, int position) {
        ListView menu = (ListView) schedule.findViewById(R.id.menu_drawer);
        // getView builds the row without a recycled view, and the position doubles as the item id.
        // performItemClick calls the list's item-click listener as a tap would, and settle then
        // runs the work it queued.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        driver.settle();
    }

    private static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
