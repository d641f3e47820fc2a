/*
 * Robolectric tests of the schedule screen's tabs and its full-schedule view. Each test opens the
 * screen with openSchedule(), or chooses a club on the first-launch list and presses OK, and calls
 * driver.settle() after every click or gallery move before it reads views. matches() reads the
 * list's content from its adapter's private matchList field, and fixtures() and
 * fixturesWithScores() turn it into strings such as "NGR-HBC" or "EFU-RSW 0:1". A test that
 * rewrites Matches.json in AppDriver.dataDir() keeps the original bytes and writes them back in
 * finally, because every test shares that file.
 */
package com.milalin.jindalleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.milalin.jindalleague.models.MatchesUIModel;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;
import com.milalin.jindalleague.widgets.CustomGallery;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The Dates, Teams, Venues and Points tabs and the complete schedule.
 */
public class ScheduleTabsTest extends AppTestBase {

    @Test
    public void datesTabOpensOnTheNextMatchDayWithItsMatches() {
        ScheduleActivity schedule = openSchedule();

        assertEquals("DATES", title(schedule));
        // The countryName view is the heading for the tab's chosen item: a day here, a team name
        // in the Teams tab and a stadium in the Venues tab.
        assertEquals("SATURDAY, 06 FEB 2027", text(schedule, R.id.countryName));
        // With no favourite, the tab opens on the next match day and lists both of that day's
        // matches in adapter order.
        assertEquals("[NGR-HBC, EFU-RSW]", fixtures(schedule).toString());

        // Choosing 14 NOV, two days to the left in the gallery.
        CustomGallery dates = (CustomGallery) schedule.findViewById(R.id.circularMenu);
        dates.setSelection(dates.getSelectedItemPosition() - 2);
        driver.settle();
        assertEquals("SATURDAY, 14 NOV 2026", text(schedule, R.id.countryName));
        assertEquals("[NGR-MBA, EFU-SBT]", fixtures(schedule).toString());
    }

    @Test
    public void datesTabOpensOnTheLastMatchDayOnceTheSeasonIsOver() throws Exception {
        // The service holds a season that ended on 3 April 2025.
        File matches = new File(AppDriver.dataDir(), "Matches.json");
        // The file is kept as bytes so that it is restored exactly, even when an assertion fails.
        byte[] original = Files.readAllBytes(matches.toPath());
        try {
            // Every quoted value that begins with either year moves back two years with its month
            // and day unchanged, so no match is left to come.
            Files.write(matches.toPath(), new String(original, StandardCharsets.UTF_8).replace("\"2026-", "\"2024-")
                    .replace("\"2027-", "\"2025-").getBytes(StandardCharsets.UTF_8));
            ScheduleActivity schedule = openSchedule();
            assertEquals("THURSDAY, 03 APR 2025", text(schedule, R.id.countryName));
            assertEquals("[HBC-RSW]", fixtures(schedule).toString());
        } finally {
            Files.write(matches.toPath(), original);
        }
    }

    @Test
    public void teamsTabListsTheChosenTeamsMatchesWithItsOwnScoreFirst() {
        ScheduleActivity schedule = openSchedule();
        schedule.findViewById(R.id.teamTab).performClick();
        driver.settle();

        assertEquals("TEAMS", title(schedule));
        assertEquals("EASTFIELD UNITED", text(schedule, R.id.countryName));
        // Eastfield's four matches, Eastfield always on the left with its own goals.
        assertEquals("[EFU-RSW 0:1, EFU-SBT 3:1, EFU-RSW :, EFU-HBC :]", fixturesWithScores(schedule).toString());

        CustomGallery teams = (CustomGallery) schedule.findViewById(R.id.circularMenu);
        teams.setSelection(teams.getSelectedItemPosition() + 1);
        driver.settle();
        assertEquals("HARBOUR CITY", text(schedule, R.id.countryName));
        // Harbour City has six matches and two are scored. An unplayed match has empty points, so
        // it prints as a bare colon.
        assertEquals("[HBC-NGR 2:1, HBC-MBA 3:0, HBC-NGR :, HBC-MBA :, HBC-EFU :, HBC-RSW :]", fixturesWithScores(schedule).toString());
    }

    @Test
    public void teamsTabPreselectsTheFavouriteTeam() {
        Activity firstLaunch = driver.launch();
        ((ListView) firstLaunch.findViewById(R.id.listView)).getChildAt(2).performClick();
        firstLaunch.findViewById(R.id.btnOk).performClick();
        ScheduleActivity schedule = (ScheduleActivity) driver.settle();

        schedule.findViewById(R.id.teamTab).performClick();
        driver.settle();
        // Without a favourite this tab opens on Eastfield United, as the previous test shows, so
        // this heading shows that the saved favourite is used.
        assertEquals("HARBOUR CITY", text(schedule, R.id.countryName));
    }

    @Test
    public void venuesTabShowsStadiumCountryCapacityAndItsMatches() {
        ScheduleActivity schedule = openSchedule();
        schedule.findViewById(R.id.venueTab).performClick();
        driver.settle();

        assertEquals("VENUES", title(schedule));
        assertEquals("NORTHGATE PARK", text(schedule, R.id.countryName));
        assertEquals("Northgate Rovers | Capacity: 12500", text(schedule, R.id.venueDetails));
        assertEquals("[NGR-MBA, MBA-HBC, NGR-HBC, HBC-RSW]", fixtures(schedule).toString());
    }

    @Test
    @Config(qualifiers = "+h400dp")
    public void pointsTabShowsTheGroupsRankedAndScrollsToTheFavourite() {
        Activity firstLaunch = driver.launch();
        ((ListView) firstLaunch.findViewById(R.id.listView)).getChildAt(5).performClick();
        firstLaunch.findViewById(R.id.btnOk).performClick();
        ScheduleActivity schedule = (ScheduleActivity) driver.settle();
        schedule.findViewById(R.id.pointsTab).performClick();
        driver.settle();

        assertEquals("POINTS TABLE", title(schedule));
        ListView table = (ListView) schedule.findViewById(R.id.pointsExpListView);
        List<String> rows = new ArrayList<>();
        // Each row is built fresh with getView and a null convertView, so rows off screen are
        // included too. A row whose group-name text is not empty is a group header and is recorded
        // as "Table".
        for (int i = 0; i < table.getCount(); i++) {
            View row = table.getAdapter().getView(i, null, table);
            rows.add(((TextView) row.findViewById(R.id.txtGroupName_PointsFragment)).getText().length() > 0 ? "Table"
                    : ((TextView) row.findViewById(R.id.teamPointsTextView)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txtPointsHeader_PointsFragment)).getText());
        }
        // The table has two groups of three, each ranked by points from highest down. The
        // favourite is at position 5, after the second header at position 4.
        assertEquals("[Table, Harbour City 6, Northgate Rovers 1, Millbrook Athletic 1,"
                + " Table, Riverside Wanderers 6, Eastfield United 3, Stonebridge Town 0]", rows.toString());
        // On a short screen the list is scrolled down to Riverside Wanderers, the favourite.
        assertTrue(table.getFirstVisiblePosition() > 1);
        // A first visible position above 1 means the first group's top is scrolled away. A last
        // visible position of at least 5 means Riverside Wanderers' row is shown.
        assertTrue(table.getLastVisiblePosition() >= 5);
    }

    @Test
    public void scheduleButtonShowsEveryMatchFromTheNextOne() {
        ScheduleActivity schedule = openSchedule();
        schedule.findViewById(R.id.viewScheduleImageView).performClick();
        driver.settle();

        assertEquals("SCHEDULE", title(schedule));
        ListView list = (ListView) schedule.findViewById(R.id.teamlist);
        // The season has twelve matches. Position 6, the seventh match, is the first one still to
        // come, so the list is scrolled to it rather than starting at the top.
        assertEquals(12, list.getCount());
        assertEquals(6, list.getFirstVisiblePosition());
        assertEquals(View.GONE, schedule.findViewById(R.id.circularMenu).getVisibility());
        assertTrue(fixtures(schedule).contains("HBC-RSW"));
    }

    static String title(Activity schedule) {
        return text(schedule, R.id.actionBarTitle);
    }

    /**
     * If no view has the id this throws NullPointerException, and if the view is not a TextView it
     * throws ClassCastException; either fails the test.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every listed match as its left and right team codes. */
    static List<String> fixtures(Activity schedule) {
        List<String> fixtures = new ArrayList<>();
        for (MatchesUIModel match : matches(schedule)) {
            fixtures.add(match.getLeftTeamCountryCode() + "-" + match.getRightTeamCountryCode());
        }
        return fixtures;
    }

    /**
     * Appends the points of the left and right teams, so an unplayed match gives "EFU-RSW :".
     */
    private static List<String> fixturesWithScores(Activity schedule) {
        List<String> fixtures = new ArrayList<>();
        for (MatchesUIModel match : matches(schedule)) {
            fixtures.add(match.getLeftTeamCountryCode() + "-" + match.getRightTeamCountryCode() + " "
                    + match.getTeam1Point() + ":" + match.getTeam2Point());
        }
        return fixtures;
    }

    @SuppressWarnings("unchecked")
    static List<MatchesUIModel> matches(Activity schedule) {
        ListAdapter adapter = ((ListView) schedule.findViewById(R.id.teamlist)).getAdapter();
        try {
            java.lang.reflect.Field field = adapter.getClass().getDeclaredField("matchList");
            field.setAccessible(true);
            return (List<MatchesUIModel>) field.get(adapter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
