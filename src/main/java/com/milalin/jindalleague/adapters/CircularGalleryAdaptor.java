/*
 * Feeds a circular menu whose items depend on the tab stored under the "selectedtab" preference: 1
 * shows dates, 2 teams, 3 venues and 4 points teams. getCount reports Integer.MAX_VALUE, and each
 * position is folded back into the current list with a modulo, so the menu seems endless. getView
 * recomputes the static listLength and EXTRA for the current tab on every call. getItem and
 * getItemId then fold positions by that shared value, which any instance may have written last.
 * updateDateList swaps all four lists at once and refreshes.
 */
package com.milalin.jindalleague.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.jindalleague.R;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.models.DateCMItem;
import com.milalin.jindalleague.models.TeamCMItem;
import com.milalin.jindalleague.utilities.Utility;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;

import java.util.ArrayList;

public class CircularGalleryAdaptor extends BaseAdapter {

	private ArrayList<String> venueCMList = new ArrayList<String>();
	private ArrayList<DateCMItem> dateCMList = new ArrayList<DateCMItem>();
	private ArrayList<TeamCMItem> pointsCMList = new ArrayList<TeamCMItem>();
	private ArrayList<TeamCMItem> teamCMList = new ArrayList<TeamCMItem>();
	private Context context;
	private int circularMenuSelectedItemPosition;
	/**
	 * Static, so all instances share it. The constructor writes it, and so does every call to
	 * getView.
	 */
	public static int listLength;
	/**
	 * Set to the count from Utility.getExtraForCircularMenu plus listLength.
	 */
	public static int EXTRA;
	private int displayExtraCount;


	public CircularGalleryAdaptor(Context context, ArrayList<TeamCMItem> teamCMList, ArrayList<DateCMItem> dateCMList, ArrayList<String> venueCMList, ArrayList<TeamCMItem> pointsCMList,
		int circularMenuSelectedItemPosition) {
		this.context = context;

		// A null argument keeps the empty list, so no list field is null right after construction.
		if(venueCMList != null) {
			this.venueCMList = venueCMList;
		}
		if(dateCMList != null) {
			this.dateCMList = dateCMList;
			// The highlighted index is taken only when a date list is given; otherwise it stays 0.
			this.circularMenuSelectedItemPosition = circularMenuSelectedItemPosition;
		}
		if(pointsCMList != null) {
			this.pointsCMList = pointsCMList;
		}
		if(teamCMList != null) {
			this.teamCMList = teamCMList;
		}
		displayExtraCount = Utility.getExtraForCircularMenu(context);
		try {
			// This reads the parameter, not the field, so a null team list throws here. The empty
			// catch then leaves listLength and EXTRA as they were.
			listLength = teamCMList.size();
			EXTRA = displayExtraCount + listLength;
		} catch(Exception e){

		}
	}

	@Override
	public int getCount() {
		// Effectively endless; real positions come from folding. With 5 items, position 12 becomes
		// 12 % 5 = 2.
		return Integer.MAX_VALUE;
	}

	/**
	 * Returns the folded index as an Integer, not the list element. When listLength is 0 the
	 * position comes back unchanged.
	 */
	public Object getItem(int position) {
		if(position >= listLength && listLength != 0) {
			position = position % listLength;
		}
		return position;
	}

	public long getItemId(int position) {
		if(position >= listLength && listLength != 0) {
			position = position % listLength;
		}
		return position;
	}

	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) {

		System.out.println("children count  : " + parent.getChildCount());

		// Reset so that a tab value outside 1 to 4 leaves it at 0. In that case no view is
		// inflated, and convertView, possibly null, is returned.
		listLength = 0;

		switch(PreferencesManager.getIntegerFromPref(context, "selectedtab", 1)) {

			case 1:
				if(dateCMList != null) {
					listLength = dateCMList.size();
				} else {
					// Reachable only after updateDateList has passed in a null list, since the
					// constructor never stores null.
					return null;
				}

				break;


			case 2:
				if(teamCMList != null) {
					listLength = teamCMList.size();
				} else{
					return null;
				}
				break;
			case 3:
				if(venueCMList != null) {
					listLength = venueCMList.size();
				} else {
					return null;
				}
				break;
			case 4:
				if(pointsCMList != null) {
					listLength = pointsCMList.size();
				} else {
					return null;
				}
				break;
		}

		EXTRA = displayExtraCount + listLength;
		// Folds the position into the current tab's list. With an empty list the position stays
		// unfolded, and the size checks below skip binding, so the row is left blank.
		if(position >= listLength && listLength != 0) {
			position = position % listLength;
		}

		switch(PreferencesManager.getIntegerFromPref(context, "selectedtab", 1)) {

			case 1:
				DateViewHolder dateViewHolder;
				// A recycled view is taken to carry the holder type of the current tab, because
				// its tag is cast without any check.
				if(convertView == null) {
					LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = vi.inflate(R.layout.cm_item_date, parent, false);

					dateViewHolder = new DateViewHolder();
					dateViewHolder.date = (TextView) convertView.findViewById(R.id.dateTextView);
					dateViewHolder.month = (TextView) convertView.findViewById(R.id.monthTextView);

					convertView.setTag(dateViewHolder);
				} else {
					dateViewHolder = (DateViewHolder) convertView.getTag();
				}

				if(dateCMList != null && dateCMList.size() > 0) {
					dateViewHolder.date.setText(dateCMList.get(position).getDate() + "");
					dateViewHolder.month.setText(dateCMList.get(position).getMonth());
					dateViewHolder.date.setTag(dateCMList.get(position).getYear());
					// The date tab compares against this adapter's own selected index. Venues and
					// points compare against the field on ScheduleActivity.
					if(position == circularMenuSelectedItemPosition) {
						dateViewHolder.date.setTextColor(Color.BLACK);
						dateViewHolder.month.setTextColor(Color.BLACK);
					} else {
						dateViewHolder.date.setTextColor(context.getResources().getColor(R.color.circular_tab_not_selected_color));
						dateViewHolder.month.setTextColor(context.getResources().getColor(R.color.circular_tab_not_selected_color));
					}
				}
				break;
			case 2:
				TeamViewHolder teamViewHolder;
				if(convertView == null) {
					LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = vi.inflate(R.layout.cm_item_team, parent, false);

					teamViewHolder = new TeamViewHolder();
					teamViewHolder.teamCode = (TextView) convertView.findViewById(R.id.teamCodeTextView);
					teamViewHolder.teamFlag = (ImageView) convertView.findViewById(R.id.teamFlagImageview);
					convertView.setTag(teamViewHolder);
				} else {
					teamViewHolder = (TeamViewHolder) convertView.getTag();
				}
				if(teamCMList != null && teamCMList.size() > 0) {
					teamViewHolder.teamCode.setText(teamCMList.get(position).getTeamCode());
					// A flag resource id of 0 falls back to def_s. The team tab sets no highlight
					// colour.
					if(teamCMList.get(position).getTeamFlagResId() == 0) {
						teamViewHolder.teamFlag.setBackgroundResource(R.drawable.def_s);
					} else {
						teamViewHolder.teamFlag.setBackgroundResource(teamCMList.get(position).getTeamFlagResId());
					}
				}
				break;
			case 3:
				VenueViewHolder venueViewHolder;
				if(convertView == null) {
					LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = vi.inflate(R.layout.cm_item_venue, parent, false);
					venueViewHolder = new VenueViewHolder();
					venueViewHolder.venue = (TextView) convertView.findViewById(R.id.venueTextView);
					convertView.setTag(venueViewHolder);
				} else {
					venueViewHolder = (VenueViewHolder) convertView.getTag();
				}
				if(venueCMList != null && venueCMList.size() > 0) {
					venueViewHolder.venue.setText(venueCMList.get(position));
					// Requires context to be a ScheduleActivity; any other Context fails this
					// cast.
					if(position == ((ScheduleActivity) context).circularMenuSelectedItemPosition) {
						venueViewHolder.venue.setTextColor(Color.BLACK);
					} else {
						venueViewHolder.venue.setTextColor(context.getResources().getColor(R.color.circular_tab_not_selected_color));
					}
				}
				break;
			case 4:
				// The points tab reuses the team layout and holder, and adds the highlight colour
				// that the team tab lacks.
				TeamViewHolder pointteamViewHolder;
				if(convertView == null) {
					LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = vi.inflate(R.layout.cm_item_team, parent, false);

					pointteamViewHolder = new TeamViewHolder();
					pointteamViewHolder.teamCode = (TextView) convertView.findViewById(R.id.teamCodeTextView);
					pointteamViewHolder.teamFlag = (ImageView) convertView.findViewById(R.id.teamFlagImageview);
					convertView.setTag(pointteamViewHolder);
				} else {
					pointteamViewHolder = (TeamViewHolder) convertView.getTag();
				}
				if(pointsCMList != null && pointsCMList.size() > 0) {
					pointteamViewHolder.teamCode.setText(pointsCMList.get(position).getTeamCode());
					if(pointsCMList.get(position).getTeamFlagResId() == 0) {
						pointteamViewHolder.teamFlag.setBackgroundResource(R.drawable.def_s);
					} else {
						pointteamViewHolder.teamFlag.setBackgroundResource(pointsCMList.get(position).getTeamFlagResId());
					}
					if(position == ((ScheduleActivity) context).circularMenuSelectedItemPosition) {
						pointteamViewHolder.teamCode.setTextColor(Color.BLACK);
					} else {
						pointteamViewHolder.teamCode.setTextColor(context.getResources().getColor(R.color.circular_tab_not_selected_color));
					}
				}
				break;

		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	static class DateViewHolder {

		TextView date;
		TextView month;
	}

	static class TeamViewHolder {

		TextView teamCode;
		ImageView teamFlag;
	}

	static class VenueViewHolder {

		TextView venue;
	}

	/**
	 * Nulls are stored as given, which makes getView return null for that tab. Neither the
	 * selected index nor listLength changes until the next getView.
	 */
	public void updateDateList(ArrayList<TeamCMItem> teamCMList, ArrayList<DateCMItem> dateCMList, ArrayList<String> venueCMList, ArrayList<TeamCMItem> pointsCMList) {
		this.dateCMList = dateCMList;
		this.teamCMList = teamCMList;
		this.venueCMList = venueCMList;
		this.pointsCMList = pointsCMList;
		notifyDataSetChanged();
	}
}
