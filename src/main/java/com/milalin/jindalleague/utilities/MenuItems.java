/*
 * Swaps the dashboard's fragment for a menu screen and changes the title, gallery and container
 * padding of the activity to match.
 */
package com.milalin.jindalleague.utilities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.milalin.jindalleague.R;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;

/**
 * Opens the screens of the side menu and the action bar in the dashboard's fragment container.
 */
public class MenuItems {

    /**
     * Replaces the container's fragment and sets the action bar title. The circular gallery is
     * hidden while such a screen shows; a tab tap brings it back and adds its fragment again.
     */
    public static void changeFragment(FragmentActivity activity, Fragment fragment, String tag, String title) {
        // commit() only schedules the replace: the new fragment's views exist once the transaction
        // runs, while the title below changes at once.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();

        ((TextView) activity.findViewById(R.id.actionBarTitle)).setText(title);
        activity.findViewById(R.id.circularMenu).setVisibility(View.GONE);
        activity.findViewById(R.id.circularMenuLayout).setVisibility(View.GONE);
        // All four paddings are set to zero so the screen fills the container while the gallery is
        // hidden.
        activity.findViewById(R.id.fragment_container).setPadding(0, 0, 0, 0);

        // Only ScheduleActivity has selectedTab; in any other activity, only the fragment, title
        // and views change.
        if (activity instanceof ScheduleActivity) {
            ((ScheduleActivity) activity).selectedTab = 0;
        }
    }
}
