/*
 * Binds a list of match records to list rows that show two teams with their scores, scorer lists,
 * flags and result icons, plus the round or group, match number, date, time, venue and a reminder
 * bell. getView fills each row through a holder of its child views, kept in the row's tag. Each
 * clickable view carries its list position as its tag, so the shared click listeners can find the
 * match. Tapping the bell opens a yes/no dialog that adds or removes a calendar event and then
 * asks the hosting ScheduleActivity to refresh. Tapping a flag opens a club details dialog and
 * logs an analytics event.
 */
package com.milalin.jindalleague.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.R;
import com.milalin.jindalleague.models.MatchesUIModel;
import com.milalin.jindalleague.util.JLeagueAnalytics;
import com.milalin.jindalleague.utilities.CalendarUtility;
import com.milalin.jindalleague.utilities.Utility;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;
import com.flurry.android.FlurryAgent;

import java.sql.Date;
import java.util.ArrayList;

public class TabFragmentsListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MatchesUIModel> matchList;
	private LayoutInflater inflater;
	/**
	 * Shared across all getView calls and reassigned on each one, so it only ever points at the
	 * holder of the row bound most recently.
	 */
	private ViewHolder viewHolder = null;

	/**
	 * The list reference is stored as given, and later reads go straight to it. The context is
	 * later cast to Activity and to ScheduleActivity, so the adapter must be built from that
	 * activity.
	 */
	public TabFragmentsListAdapter(Activity activity,
			ArrayList<MatchesUIModel> matchList) {
		this.context = activity;
		this.matchList = matchList;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Swaps in a new list and tells the attached ListView to rebuild its rows from it.
	 */
	public void changeDataSet(ArrayList<MatchesUIModel> matchList) {
		this.matchList = matchList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return matchList.size();
	}

	@Override
	public Object getItem(int i) {
		// Always returns null, and getItemId always returns 0. Rows and listeners reach matches
		// through position tags and matchList instead.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A fresh holder is allocated on every call. In the recycled branch it is replaced by the
		// one stored in the view's tag.
		viewHolder = new ViewHolder();
		if (view == null) {
			// Child lookups run only when a row is first inflated. The holder is then stored in
			// the tag so recycled rows skip them.
			view = inflater.inflate(R.layout.team_item_layout, null);
			viewHolder.teamNameLeft = (TextView) view
					.findViewById(R.id.teamNameLeft);
			viewHolder.teamNameLeftGroundStatus = (TextView) view
					.findViewById(R.id.teamNameLeftGroundStatus);

			viewHolder.teamNameRight = (TextView) view
					.findViewById(R.id.teamNameRight);
			viewHolder.teamNameRightGroundStatus = (TextView) view
					.findViewById(R.id.teamNameRightGroundStatus);

			viewHolder.teamFlagLeft = (ImageView) view
					.findViewById(R.id.teamFlagLeft);
			viewHolder.teamFlagRight = (ImageView) view
					.findViewById(R.id.teamFlagRight);

			viewHolder.leftMatchStatus = (ImageView) view
					.findViewById(R.id.leftMatchStatus);
			viewHolder.rightMatchStatus = (ImageView) view
					.findViewById(R.id.rightMatchStatus);

			viewHolder.comments = (TextView) view.findViewById(R.id.comments);
			viewHolder.roundName = (TextView) view
					.findViewById(R.id.roundName);
			viewHolder.matchNumber = (TextView) view
					.findViewById(R.id.matchNumber);
			viewHolder.dateOfMatch = (TextView) view
					.findViewById(R.id.dateOfMatch);
			viewHolder.timeOfMatch = (TextView) view
					.findViewById(R.id.timeOfMatch);
			viewHolder.stadium = (TextView) view.findViewById(R.id.stadium);
			viewHolder.city = (TextView) view.findViewById(R.id.city);
			viewHolder.alarmImage = (ImageView) view
					.findViewById(R.id.alarmImage);
			viewHolder.emptyViewTxt = (TextView) view
					.findViewById(R.id.txtEmptyView);

			viewHolder.pointA = (TextView) view.findViewById(R.id.PointA);
			viewHolder.pointB = (TextView) view.findViewById(R.id.PointB);

			viewHolder.leftTeamPlayers = (TextView) view
					.findViewById(R.id.leftTeamPlayers);
			viewHolder.rightTeamPlayers = (TextView) view
					.findViewById(R.id.rightTeamPlayers);

			viewHolder.smallFlagLeft = (ImageView) view
					.findViewById(R.id.smallFlagLeft);
			viewHolder.smallFlagRight = (ImageView) view
					.findViewById(R.id.smallFlagRight);

			viewHolder.deviderView = view.findViewById(R.id.deviderView);
			
			viewHolder.linearLayoutMiddle = (LinearLayout) view
					.findViewById(R.id.righMidle);
			
			view.setTag(viewHolder);
		} else {
			// A recycled row gets its bell reset to the plain icon. The reminder branches below
			// can set nothing (status 1 with no reminder flag), and without this reset a previous
			// match's "on" icon would carry over.
			viewHolder = (ViewHolder) view.getTag();
			viewHolder.alarmImage
					.setBackgroundResource(R.drawable.icn_alarm_white);
		}

		view.findViewById(R.id.matchListTableRow).setVisibility(View.VISIBLE);
		// The whole bind sits in one try. Any exception stops binding at that point and the partly
		// filled row is still returned.
		try {
			MatchesUIModel matchDetailsObj = matchList.get(position);
			String strPointA = matchDetailsObj.getTeam1Point();
			String strPointB = matchDetailsObj.getTeam2Point();

			// Both scores default to "0" and are replaced only when both strings are non-empty.
			// For example, "2" and "" still shows 0 and 0.
			viewHolder.pointA.setText("0");
			viewHolder.pointB.setText("0");
			if (!TextUtils.isEmpty(strPointA) && !TextUtils.isEmpty(strPointB)) {
				viewHolder.pointA.setText(strPointA + "");
				viewHolder.pointB.setText(strPointB + "");
			}
			String strLeftCc = matchDetailsObj.getLeftTeamCountryCode();
			String strRightCc = matchDetailsObj.getRightTeamCountryCode();

			String leftTeamGoals = matchDetailsObj.getTeam1Goals();
			String rightTeamGoals = matchDetailsObj.getTeam2Goals();

			String leftTeamSeperatedGoal = null;
			String rightTeamSeperatedGoal = null;

			// Scorer lists, ball icons and the divider are hidden first so a recycled row does not
			// keep them. Each side then re-shows its own views only when its goal string is
			// non-empty.
			viewHolder.leftTeamPlayers.setVisibility(View.GONE);
			viewHolder.rightTeamPlayers.setVisibility(View.GONE);

			viewHolder.smallFlagLeft.setVisibility(View.GONE);
			viewHolder.smallFlagRight.setVisibility(View.GONE);

			viewHolder.deviderView.setVisibility(View.GONE);

			if (!TextUtils.isEmpty(leftTeamGoals)) 
			{
				viewHolder.leftTeamPlayers.setVisibility(View.VISIBLE);
				try {
					viewHolder.deviderView.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Scorers arrive comma-separated and are shown one per line. For example, "A,B"
				// becomes "A\nB".
				leftTeamSeperatedGoal = leftTeamGoals
						.replace(",", "\n");
				viewHolder.leftTeamPlayers.setText(leftTeamSeperatedGoal);
				viewHolder.smallFlagLeft.setVisibility(View.VISIBLE);
				try {
					viewHolder.smallFlagLeft.setImageResource(R.drawable.icn_football);
				} catch (Exception e) {
					Log.e("Teams", "Icon Not Found : "
							+ strLeftCc.toLowerCase() + "_n");
				}
			}

			if (!TextUtils.isEmpty(rightTeamGoals)) {
				try {
					viewHolder.deviderView.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				viewHolder.rightTeamPlayers.setVisibility(View.VISIBLE);
				rightTeamSeperatedGoal = rightTeamGoals.replace(",",
						"\n");

				viewHolder.rightTeamPlayers.setText(rightTeamSeperatedGoal);
				viewHolder.smallFlagRight.setVisibility(View.VISIBLE);

				try {
					viewHolder.smallFlagRight.setImageResource(R.drawable.icn_football);
				} catch (Exception e) {
					Log.e("Teams", "Icon Not Found : "
							+ strRightCc.toLowerCase() + "_n");
				}
			}

			// Team names shown are the upper-cased country codes. A null code throws here, and the
			// outer catch ends binding for this row.
			viewHolder.teamNameLeft.setText(strLeftCc.toUpperCase() + " ");
			viewHolder.teamNameLeftGroundStatus.setText("("
					+ matchDetailsObj.getTeam1GroundStatus() + ")");
			viewHolder.teamNameRight.setText(" " + strRightCc.toUpperCase()
					+ " ");
			viewHolder.teamNameRightGroundStatus.setText("("
					+ matchDetailsObj.getTeam2GroundStatus() + ")");

			// Team Flag Left Icon
			boolean isLeftValid = matchDetailsObj.isLeftValid();
			boolean isRightValid = matchDetailsObj.isRightvalid();

			// A valid team's flag is looked up by name: the lower-cased code plus "_c" (code "ABC"
			// looks for drawable "abc_c"). An id of 0 means no such drawable, so def_c is used. A
			// team that is not valid gets the TBD flag.
			if (isLeftValid) {
				Drawable leftFlag = null;
				if (Utility.getResourceId(context,
						strLeftCc.toLowerCase() + "_c", "drawable",
						context.getPackageName()) == 0) {
					leftFlag = context.getResources().getDrawable(R.drawable.def_c);
				} else {
					leftFlag = context.getResources().getDrawable(Utility
							.getResourceId(context, strLeftCc.toLowerCase()
									+ "_c", "drawable",
									context.getPackageName()));
				}
				viewHolder.teamFlagLeft.setImageDrawable(leftFlag);
			} else {
				Drawable leftFlag = context.getResources().getDrawable(R.drawable.flag_tbd_big);
				viewHolder.teamFlagLeft.setImageDrawable(leftFlag);
			}

			// Positions are tagged on both flags so onClickListenerOnFlag can look up the match
			// when either is tapped.
			viewHolder.teamFlagLeft.setTag(position);
			viewHolder.teamFlagRight.setTag(position);
			viewHolder.teamFlagLeft.setOnClickListener(onClickListenerOnFlag);
			viewHolder.teamFlagRight.setOnClickListener(onClickListenerOnFlag);

			// Team Flag Right Icon
							
			if (isRightValid) {
				Drawable rigthFlag = null;
				if (Utility.getResourceId(context,
						strRightCc.toLowerCase() + "_c", "drawable",
						context.getPackageName()) == 0) {
					rigthFlag = context.getResources().getDrawable(
							R.drawable.def_c);
				} else {
					rigthFlag = context.getResources().getDrawable(Utility
							.getResourceId(context, strRightCc.toLowerCase()
									+ "_c", "drawable",
									context.getPackageName()));
				}
				viewHolder.teamFlagRight.setImageDrawable(rigthFlag);
			} else {
				Drawable rigthFlag = context.getResources().getDrawable(R.drawable.flag_tbd_big);
				viewHolder.teamFlagRight.setImageDrawable(rigthFlag);
			}

			// Result codes map as 2 to the draw icon, 1 to the won icon, and 0 or 4 to no image.
			// Any other value leaves whatever image the view already held.
			if (matchDetailsObj.getResultStausLeft() == 2) {
				viewHolder.leftMatchStatus.setImageResource(R.drawable.icn_draw);

			} else if (matchDetailsObj.getResultStausLeft() == 1) {
				viewHolder.leftMatchStatus.setImageResource(R.drawable.icn_won);

			} else if (matchDetailsObj.getResultStausLeft() == 0) {
				viewHolder.leftMatchStatus.setImageResource(0);

			} else if (matchDetailsObj.getResultStausLeft() == 4) {
				viewHolder.leftMatchStatus.setImageResource(0);

			}

			if (matchDetailsObj.getResultStausRight() == 2) {
				viewHolder.rightMatchStatus
						.setImageResource(R.drawable.icn_draw);

			} else if (matchDetailsObj.getResultStausRight() == 1) {
				viewHolder.rightMatchStatus.setImageResource(R.drawable.icn_won);

			} else if (matchDetailsObj.getResultStausRight() == 0) {
				viewHolder.rightMatchStatus.setImageResource(0);

			} else if (matchDetailsObj.getResultStausRight() == 4) {
				viewHolder.rightMatchStatus.setImageResource(0);

			}

			// A non-empty group name takes precedence over the round name.
			if (matchDetailsObj.getGroupName().equals("")) {
				viewHolder.roundName.setText(matchDetailsObj.getRoundName());
			} else {
				viewHolder.roundName.setText(matchDetailsObj.getGroupName());
			}

			// With no comment, the comment view is hidden and the middle block is centred both
			// ways.
			if (TextUtils.isEmpty(matchDetailsObj.getComment())) {
				viewHolder.comments.setVisibility(View.GONE);
				viewHolder.linearLayoutMiddle.setGravity(Gravity.CENTER);
			} else {
				// With a comment present, the middle block is centred horizontally only, not
				// vertically.
				viewHolder.linearLayoutMiddle.setGravity(Gravity.CENTER_HORIZONTAL);
				viewHolder.comments.setVisibility(View.VISIBLE);
				viewHolder.comments.setText(matchDetailsObj.getComment());
			}
			// The match number is prefixed with "M", so id 12 shows as "M12".
			viewHolder.matchNumber.setText("M"
					+ matchDetailsObj.getActualMatchId());

			// Date Time display
			String dateStr = matchDetailsObj.getDateOfMatch();
			String date = Utility.getActualDate(context, dateStr);
			Utility.getActualTime(dateStr);
			String timeinAMPM = Utility.getTimeinAMPM(dateStr);

			viewHolder.dateOfMatch.setText(date);
			viewHolder.timeOfMatch.setText(timeinAMPM);
			viewHolder.stadium.setText(matchDetailsObj.getVenueName());
			viewHolder.city.setText(matchDetailsObj.getVenueCity());

			// For status 1, the bell is lit only if the model's reminder flag is set and the
			// calendar still holds the event with the stored event ID. Otherwise it shows the
			// plain icon. For status 0 it is always plain.
			if (matchList.get(position).getReminderStatus() == 1) {
				boolean isExist = CalendarUtility.isEventExistInCalendar(
						context, matchList.get(position).getEventID());
				if (matchList.get(position).isReminderSet()) {
					if (isExist) {
						viewHolder.alarmImage
								.setBackgroundResource(R.drawable.icn_alarm_white_on);
					} else {
						viewHolder.alarmImage
								.setBackgroundResource(R.drawable.icn_alarm_white);
					}
				}
			} else if (matchList.get(position).getReminderStatus() == 0) {
				viewHolder.alarmImage
						.setBackgroundResource(R.drawable.icn_alarm_white);
			}
			
			//Hide Alarm image for past date 
			MatchesUIModel match = matchList.get(position);

			// The match time is compared with now. If the match has started or passed, the bell's
			// background is cleared so no icon shows. The click listener below also shows no
			// dialog for such matches.
			long eventStartDate = Utility.getLocalDateForEvent(match
					.getDateOfMatch());
			// java.sql.Date is used only to wrap milliseconds; before() compares the two instants.
			Date startDate = new Date(eventStartDate);
			Date todayDate = new Date(System.currentTimeMillis());

			if (!todayDate.before(startDate))
				viewHolder.alarmImage.setBackgroundResource(0);

			// The position is tagged on the bell for onClickListener.
			viewHolder.alarmImage.setTag(position);

			viewHolder.alarmImage.setOnClickListener(onClickListener);
			viewHolder.emptyViewTxt.setVisibility(View.GONE);
			// The empty-view text is shown only under the last row. With 5 matches, that is
			// position 4.
			if (position == matchList.size() - 1) {
				viewHolder.emptyViewTxt.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {

		}

		return view;

	}

	// Show AlertDialog for Reminder Message
		private void showMaterialDialogForReminder(final Context context,
				String strTitle, String strMessage, final int position,
				final View view, final boolean isAddAlarm) {

			// Yes runs addAlarm or removeAlarm, asks the ScheduleActivity to update its fragment
			// for this position, and then dismisses. No only dismisses. The context must be a
			// ScheduleActivity or the cast throws.
			MaterialDialog.Builder builderDialog = new MaterialDialog.Builder(
					context);
			builderDialog.title(strTitle);
			builderDialog.content(strMessage);
			builderDialog.positiveText("Yes");
			builderDialog.negativeText("No");
			builderDialog.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(final MaterialDialog dialog) {

					if (isAddAlarm)
						addAlarm(position, view, dialog);
					else
						removeAlarm(position, view, dialog);

					((ScheduleActivity) context).updateFragment(true, position);
					dialog.dismiss();

				}

				@Override
				public void onNegative(MaterialDialog dialog) {
					dialog.dismiss();
				}

			});
			builderDialog.show();

		}

	/*
	 * Add Alarm Reminder into android Calender For Single Reminder
	 */

	private boolean setReminderForMatch(int position, Activity activity) {

		// The model's reminder status is set to 1 whatever the calendar call returns. The calendar
		// result is what the caller gets back.
		MatchesUIModel match = matchList.get(position);
		boolean isAddAlarm = CalendarUtility.setReminderForMatch(context,
				activity, match);

		match.setReminderStatus(1);

		return isAddAlarm;
	}

	private void addAlarm(int position, View view, MaterialDialog dialog) {

		// The analytics event is logged before the attempt, so it is also recorded when setting
		// the reminder fails.
		FlurryAgent.logEvent(context.getResources().getString(R.string.reminder_to_one_action_label));
		
		try {
			boolean isAlarmSet;

			// The context is cast to Activity for the calendar call. Any exception is printed and
			// the bell stays unchanged. The bell on the tapped view turns on only when the
			// reminder was set.
			isAlarmSet = setReminderForMatch(position, (Activity) context);

			if (isAlarmSet)
				view.findViewById(R.id.alarmImage)
						.setBackgroundResource(R.drawable.icn_alarm_white_on);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void removeAlarm(int position, View view, MaterialDialog dialog) {
		// Deletes the match's calendar event. Only on success is the database reminder flag
		// cleared (0 with an empty event id) and the bell reset. On failure nothing changes.
		boolean isEventDeleted = CalendarUtility.deleteEventFromCalendar(
				context, matchList.get(position).getEventID());
		if (isEventDeleted) {

			// Remove Alarm From Database
			DBUtilities.updateReminderFlag(0, matchList.get(position)
					.getActualMatchId(), "");
			
			view.findViewById(R.id.alarmImage)
					.setBackgroundResource(R.drawable.icn_alarm_white);
		}
	}

	/**
	 * onClickListener - listener for Alarm Button
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Returns early on a null view. Otherwise the tag set in getView is read as the
			// position.
			if (v == null)
				return;

			final int position = (Integer) v.getTag();

			// The match time decides whether any dialog opens. Taps on matches that have started
			// or passed do nothing in every branch.
			MatchesUIModel match = matchList.get(position);

			long eventStartDate = Utility.getLocalDateForEvent(match
					.getDateOfMatch());

			Date startDate = new Date(eventStartDate);
			Date todayDate = new Date(System.currentTimeMillis());

			// There are three cases. No reminder flag offers to add one. A flag whose calendar
			// event no longer exists also offers to add one. A flag with an existing event offers
			// removal.
			if (!matchList.get(position).isReminderSet() )// For Alarm click(NO Event on Device)
			{
				if (todayDate.before(startDate))
					showMaterialDialogForReminder(context,
							context.getString(R.string.add_Reminder), context
									.getString(R.string.single_reminder_msg),
							position, v, true);
	
			} 
			else if (matchList.get(position).isReminderSet()
					&& !CalendarUtility.isEventExistInCalendar(context,
							matchList.get(position).getEventID())) 
			{	if (todayDate.before(startDate))
					showMaterialDialogForReminder(context,
							context.getString(R.string.add_Reminder), context
									.getString(R.string.single_reminder_msg),
							position, v, true);
	
			}
			 else if (matchList.get(position).isReminderSet()) 
			{
				if (todayDate.before(startDate))
					{
						showMaterialDialogForReminder(context,
							context.getString(R.string.remove_Reminder),
							context.getString(R.string.single_reminder_remove_msg),
							position, v, false);
						
						// This refresh runs right after the dialog is shown, before the user
						// answers it.
						notifyDataSetChanged();
					}
			}
		}
	};

	/**
	 * Caches every child view a row binds, so recycled rows avoid repeated findViewById calls.
	 */
	private static class ViewHolder {
		TextView teamNameLeft, comments, teamNameRight,
				teamNameLeftGroundStatus, teamNameRightGroundStatus,
				roundName, matchNumber, dateOfMatch, timeOfMatch, stadium,
				city, leftTeamPlayers, rightTeamPlayers;
		TextView pointA, pointB;

		ImageView teamFlagLeft, teamFlagRight, leftMatchStatus,
				rightMatchStatus, smallFlagLeft, smallFlagRight, alarmImage;
		TextView emptyViewTxt;
		View deviderView;
		LinearLayout linearLayoutMiddle;
	}

	/**
	 * Shared by both flags of every row. The tag gives the position, and the view id tells which
	 * team was tapped.
	 */
	public View.OnClickListener onClickListenerOnFlag = new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
			final int position = (Integer) v.getTag();
			MatchesUIModel match = matchList.get(position);

			// Each side opens the club dialog with that team's name and code. It then sends a
			// Google Analytics event labelled TapOn plus the team name, with value 0. Any other id
			// is ignored.
			switch (v.getId()) {
			case R.id.teamFlagLeft:
				Utility.clubDetailsDialog(context, (Activity)context,
						match.getLeftTeamName(), match.getLeftTeamCountryCode());
				JLeagueAnalytics.trackEventThroughGoogleAnalytics(
						context,
						(Activity) context,
						context.getResources()
								.getString(R.string.Tap_on_a_team),
						context.getResources().getString(R.string.GATeams),
						context.getResources().getString(R.string.TapOn)
								+ match.getLeftTeamName(),
						0L);
				break;
			case R.id.teamFlagRight:
				Utility.clubDetailsDialog(context, (Activity)context,
						match.getRightTeamName(), match.getRightTeamCountryCode());
				JLeagueAnalytics.trackEventThroughGoogleAnalytics(
						context,
						(Activity) context,
						context.getResources()
								.getString(R.string.Tap_on_a_team),
						context.getResources().getString(R.string.GATeams),
						context.getResources().getString(R.string.TapOn)
								+ match.getRightTeamName(),
						0L);
				break;

			default:
				break;
			}
		}
	};

}
