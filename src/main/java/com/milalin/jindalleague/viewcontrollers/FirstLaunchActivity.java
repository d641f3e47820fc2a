/*
 * Shows the first-run setup: a team list headed by a None entry, plus goal and trivia notification
 * switches. The adapter reports each radio selection through onRadioButtonClicked, which holds the
 * name and position in fields. OK writes those values, the switch states and firstLaunch=false to
 * preferences, then moves to ScheduleActivity. Later clears firstLaunch too but saves no team or
 * switch choice, and continues to ScheduleActivity through a confirmation dialog.
 */
package com.milalin.jindalleague.viewcontrollers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.R;
import com.milalin.jindalleague.adapters.FavTeamAdapter;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.models.TeamCMItem;
import com.milalin.jindalleague.parsepush.ParseUtility;

import java.util.ArrayList;

public class FirstLaunchActivity extends Activity implements FavTeamAdapter.OnRadioButtonClickListener {

    private ListView list = null;
    private Button btnLater;
    private Button btnOk;
    private Context context;
    private SwitchCompat switchGoals;
    private SwitchCompat switchTrivia;
    /**
     * These defaults match the None entry at index 0, so pressing OK without choosing stores None
     * with position 0.
     */
    private String favTeam = "None";
    private int favTeamPosition = 0;

    private ArrayList<TeamCMItem> favTeamNames;
    private FavTeamAdapter favTeamNameItemAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_launch);
        context = this;
        list = (ListView) findViewById(R.id.listView);
        btnLater = (Button) findViewById(R.id.btnLater);
        btnOk = (Button) findViewById(R.id.btnOk);
        switchGoals = (SwitchCompat) findViewById(R.id.switchGoals);
        switchTrivia = (SwitchCompat) findViewById(R.id.switchTrivia);

        favTeamNames = new ArrayList<TeamCMItem>();
        // The None entry is placed first, so database teams occupy positions 1 onward, and the
        // stored position indexes this combined list.
        TeamCMItem noneTeamCMItem = new TeamCMItem("", 0);
        noneTeamCMItem.setTeamName("None");
        favTeamNames.add(0, noneTeamCMItem);
        favTeamNames.addAll(DBUtilities.getTeamListFromDB());

        favTeamNameItemAdapter = new FavTeamAdapter(this, favTeamNames, this);
        list.setAdapter(favTeamNameItemAdapter);


        // SplashActivity writes true to both keys just before opening this screen, so the switches
        // normally start switched on.
        switchGoals.setChecked(PreferencesManager.getBooleanFromPrefForNotificationSettings(context, "goalsSwitchStatus"));
        switchTrivia.setChecked(PreferencesManager.getBooleanFromPrefForNotificationSettings(context, "triviaSwitchStatus"));

        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(context.getResources().getString(R.string.content_later_dialog));
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferencesManager.setBooleanToPref(context, "firstLaunch", false);
                // The team name is trimmed before it is stored, and its list position is stored
                // under a separate key.
                PreferencesManager.setStringToPref(context, "favoriteTeam", favTeam.trim());
                PreferencesManager.setIntegerToPref(context, "favoriteTeamPosition", favTeamPosition);
                PreferencesManager.setBooleanToPref(context, "goalsSwitchStatus", switchGoals.isChecked());
                PreferencesManager.setBooleanToPref(context, "triviaSwitchStatus", switchTrivia.isChecked());

                Intent intent = new Intent(context, ScheduleActivity.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so Back from the schedule does
                // not return here.
                finish();
            }
        });


    }

    private void showDialog(String content) {
        // firstLaunch is cleared as soon as the dialog opens, before the user presses OK, so
        // SplashActivity's callHome will route to the schedule on later starts.
        PreferencesManager.setBooleanToPref(context, "firstLaunch", false);

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
        dialogBuilder.content(content);
        dialogBuilder.positiveText(context.getResources().getString(R.string.ok));

        dialogBuilder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(context, ScheduleActivity.class);
                startActivity(intent);
                finish();
            }
        });

        dialogBuilder.show();

    }

    @Override
    public void onRadioButtonClicked(String textClicked, int positionClicked) {

        this.favTeam = textClicked;
        this.favTeamPosition = positionClicked;

        Log.i("FAV TEAM ADAPTER", "Fav Team " + favTeam);
        Log.i("FAV TEAM ADAPTER", "Fav Team Position " + favTeamPosition);

    }

    /**
     * Registers the receiver that shows incoming push messages as a dialog
     * while this screen is in the foreground; it is unregistered in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ParseUtility.registerForegroundDialogReceiver(this);
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, undoing the registration made in onResume.
        ParseUtility.unRegisterForegroundDialogReceiver(this);
        super.onPause();
    }


}
