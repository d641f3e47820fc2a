/*
 * Shows teams as a single-choice radio list for picking a favourite, and reports the chosen team
 * name and row through OnRadioButtonClickListener. The selected row starts from the
 * "favoriteTeamPosition" preference, which defaults to 0. That row is reported every time it is
 * bound, not only on clicks. Every radio button that gets inflated is kept in radioButtons, so a
 * click can uncheck all the others before checking its own.
 */
package com.milalin.jindalleague.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.milalin.jindalleague.R;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.models.TeamCMItem;
import com.milalin.jindalleague.utilities.Utility;

import java.util.ArrayList;

public class FavTeamAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater = null;
    private ViewHolder viewHolder = null;
    /**
     * Row currently checked. getView checks only this row, and a click moves it.
     */
    private int mSelectedPosition = -1;
    private String favTeam = "";

    /**
     * Teams offered as favourite choices
     */
    private ArrayList<TeamCMItem> favTeamName;
    /**
     * Grows by one for each inflated row view, not for each bind, so it holds each row view's
     * button once.
     */
    private ArrayList<RadioButton> radioButtons;
    private OnRadioButtonClickListener onRadioButtonClickListener;

    private static final String TAG = "FavTeamAdapter";

    /**
     * @param context        Activity reference
     * @param favTeamName List of teams
     */
    public FavTeamAdapter(Context context, ArrayList<TeamCMItem> favTeamName, OnRadioButtonClickListener onRadioButtonClickListener) {
        this.context = context;
        this.favTeamName = favTeamName;
        // When nothing is stored, the default 0 selects the first row, and its name is reported as
        // soon as that row is displayed.
        this.mSelectedPosition = PreferencesManager.getIntegerFromPref(this.context, "favoriteTeamPosition", 0);
        this.favTeam = PreferencesManager.getStringFromPref(this.context, "favoriteTeam");
        this.radioButtons = new ArrayList<>();
        this.onRadioButtonClickListener = onRadioButtonClickListener;
    }

    @Override
    public int getCount() {
        return favTeamName.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; callers get team names through the listener instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.fav_team_item, null);
            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
            radioButtons.add(viewHolder.radioButton);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TeamCMItem teamCMItem = favTeamName.get(position);

        viewHolder.radioButton.setText(teamCMItem.getTeamName());

        // Each time the selected row is bound, the listener is called with that row's team name,
        // not only on clicks.
        if (mSelectedPosition != position) {
            viewHolder.radioButton.setChecked(false);
        } else {
            viewHolder.radioButton.setChecked(true);
            onRadioButtonClickListener.onRadioButtonClicked(teamCMItem.getTeamName(), mSelectedPosition);
        }

        try {
            // A row labelled "None" (any case) gets a fixed icon. Other rows look up a drawable
            // named after the lower-cased team code plus "_s", so "abc" becomes "abc_s", or the
            // default flag def_s when there is none.
            if(viewHolder.radioButton.getText().toString().equalsIgnoreCase("None")) {
                viewHolder.radioButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icn_none), null, context.getResources().getDrawable(R.drawable.btn_radio_favorite), null);
            }
            else {
                int flagId = Utility.getResourceId(context, teamCMItem.getTeamCode().toLowerCase()+"_s", "drawable", context.getPackageName());
                viewHolder.radioButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(flagId == 0 ? R.drawable.def_s : flagId), null, context.getResources().getDrawable(R.drawable.btn_radio_favorite), null);
            }
        } catch(Exception e) {
            // If the icon lookup fails, the error is printed and the button keeps whatever
            // drawables it already had.
            e.printStackTrace();
        }

        // Set on every bind, so a recycled button reports the row it now shows rather than the one
        // it was created for.
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every tracked button, including those in rows that are off screen. Each
                // button sits in its own row view, so nothing else unchecks the others.
                for (int i = 0; i < radioButtons.size(); i++) {
                    if (radioButtons.get(i) != null && radioButtons.get(i).isChecked()) {
                        radioButtons.get(i).setChecked(false);
                    }
                }
                ((RadioButton) v).setChecked(true);
                mSelectedPosition = position;
                // Reports the clicked button's label, which getView set to the team name.
                onRadioButtonClickListener.onRadioButtonClicked(((RadioButton) v).getText().toString(), mSelectedPosition);
            }
        });

        return convertView;
    }

    /*
     * Cached reference to lay out items for a faster scrolling
     */
    private static class ViewHolder {
        RadioButton radioButton;
    }

    /**
     * Called with the team name and row index, both on clicks and whenever the selected row is
     * bound.
     */
    public interface OnRadioButtonClickListener {
        void onRadioButtonClicked(String teamName, int selectedPosition);
    }
}
