/*
 * Turns the model's grouped team list into rows of a points table for a list view. getCount and
 * getView both read the same list from the model, so the row count and the row content come from
 * one source. getView reuses recycled rows through a ViewHolder kept in the view's tag, then picks
 * a layout by asking each item whether it is a section. Team rows take their flag, name and
 * statistics from the item's team point model. The last row also shows a trailing spacer.
 */
package com.milalin.jindalleague.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.milalin.jindalleague.R;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.models.points.GroupItemInterface;
import com.milalin.jindalleague.models.points.GroupListItem;
import com.milalin.jindalleague.models.points.GroupSectionItem;
import com.milalin.jindalleague.models.points.PointsUIModel;
import com.milalin.jindalleague.utilities.Utility;

/**
 * Each row is inflated from one layout holding the group, team, knockout and spacer containers,
 * and getView picks which of them to show.
 */
public class PointsListAdaptor extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, so getCount and getView see the list as it is when they run, not a copy
     * taken at construction.
     */
    private PointsUIModel pointsUIModel;
    /**
     * Read once in the constructor from the preference stored under "favoriteTeam", so a later
     * change to that preference is not seen by an existing adapter.
     */
    public String favTeamName;

    public PointsListAdaptor(Activity activity, PointsUIModel pointsUIModel) {
        this.context = activity;
        this.pointsUIModel = pointsUIModel;
        inflater = LayoutInflater.from(context);
        favTeamName = PreferencesManager.getStringFromPref(context, "favoriteTeam");
    }

    @Override
    public int getCount() {
        // The count includes section items as well as team rows, because getView indexes the same
        // list.
        return pointsUIModel.getTeamsWithGroup().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so code that asks the adapter for an item gets nothing back and must read
        // the model's list by position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are only stable while the list keeps its order.
        return position;
    }

    /**
     * ViewHolder of  PointList
     */
    private static class ViewHolder {

        /**
         * Holds the lookups from findViewById so a recycled row can be rebound without searching
         * the view tree again.
         */
        LinearLayout groupHeaderLinear;
        LinearLayout groupItemLinear;
        TextView groupNameTxt;
        ImageView teamFlagImg;
        TextView teamNameTxt;
        TextView playedTxt;
        TextView wonTxt;
        TextView drawTxt;
        TextView lostTxt;
        TextView gaTxt;
        TextView gfTxt;
        TextView pointsTxt;
        TextView rankTxt;
        TableLayout emptyView;

        LinearLayout knockoutItemLinear, knockoutHeaderLinear;
        TextView roundName_txt;
        ImageView teamFlagLeft_img;
        ImageView teamResultLeft_img;
        TextView teamNameLeft_txt;
        TextView teamGoalLeft_txt;

        ImageView teamFlagRight_img;
        ImageView teamResultRight_img;
        TextView teamNameRight_txt;
        TextView teamGoalRight_txt;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters from the XML are not
            // applied against the list.
            convertView = inflater.inflate(R.layout.pointfragment_list_item, null);
            viewHolder = new ViewHolder();

            viewHolder.groupHeaderLinear = (LinearLayout) convertView.findViewById(R.id.groupHeaderLinear);
            viewHolder.groupItemLinear = (LinearLayout) convertView.findViewById(R.id.groupItemLinear);

            viewHolder.groupNameTxt = (TextView) convertView.findViewById(R.id.txtGroupName_PointsFragment);
            viewHolder.teamFlagImg = (ImageView) convertView.findViewById(R.id.pointsFlagImageView);
            viewHolder.teamNameTxt = (TextView) convertView.findViewById(R.id.teamPointsTextView);
            viewHolder.playedTxt = (TextView) convertView.findViewById(R.id.matchesPlayedTextView);
            viewHolder.wonTxt = (TextView) convertView.findViewById(R.id.matchesWonTextView);
            viewHolder.drawTxt = (TextView) convertView.findViewById(R.id.matchesDrawTextView);
            viewHolder.lostTxt = (TextView) convertView.findViewById(R.id.matchesLostTextView);
            viewHolder.gaTxt = (TextView) convertView.findViewById(R.id.txtGAHeader_PointsFragment);
            viewHolder.gfTxt = (TextView) convertView.findViewById(R.id.matchesgoalsPlayedTextView);
            viewHolder.pointsTxt = (TextView) convertView.findViewById(R.id.txtPointsHeader_PointsFragment);
            viewHolder.rankTxt = (TextView) convertView.findViewById(R.id.txtRankHeader_PointsFragment);

            viewHolder.knockoutItemLinear = (LinearLayout)convertView.findViewById(R.id.knockout_list_item_linear);
            viewHolder.knockoutHeaderLinear = (LinearLayout)convertView.findViewById(R.id.knockout_section_linear);
            viewHolder.roundName_txt = (TextView)convertView.findViewById(R.id.knockout_match_nameTxt);
            viewHolder.teamFlagLeft_img = (ImageView)convertView.findViewById(R.id.team_left_flag_imageview);
            viewHolder.teamFlagRight_img = (ImageView)convertView.findViewById(R.id.team_right_flag_imageview);
            viewHolder.teamResultLeft_img = (ImageView)convertView.findViewById(R.id.team_left_result_imageview);
            viewHolder.teamResultRight_img = (ImageView)convertView.findViewById(R.id.team_right_result_imageview);
            viewHolder.teamNameLeft_txt = (TextView)convertView.findViewById(R.id.team_left_name_textview);
            viewHolder.teamNameRight_txt = (TextView)convertView.findViewById(R.id.team_right_name_textview);
            viewHolder.teamGoalLeft_txt = (TextView)convertView.findViewById(R.id.team_left_goal_textview);
            viewHolder.teamGoalRight_txt = (TextView)convertView.findViewById(R.id.team_right_goal_textview);

            viewHolder.emptyView = (TableLayout) convertView.findViewById(R.id.emptyView);
            // Storing the holder in the tag is what the else branch relies on, so every row view
            // reaching that branch must have passed through here first.
            convertView.setTag(viewHolder);
        }
         else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reset before binding because a recycled view may have been the last row earlier and
        // still show its spacer.
        viewHolder.emptyView.setVisibility(View.GONE);
        GroupItemInterface item = pointsUIModel.getTeamsWithGroup().get(position);
        Log.d("positon adapter", "point list adapter" + position);
        // The branch decides the cast below, so an item that is not a section must be a
        // GroupListItem or the cast throws a ClassCastException.
        if (item.isSection()) {
            GroupSectionItem groupSectionItem = (GroupSectionItem)item;
            // Both branches set the visibility of all four containers, so a recycled view never
            // keeps the layout of the row type it showed before.
            viewHolder.groupItemLinear.setVisibility(View.GONE);
            viewHolder.groupHeaderLinear.setVisibility(View.GONE);
            viewHolder.knockoutHeaderLinear.setVisibility(View.GONE);
            viewHolder.knockoutItemLinear.setVisibility(View.GONE);
            // The text is fixed and not taken from the section item, so every section row shows
            // the same label.
            viewHolder.groupNameTxt.setText("Table");
            viewHolder.groupNameTxt.setBackgroundColor(context.getResources().getColor(R.color.form_placeholder_color));
        } else {


            GroupListItem groupListItem = (GroupListItem)item;
            viewHolder.groupItemLinear.setVisibility(View.VISIBLE);
            viewHolder.groupHeaderLinear.setVisibility(View.GONE);
            viewHolder.knockoutHeaderLinear.setVisibility(View.GONE);
            viewHolder.knockoutItemLinear.setVisibility(View.GONE);
            // The same resource lookup is run here, again in the test and once more in the else
            // branch, so a team row with a matching flag does the name-to-id search three times.
            Log.i("CIRCULAR GALLERY", "Background Point " + Utility.getResourceId(context, groupListItem.getTeamPointModel().getFlagImage(), "drawable", context.getPackageName()));
            // fall back to the default flag when no drawable matches the team's flag name
            if(Utility.getResourceId(context, groupListItem.getTeamPointModel().getFlagImage(), "drawable", context.getPackageName())==0)
            {
                // A lookup result of 0 means the flag name matched no drawable in this package,
                // for example a blank or misspelled name.
                viewHolder.teamFlagImg.setImageResource(R.drawable.def_s);
            }
            else
            {
                viewHolder.teamFlagImg.setImageResource(Utility.getResourceId(context, groupListItem.getTeamPointModel().getFlagImage(), "drawable", context.getPackageName()));
            }
            viewHolder.teamNameTxt.setText(groupListItem.getTeamPointModel().getName());
            // Each statistic is passed straight to setText, so how it displays depends on the type
            // the getter returns.
            viewHolder.playedTxt.setText(groupListItem.getTeamPointModel().getMatchesPlayed());
            viewHolder.wonTxt.setText(groupListItem.getTeamPointModel().getMatchesWon());
            viewHolder.drawTxt.setText(groupListItem.getTeamPointModel().getMatchesDraw());
            viewHolder.lostTxt.setText(groupListItem.getTeamPointModel().getMatchesLost());
            viewHolder.gaTxt.setText(groupListItem.getTeamPointModel().getGa());
            viewHolder.gfTxt.setText(groupListItem.getTeamPointModel().getGf());
            viewHolder.pointsTxt.setText(groupListItem.getTeamPointModel().getPoints());
            viewHolder.rankTxt.setText(groupListItem.getTeamPointModel().getRank());
        }
            // show the spacer only below the last row
            if (position == pointsUIModel.getTeamsWithGroup().size() - 1) {
                viewHolder.emptyView.setVisibility(View.VISIBLE);
            } else {
                // This repeats the reset made before binding, so the row still ends with the
                // spacer hidden if that earlier reset is removed.
                viewHolder.emptyView.setVisibility(View.GONE);
            }

        return convertView;
    }
}
