/*
 * Hosts the league schedule with four tabs (dates, teams, venues and points), each shown as a
 * fragment in one container, plus a circular gallery whose items change with the tab. onCreate
 * builds the views and calls initilizeBaseActivity, which builds the right-hand drawer menu, loads
 * the gallery lists from the database, creates the shared gallery adapter and clicks the date tab.
 * A tab click swaps the fragment and reselects the gallery. A gallery selection goes through
 * focusSelectedItem, which writes the chosen item into preferences, and then updateFragment, which
 * after a short delay asks the fragment in the container to reload. The refresh button and a
 * resume after the state was saved run RetriveData, which fetches server data off the main thread
 * and then reselects the gallery through updateCircularGalleryData.
 */
package com.milalin.jindalleague.viewcontrollers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.R;
import com.milalin.jindalleague.adapters.CircularGalleryAdaptor;
import com.milalin.jindalleague.adapters.FavTeamAdapter;
import com.milalin.jindalleague.adapters.SideNavigationDrawerAdapter;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.fragments.CompleteScheduleFragment;
import com.milalin.jindalleague.fragments.DateFragment;
import com.milalin.jindalleague.fragments.FeaturedProductsFragment;
import com.milalin.jindalleague.fragments.NotificationFragment;
import com.milalin.jindalleague.fragments.PointsFragment;
import com.milalin.jindalleague.fragments.TeamFragment;
import com.milalin.jindalleague.fragments.VenueFragment;
import com.milalin.jindalleague.inapp.util.ExtInAppHelper;
import com.milalin.jindalleague.models.DateCMItem;
import com.milalin.jindalleague.models.NavItem;
import com.milalin.jindalleague.models.TeamCMItem;
import com.milalin.jindalleague.parsepush.ParseUtility;
import com.milalin.jindalleague.util.JLeagueAnalytics;
import com.milalin.jindalleague.util.RateTheApplication;
import com.milalin.jindalleague.utilities.CalendarUtility;
import com.milalin.jindalleague.utilities.Feedback;
import com.milalin.jindalleague.utilities.MenuItems;
import com.milalin.jindalleague.utilities.ServerUtil;
import com.milalin.jindalleague.utilities.Utility;
import com.milalin.jindalleague.widgets.CustomGallery;
import com.flurry.android.FlurryAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements the radio button callback so that the favourite club dialog's adapter can report the
 * tapped row back through onRadioButtonClicked.
 */
public class ScheduleActivity extends BaseActivity implements FavTeamAdapter.OnRadioButtonClickListener
{
	/**
	 * Assigned to this activity in onCreate before initilizeBaseActivity runs, which reads it for
	 * resources and preferences, so that call must stay after the assignment.
	 */
	public static Context context;

	/**
	 * Delay in milliseconds before updateFragment looks up the fragment in the container.
	 */
	private static final long HANDLER_TIME = 100;

	private CircularGalleryAdaptor galleryAdapter;
	/**
	 * Each tab fragment is created on its first tab click and reused on later clicks.
	 */
	private Fragment dateFragment, teamFragment, pointFragment, venueFragment;

	/**
	 * Lists that feed the shared gallery adapter, loaded in setCircularMenuLists; the tab that is
	 * open decides which list the gallery shows.
	 */
	public ArrayList<TeamCMItem> teamCMList;
	private ArrayList<DateCMItem> dateCMList;
	/**
	 * Holds the same team items as teamCMList, refilled from it on each load, so the points tab
	 * and the team tab have the same length.
	 */
	private ArrayList<TeamCMItem> pointsCMList;
	/**
	 * Venue names; setCircularMenuLists stores the first one as the default selected venue.
	 */
	private ArrayList<String> venueCMList;

	public ArrayList<String> menuitems;
	public ArrayList<Drawable> menuitemsIcons;


	private ImageView refreshImageView, teamTab, dateTab, venueTab, pointsTab;

	private ActionBarDrawerToggle mDrawerToggle;
	private DrawerLayout drawer_layout;

	private Dialog connectionErrorDialog;

	private TextView actionBarTitle;
	/**
	 * Left padding for the update text, worked out in onDrawerSlide and used when the drawer
	 * finishes opening.
	 */
	int leftpadding = 0;

	/**
	 * Set from the saved state bundle and by onSaveInstanceState; only onCreate sets it back to
	 * false, so after one save every later resume of this instance refreshes the data.
	 */
	private boolean isFronBackground = false;
	public CustomGallery circularMenu;

	public ProgressBar progressBar;
	/**
	 * Gallery position recorded before a refresh and by the team, venue and points tab clicks.
	 */
	public int circularMenuSelectedItemPosition;
	public String favTeamName;

	/**
	 * Last highlighted gallery item and its text views, kept so that the next selection can
	 * restore their normal background and text colour.
	 */
	View previous = null;
	TextView circularGallerySelectedTV_1 = null;
	TextView circularGallerySelectedTV_2 = null;
	/**
	 * Offset from Utility.getCircularGallerySelectedPosition that is added to a list index to get
	 * a gallery position; focusSelectedItem turns a position back into an index with position %
	 * size, which gives the same index only when this offset is a multiple of that size.
	 */
	private int setSelectorIndex;
	/**
	 * Date string in yyyy-MM-dd form picked by setDefaultDateSelction at load time; the date tab
	 * click writes it back as the selected date.
	 */
	private String defaultSelectedDate;

	/**
	 * Index into the tab's own list of the last item chosen on that tab, for the dates, teams and
	 * venues in turn; the team index is also used for the points tab.
	 */
	private int dateCircularTabSelectionIndex = 0;
	/**
	 * Group name passed to the points fragment before it reloads, taken from the team name of the
	 * picked points item.
	 */
	public String pointCircularTabSelectedGroupName = "";
	private int teamCircularTabSelectionIndex = 0;
	private int venueCircularTabSelectionIndex = 0;
	/**
	 * 1 is dates, 2 teams, 3 venues and 4 points, mirrored to the "selectedtab" preference that
	 * focusSelectedItem and updateCircularGalleryData read. It starts at 0, so the first click on
	 * any tab always adds that tab's fragment.
	 */
	public int selectedTab;
	public TextView txtViewGetUpdate;

	/**
	 * Written on the background thread by RetriveData and read in onPostExecute on the main
	 * thread; only a true result reselects the gallery.
	 */
	public boolean callHomeActivity;

	/**
	 * Working values for the favourite club dialog: loaded from preferences when the dialog opens,
	 * changed by radio button taps and saved on OK.
	 */
	private String favTeam = "None";
	private int favTeamPosition = 0;

	/**
	 * Called by the favourite club adapter with the text and list position of the tapped row;
	 * nothing is saved until the dialog's OK.
	 */
	@Override
	public void onRadioButtonClicked(String textClicked, int positionClicked)
	{
		favTeam = textClicked;
		favTeamPosition = positionClicked;
	}

	/**
	 * Created while the activity is constructed on the main thread, so the runnables it posts in
	 * updateFragment run on the main thread.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_dashboard);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		setupView();
		context = this;
		// The rate dialog appears only when the launch count is exactly 10 and "dont_show_again"
		// is unset; apply() then saves any changes made on the editor.
		SharedPreferences prefs = getSharedPreferences("rate_app", Context.MODE_PRIVATE);
		if (!prefs.getBoolean("dont_show_again", false))
        {
            SharedPreferences.Editor editor = prefs.edit();

            if (RateTheApplication.launchCount == 10)
            {
				RateTheApplication.showRateDialog(ScheduleActivity.this, editor);
            }
			editor.apply();
        }
		isFronBackground = false;
		// A bundle that is not null means the activity is being recreated after
		// onSaveInstanceState, so the stored flag makes onResume refresh the data.
		if (bundle != null)
		{
			isFronBackground = bundle.getBoolean("inbackground");
		}

		// The ad bar is loaded only when the purchase flag is not set.
		if (!PreferencesManager.isPurchased(this))
		{
			loadAdBar();
		}
		// Any exception from initilizeBaseActivity is logged here. The calendar, notification
		// and preference steps below still run.
		try
		{

			initilizeBaseActivity();
		}
		catch(Exception e)
		{
			Log.e("ScheduleActivity", "initilizeBaseActivity failed", e);
		}

		// These steps run even when initilizeBaseActivity fails, so the data flag is set and the
		// calendar and notification checks still happen.
		PreferencesManager.setBooleanToPref(this, "data_present_in_app", true);
		CalendarUtility.setCalendarID(this);
		ParseUtility.showIfNotification(this);

	}

	/**
	 * Binds the tab images, the refresh button and the gallery listener; it runs before context is
	 * assigned and before initilizeBaseActivity, which needs mNavItems to exist already.
	 */
	private void setupView()
	{
		circularMenu = (CustomGallery) findViewById(R.id.circularMenu);
		refreshImageView = (ImageView) findViewById(R.id.refreshImageView);

		teamTab = (ImageView) findViewById(R.id.teamTab);
		dateTab = (ImageView) findViewById(R.id.dateTab);
		venueTab = (ImageView) findViewById(R.id.venueTab);
		pointsTab = (ImageView) findViewById(R.id.pointsTab);

		teamTab.setOnClickListener(clickListener);
		dateTab.setOnClickListener(clickListener);
		venueTab.setOnClickListener(clickListener);
		pointsTab.setOnClickListener(clickListener);

		// The refresh runs only when online; offline it shows the connection dialog, whose button
		// dismisses it and opens the system settings.
		refreshImageView.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (Utility.isConnectingToInternet(ScheduleActivity.this))
				{
					new RetriveData().execute();
				}
				else
				{
					// The dialog is kept in a field so that its own button listener can dismiss it
					// and onResume can close an old one before showing another.
					connectionErrorDialog = Utility.displayInternetMaterialDialog(ScheduleActivity.this, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{
									connectionErrorDialog.dismiss();
									Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
									startActivity(settingsIntent);
								}
							}, null
					);
				}
			}
		});


		circularMenu.setCallbackDuringFling(false);
		circularMenu.setOnItemSelectedListener(itemSelectedListener);

		actionBarTitle = (TextView) findViewById(R.id.actionBarTitle);
		CalendarUtility.getCalenderEvents(this);

		// populateDataForSideMenu clears and refills this list, so it has to exist before
		// initilizeBaseActivity runs.
		mNavItems = new ArrayList<>();



	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Starts an analytics session that onStop ends, so every start is matched by an end.
		FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_api_key));
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Registers the foreground receiver that onPause unregisters, logs the return to the
	 * foreground with the current time, and refreshes the data when the activity comes back after
	 * its state was saved.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onResume()
	{
		super.onResume();
		ParseUtility.registerForegroundDialogReceiver(this);
		Log.e("Splash", "onRestoreInstanceState" + isFronBackground);

		// The options menu is rebuilt only when the purchase flag is set.
		if (PreferencesManager.isPurchased(this))
		{
			invalidateOptionsMenu();
		}

		String currentDateAndTime = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
		JLeagueAnalytics.trackEventThroughGoogleAnalytics(getBaseContext(), this,
				getResources().getString(R.string.database_updates), getResources().getString(R.string.forground_action),
				getResources().getString(R.string.forground_label) + " "
						+ currentDateAndTime, 0);
		// Offline, an old connection dialog is dismissed before a new one is shown, so only the
		// latest dialog is kept in the field.
		if (isFronBackground)
		{
			Log.e("Splash", "onResume");
			if (Utility.isConnectingToInternet(this))
			{
				if (connectionErrorDialog != null) {

					connectionErrorDialog.dismiss();
				}
				// Share, rate and feedback in the drawer set isServicesUpdate before they leave
				// the app, so the resume that follows skips the refresh once; the flag is cleared
				// at the end of every resume.
				if (!isServicesUpdate)
				{
					new RetriveData().execute();
				}
			}
			else
			{
				if (connectionErrorDialog != null)
				{
					connectionErrorDialog.dismiss();
				}
				connectionErrorDialog = Utility.displayInternetMaterialDialog(ScheduleActivity.this, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								connectionErrorDialog.dismiss();
								Intent settingsIntent = new Intent(
										Settings.ACTION_SETTINGS);
								startActivity(settingsIntent);
							}
						}, null
				);
			}
		}
		isServicesUpdate = false;

	}

	private void handleNotification(Intent intent)
	{
		if (intent != null && getIntent().getStringExtra("push_notify") != null)
		{
		 ParseUtility.showDialogForPushNotification(this, getIntent().getStringExtra("push_notify"), "", getString(R.string.app_name));
		}
		getIntent().putExtra("push_notify", "");
	}

	@Override
	public void onPause()
	{
		ParseUtility.unRegisterForegroundDialogReceiver(this);
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null)
		{
			Log.e("Splash", "onRestoreInstanceState");
			isFronBackground = savedInstanceState.getBoolean("inbackground");
		}
	}

	/**
	 * Marks the activity as backgrounded both in the field and in the bundle, which onCreate or
	 * onRestoreInstanceState read back when it is recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		isFronBackground = true;
		Log.e("Splash", "onRestoreInstanceState" + isFronBackground);
		outState.putBoolean("inbackground", true);
	}

	/**
	 * Back always shows the exit dialog instead of closing the activity directly.
	 */
	@Override
	public void onBackPressed() {

		Utility.exitApplicationDialog(this, this);
	}
	/**
	 * Fetches server data off the main thread while the progress bar is shown, then reloads
	 * calendar events and, when the fetch reports true, reselects the gallery.
	 */
	public class RetriveData extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
			// The gallery position is read here on the main thread before the background work
			// starts.
			circularMenuSelectedItemPosition = circularMenu.getSelectedItemPosition();

		}

		@Override
		protected Void doInBackground(Void... arg0)
		{

			// The result is stored in a field rather than returned, and onPostExecute reads it.
			callHomeActivity = ServerUtil.getServerData();
		    return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			CalendarUtility.getCalenderEvents(ScheduleActivity.this);
			progressBar.setVisibility(View.GONE);
			// When the fetch returns false, the progress bar is hidden but the gallery and
			// fragments are left as they were.
			if(callHomeActivity)
			{
				updateCircularGalleryData();
			}
		}

	}

	/**
	 * Highlights the clicked tab, shows the gallery if it is hidden, swaps in the tab's fragment
	 * and selects the gallery item for that tab; a tab whose list is still null closes the
	 * activity.
	 */
	View.OnClickListener clickListener = new View.OnClickListener()
	{
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v)
		{
			// Every tab is cleared first so that only the clicked one ends up white.
			teamTab.setBackgroundColor(getResources().getColor(R.color.transparent));
			dateTab.setBackgroundColor(getResources().getColor(R.color.transparent));
			venueTab.setBackgroundColor(getResources().getColor(R.color.transparent));
			pointsTab.setBackgroundColor(getResources().getColor(R.color.transparent));
			v.setBackgroundColor(Color.WHITE);
			if (!circularMenu.isShown())
			{
				circularMenu.setVisibility(View.VISIBLE);
				// The container gets 55 pixels of bottom padding when the gallery is shown again.
				findViewById(R.id.fragment_container).setPadding(0, 0, 0, 55);

				LinearLayout circularMenuLayout = (LinearLayout) findViewById(R.id.circularMenuLayout);
				if (circularMenuLayout != null)
				{
					circularMenuLayout.setVisibility(View.VISIBLE);
				}
			}
			// Any exception in the tab switch is dropped by the empty catch, and the steps after
			// the one that failed are not run.
			try
			{
				switch (v.getId())
				{
					case R.id.teamTab:
						if (teamFragment == null)
						{
							teamFragment = new TeamFragment();
						}
						// The fragment is replaced only when coming from another tab, so clicking
						// the open tab again keeps its fragment.
						if (selectedTab != 2)
						{
							addFragment(teamFragment, TeamFragment.class.getSimpleName());
						}

						selectedTab = 2;
						PreferencesManager.setIntegerToPref(ScheduleActivity.this,
								"selectedtab", 2);

						actionBarTitle.setText(getString(R.string.title_teams));
						if (teamCMList != null)
						{
							setSelectorIndex = Utility.getCircularGallerySelectedPosition(teamCMList.size());
							// This position uses the team index from before it is reloaded from
							// preferences on the following lines.
							circularMenuSelectedItemPosition = (setSelectorIndex + teamCircularTabSelectionIndex);
							galleryAdapter.notifyDataSetChanged();
							circularMenu.setAdapter(galleryAdapter);

							teamCircularTabSelectionIndex = PreferencesManager.getIntegerFromPref(ScheduleActivity.this, "selectedteamitemposition", 0);
							favTeamName = PreferencesManager.getStringFromPref(context, "favoriteTeam");



							// An empty or "None" favourite uses the last viewed team; "None"
							// matches the name given to the extra first row of the favourite
							// dialog.
							if (favTeamName.equals(null) || favTeamName.equalsIgnoreCase("None") || favTeamName.equals(""))
							{
								circularMenu.setSelection(setSelectorIndex + teamCircularTabSelectionIndex);
							}
							else
							{
								// With a favourite set, the gallery jumps to that team's index
								// from Utility.getFavoriteTeamPosition instead of the saved index.
								circularMenu.setSelection(setSelectorIndex + Utility.getFavoriteTeamPosition(context, teamCMList));
							}
						}
						else
						{
							finish();
						}


						break;

					case R.id.dateTab:
						// The selected date is set back to the default found at load time before
						// the date fragment is shown.
						PreferencesManager.setStringToPref(ScheduleActivity.this,
								"selecteddateitem", defaultSelectedDate);
						if (dateFragment == null)
						{
							dateFragment = new DateFragment();
						}
						if (selectedTab != 1)
						{
							addFragment(dateFragment, DateFragment.class.getSimpleName());
						}
						selectedTab = 1;
						PreferencesManager.setIntegerToPref(ScheduleActivity.this,
								"selectedtab", 1);
						actionBarTitle.setText(getString(R.string.title_dates));
						if (dateCMList != null)
						{
							// The adapter is set before the refresh here, while the other tabs
							// refresh first; in every case the selection is applied after both.
							setSelectorIndex = Utility.getCircularGallerySelectedPosition(dateCMList.size());

							circularMenu.setAdapter(galleryAdapter);
							galleryAdapter.notifyDataSetChanged();
							circularMenu.setSelection(setSelectorIndex + dateCircularTabSelectionIndex);
						}
						else
						{
							finish();
						}

						break;
					case R.id.venueTab:
						if (venueFragment == null)
						{
							venueFragment = new VenueFragment();
						}
						if (selectedTab != 3)
						{
							addFragment(venueFragment, VenueFragment.class.getSimpleName());
						}

						selectedTab = 3;
						PreferencesManager.setIntegerToPref(ScheduleActivity.this,
								"selectedtab", 3);
						actionBarTitle.setText(getString(R.string.title_venues));
						if (venueCMList != null)
						{
							setSelectorIndex = Utility.getCircularGallerySelectedPosition(venueCMList.size());
							// As on the team tab, the position is worked out from the old venue
							// index before the saved one is read.
							circularMenuSelectedItemPosition = (setSelectorIndex + venueCircularTabSelectionIndex);
							venueCircularTabSelectionIndex = PreferencesManager.getIntegerFromPref(ScheduleActivity.this, "selectedvenueitemposition", 0);
							galleryAdapter.notifyDataSetChanged();
							circularMenu.setAdapter(galleryAdapter);

							favTeamName = PreferencesManager.getStringFromPref(context, "favoriteTeam");


							if (favTeamName.equals(null) || favTeamName.equalsIgnoreCase("None") || favTeamName.equals(""))
							{
								circularMenu.setSelection(setSelectorIndex + venueCircularTabSelectionIndex);


							}
							else
							{

								// The favourite team is mapped to a stadium name, and that name is
								// then looked up in the venue list.
								String stadiumName = DBUtilities.getStadiumForCountry(PreferencesManager.getStringFromPref(ScheduleActivity.this, "favoriteTeam"));
								// When the stadium is not in venueCMList, the last viewed venue
								// stays selected.
								int stadiumIndex = venueCMList.indexOf(stadiumName);
								circularMenu.setSelection(setSelectorIndex + (stadiumIndex == -1 ? venueCircularTabSelectionIndex : stadiumIndex));


							}
						}
						else
						{
							finish();
						}

						break;
					// The points tab has no index of its own and reuses the team index; this works
					// because pointsCMList has the same items as teamCMList.
					case R.id.pointsTab:
						if (pointFragment == null)
						{
							pointFragment = new PointsFragment();
						}
						if (selectedTab != 4)
						{
							addFragment(pointFragment, PointsFragment.class.getSimpleName());
						}
						selectedTab = 4;

						PreferencesManager.setIntegerToPref(ScheduleActivity.this,
								"selectedtab", 4);
						actionBarTitle.setText(getString(R.string.title_points));
						if (pointsCMList != null)
						{
							setSelectorIndex = Utility.getCircularGallerySelectedPosition(pointsCMList.size());
							circularMenuSelectedItemPosition = (setSelectorIndex + teamCircularTabSelectionIndex);
							galleryAdapter.notifyDataSetChanged();
							circularMenu.setAdapter(galleryAdapter);
							circularMenu.setSelection(setSelectorIndex + teamCircularTabSelectionIndex);
						}
						else
						{
							finish();
						}

						break;
				}
			}


			catch (Exception e)
			{

			}
		}


	};

	/**
	 * A selection with no view is ignored; otherwise the view is marked selected and passed on,
	 * and any exception from that step is printed.
	 */
	AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener()
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			if (view != null)
			{
				view.setSelected(true);
				try
				{
					focusSelectedItem(view, position);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent)
		{
		}
	};


	/**
	 * Posts a delayed call that reloads whichever of the five known fragment types is in the
	 * container; any other fragment there is left alone.
	 */
	public void updateFragment(final Boolean isReminder, final int position)
	{
		// addFragment's commit runs asynchronously, so the lookup waits HANDLER_TIME and acts on
		// whatever fragment the container holds at that moment.
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

				if (currentFrag instanceof TeamFragment)
				{
					TeamFragment fragment = (TeamFragment) currentFrag;
					fragment.initializeScreen(isReminder, position);
				}
				else if (currentFrag instanceof DateFragment)
				{
					DateFragment fragment = (DateFragment) currentFrag;
					fragment.initializeScreen(isReminder, position);
				}
				else if (currentFrag instanceof VenueFragment)
				{
					VenueFragment fragment = (VenueFragment) currentFrag;
					fragment.initializeScreen(isReminder, position);
				}
				else if (currentFrag instanceof PointsFragment)
				{
					PointsFragment fragment = (PointsFragment) currentFrag;
					Log.i("in Frag", pointCircularTabSelectedGroupName);
					// The points fragment takes the group name through a field, set before its
					// data is reloaded from the database.
					fragment.setSelectionForGroup = pointCircularTabSelectedGroupName;
					fragment.getPointDataFromDB();
				}
				else if (currentFrag instanceof CompleteScheduleFragment)
				{
					CompleteScheduleFragment fragment = (CompleteScheduleFragment) currentFrag;
					fragment.initializeScreen(isReminder, position);
				}
			}

		}, HANDLER_TIME);


	}

	/**
	 * Builds the drawer toggle and the drawer menu, loads the gallery lists, creates the shared
	 * adapter and opens the date tab. If the date list was never assigned, dateCMList.size()
	 * throws here and onCreate's catch logs it.
	 */
	@SuppressLint("NewApi")
	public void initilizeBaseActivity()
	{
		menu_drawer = (ListView) findViewById(R.id.menu_drawer);

		final RelativeLayout parentCustemSherlockContainer = (RelativeLayout) findViewById(R.id.parentCustemSherlockContainer);
		drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);

		final RelativeLayout mainView = (RelativeLayout) findViewById(R.id.mainView);

		txtViewGetUpdate = (TextView) findViewById(R.id.txtViewGetUpdate);
		txtViewGetUpdate.setVisibility(View.GONE);


		// Keeps the update text hidden except when the drawer is fully open and moves the screen
		// content left as the drawer slides out.
		mDrawerToggle = new ActionBarDrawerToggle(
				this, /* host Activity */
				drawer_layout, /* DrawerLayout object */
				R.drawable.menu_drawer_selector, /* nav drawer image to replace 'Up' caret */
				R.string.app_name, /* "open drawer" description for accessibility */
				R.string.app_name  /* "close drawer" description for accessibility */
		) {
			public void onDrawerClosed(View view) {


				txtViewGetUpdate.setVisibility(View.GONE);
				supportInvalidateOptionsMenu(); // creates call to
				// onPrepareOptionsMenu()
			}

			public void onDrawerOpened(View drawerView)
			{


				txtViewGetUpdate.setPadding(leftpadding, 0, 0, 0);
				txtViewGetUpdate.setVisibility(View.VISIBLE);
				supportInvalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
			}

			// Called on every frame of the drawer's movement; the update text is hidden each time
			// and is shown again only in onDrawerOpened.
			public void onDrawerSlide(View drawerView, float slideOffset)
			{
				super.onDrawerSlide(drawerView, slideOffset);

				if(txtViewGetUpdate.getVisibility()==View.VISIBLE)
				{
					txtViewGetUpdate.setVisibility(View.GONE);
				}

				txtViewGetUpdate.setVisibility(View.GONE);

				// Slide the main content along with the drawer
				mainView.setTranslationX(-1 * slideOffset * drawerView.getWidth());
	            drawer_layout.bringChildToFront(drawerView);
				// Example: on a 1080 pixel wide screen with an 800 pixel drawer fully open, the
				// offset is 1, so trans is -800 and leftpadding becomes 1080 - 800 + 15 = 295.
				int trans = Math.round(-1 * slideOffset * drawerView.getWidth());

				Display mDisplay = getWindowManager().getDefaultDisplay();
				int deviceWidth = mDisplay.getWidth();

				parentCustemSherlockContainer.setTranslationX(-1 * slideOffset * drawerView.getWidth());

				leftpadding = deviceWidth + trans + 15;

			}
		};


		// When both purchase flags are set the menu has eight entries without "Remove Ads";
		// otherwise "Remove Ads" comes first and every later entry moves down one place. The
		// titles and icons must stay in the same order, index for index.
		if (PreferencesManager.isPurchased(context) && PreferencesManager
				.isShowClubPurchased(context))
		{
			menuitems = new ArrayList<>(
					Arrays.asList("Select Favourite Club",
							"Featured Products",
							"Notification Center",
							"Notification Settings",
							"Share",
							"Rate this App",
							"Send Feedback",
							"About the Developer"));
			menuitemsIcons = new ArrayList<Drawable>(
					Arrays.asList(
							context.getResources().getDrawable(R.drawable.icn_favouriteclub),
							context.getResources().getDrawable(R.drawable.icn_featuredproducts),
							context.getResources().getDrawable(R.drawable.icn_notificationcenter),
							context.getResources().getDrawable(R.drawable.icn_notificationsettings),
							context.getResources().getDrawable(R.drawable.icn_share),
							context.getResources().getDrawable(R.drawable.icn_rate),
							context.getResources().getDrawable(R.drawable.icn_sendfeedback),
							context.getResources().getDrawable(R.drawable.icn_aboutus)
					));
		}
		else
		{
			menuitems = new ArrayList<>(
					Arrays.asList("Remove Ads",
							"Select Favourite Club",
							"Featured Products",
							"Notification Center",
							"Notification Settings",
							"Share",
							"Rate this App",
							"Send Feedback",
							"About the Developer"));
			menuitemsIcons = new ArrayList<Drawable>(
					Arrays.asList(
							context.getResources().getDrawable(R.drawable.icn_removeads),
							context.getResources().getDrawable(R.drawable.icn_favouriteclub),
							context.getResources().getDrawable(R.drawable.icn_featuredproducts),
							context.getResources().getDrawable(R.drawable.icn_notificationcenter),
							context.getResources().getDrawable(R.drawable.icn_notificationsettings),
							context.getResources().getDrawable(R.drawable.icn_share),
							context.getResources().getDrawable(R.drawable.icn_rate),
							context.getResources().getDrawable(R.drawable.icn_sendfeedback),
							context.getResources().getDrawable(R.drawable.icn_aboutus)
					));
		}

		// The adapter is built from mNavItems, which populateDataForSideMenu fills by pairing each
		// title with the icon at the same index.
		populateDataForSideMenu();
		sideNavigationDrawerAdapter = new SideNavigationDrawerAdapter(this, mNavItems);
		menu_drawer.setAdapter(sideNavigationDrawerAdapter);
		menu_drawer.setDivider(new ColorDrawable(Color.parseColor("#4dc34b")));
		menu_drawer.setDividerHeight(1);
		drawer_layout.requestLayout();
		// The toggle gets the drawer's open, close and slide events through this listener.
		drawer_layout.setDrawerListener(mDrawerToggle);

		if (PreferencesManager.isPurchased(context) && PreferencesManager.isShowClubPurchased(context))
		{
			menuitems = new ArrayList<>(
					Arrays.asList("Select Favourite Club",
							"Featured Products",
							"Notification Center",
							"Notification Settings",
							"Share",
							"Rate this App",
							"Send Feedback", "About the Developer"));
			menuitemsIcons = new ArrayList<Drawable>(
					Arrays.asList(
							context.getResources().getDrawable(R.drawable.icn_favouriteclub),
							context.getResources().getDrawable(R.drawable.icn_featuredproducts),
							context.getResources().getDrawable(R.drawable.icn_notificationcenter),
							context.getResources().getDrawable(R.drawable.icn_notificationsettings),
							context.getResources().getDrawable(R.drawable.icn_share),
							context.getResources().getDrawable(R.drawable.icn_rate),
							context.getResources().getDrawable(R.drawable.icn_sendfeedback),
							context.getResources().getDrawable(R.drawable.icn_aboutus)
					));
		}
		else
		{
			menuitems = new ArrayList<>(
					Arrays.asList("Remove Ads",
							"Select Favourite Club",
							"Featured Products",
							"Notification Center",
							"Notification Settings",
							"Share",
							"Rate this App",
							"Send Feedback",
							"About the Developer"));
			menuitemsIcons = new ArrayList<Drawable>(
					Arrays.asList(
							context.getResources().getDrawable(R.drawable.icn_removeads),
							context.getResources().getDrawable(R.drawable.icn_favouriteclub),
							context.getResources().getDrawable(R.drawable.icn_featuredproducts),
							context.getResources().getDrawable(R.drawable.icn_notificationcenter),
							context.getResources().getDrawable(R.drawable.icn_notificationsettings),
							context.getResources().getDrawable(R.drawable.icn_share),
							context.getResources().getDrawable(R.drawable.icn_rate),
							context.getResources().getDrawable(R.drawable.icn_sendfeedback),
							context.getResources().getDrawable(R.drawable.icn_aboutus)
					));
		}


		populateDataForSideMenu();
		sideNavigationDrawerAdapter = new SideNavigationDrawerAdapter(this, mNavItems);
		menu_drawer.setAdapter(sideNavigationDrawerAdapter);
		menu_drawer.setDivider(new ColorDrawable(Color.parseColor("#4dc34b")));
		menu_drawer.setDividerHeight(1);

		// Closes the drawer, then works out what each position means with the same purchase check
		// that chose the menu list, so the case numbers follow the order of the titles built
		// above.
		menu_drawer.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {

				if(txtViewGetUpdate.getVisibility()==View.VISIBLE)
				{
					txtViewGetUpdate.setVisibility(View.GONE);
				}
				drawer_layout.closeDrawers();

				if (PreferencesManager.isPurchased(context) && PreferencesManager.isShowClubPurchased(context))
				{
					switch (position)
					{
						case 0:
							showDialogForFavoriteClubSettings();
							break;
						case 1:
							String tag = FeaturedProductsFragment.class.getSimpleName();
							String title = getString(R.string.featured_products).toUpperCase();
							MenuItems.changeFragment(ScheduleActivity.this, new FeaturedProductsFragment(), tag, title);
							break;

						case 2:
							String tagNotification = NotificationFragment.class.getSimpleName();
							String titleNotification = "Notifications".toUpperCase();
							MenuItems.changeFragment(ScheduleActivity.this, new NotificationFragment(), tagNotification, titleNotification);

							break;
						case 3:
							showDialogForNotificationSettings();
							break;
						case 4:
							JLeagueAnalytics.trackEventThroughGoogleAnalytics(getBaseContext(), ScheduleActivity.this,
									getResources().getString(R.string.sharing), getResources().getString(R.string.shared), getResources().getString(R.string.shared),
									0);
							FlurryAgent.logEvent(getResources().getString(R.string.shared));
							// Share, rate and feedback set isServicesUpdate so that the resume
							// after coming back from the other app does not refresh the data.
							isServicesUpdate = true;

							shareIntent();
							break;

						case 5:
							JLeagueAnalytics.trackEventThroughGoogleAnalytics(getBaseContext(), ScheduleActivity.this,
									getResources().getString(R.string.screens_viewed),
									getResources().getString(R.string.GARateThisApp),
									getResources().getString(R.string.GARateApp),
									0);
							FlurryAgent.logEvent(getResources().getString(R.string.GARateApp));
							isServicesUpdate = true;
							String url = ScheduleActivity.this.getString(R.string.play_store_url);
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							String shareIntentTitle = ScheduleActivity.this.getString(R.string.complete_action_using);
							startActivity(Intent.createChooser(i, shareIntentTitle));
							break;

						case 6:
							isServicesUpdate = true;
							Display mDisplay = getWindowManager().getDefaultDisplay();
							int deviceWidth = mDisplay.getWidth();
							Feedback.sendFeedBack(getBaseContext(), deviceWidth, "appfeedback@studio.example");
							break;

						case 7:
							aboutUS(ScheduleActivity.this);
							break;
					}
				}
				else
				{
					switch (position)
					{
						case 0:
							if (PreferencesManager.isPurchased(getApplicationContext()) && PreferencesManager
									.isShowClubPurchased(getApplicationContext()))
							{
								// Already purchased, nothing to do
							}
							else
							{
								if (Utility.isConnectingToInternet(ScheduleActivity.this))
								{
									// The purchase flow starts only when online and mHelper
									// exists; otherwise nothing happens unless the device is
									// offline, in which case the connection dialog is shown.
									if (mHelper != null)
									{
										ExtInAppHelper.onBuyRemoveAds(arg0, ScheduleActivity.this);
										JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, ScheduleActivity.this,
												getResources().getString(R.string.in_app_purchase),
												getResources().getString(R.string.GAThroughRemoveAdsmenu),
												getResources().getString(R.string.GARemovedAdd),
												0);
										FlurryAgent.logEvent(getResources().getString(R.string.GAThroughRemoveAdsmenu));
									}
								}
								else
								{
									connectionErrorDialog = Utility.displayInternetMaterialDialog(ScheduleActivity.this, new DialogInterface.OnClickListener()
											{
												public void onClick(DialogInterface dialog, int id)
												{
													connectionErrorDialog.dismiss();
													Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
													startActivity(settingsIntent);
												}
											}, null
									);
								}
							}
							break;

						case 1:
							showDialogForFavoriteClubSettings();
							break;

						case 2:
							String tag = FeaturedProductsFragment.class.getSimpleName();
							String title = getString(R.string.featured_products).toUpperCase();
							MenuItems.changeFragment(ScheduleActivity.this, new FeaturedProductsFragment(), tag, title);


							break;

						case 3:
							String tagNotification = NotificationFragment.class.getSimpleName();
							String titleNotification = "Notifications".toUpperCase();
							MenuItems.changeFragment(ScheduleActivity.this, new NotificationFragment(), tagNotification, titleNotification);


							break;

						case 4:

							showDialogForNotificationSettings();
							break;

						case 5:
							isServicesUpdate = true;
							JLeagueAnalytics.trackEventThroughGoogleAnalytics(getBaseContext(), ScheduleActivity.this,
									getResources().getString(R.string.sharing), getResources().getString(R.string.shared), getResources().getString(R.string.shared),
									0);
							FlurryAgent.logEvent(getResources().getString(R.string.shared));
							shareIntent();
							break;

						case 6:
							JLeagueAnalytics.trackEventThroughGoogleAnalytics(getBaseContext(), ScheduleActivity.this,
									getResources().getString(R.string.screens_viewed),
									getResources().getString(R.string.GARateThisApp),
									getResources().getString(R.string.GARateApp),
									0);
							FlurryAgent.logEvent(getResources().getString(R.string.GARateApp));
							isServicesUpdate = true;
							String url = ScheduleActivity.this.getString(R.string.play_store_url);
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							String shareIntentTitle = ScheduleActivity.this.getString(R.string.complete_action_using);
							startActivity(Intent.createChooser(i, shareIntentTitle));
							break;

						case 7:
							isServicesUpdate = true;
							Display mDisplay = getWindowManager().getDefaultDisplay();
							int deviceWidth = mDisplay.getWidth();
							Feedback.sendFeedBack(getBaseContext(), deviceWidth, "appfeedback@studio.example");

							break;

						case 8:
							aboutUS(ScheduleActivity.this);
							break;
					}
				}
			}
		});


		// The lists have to be loaded before the adapter is created, because it receives them
		// here.
		setCircularMenuLists();

		galleryAdapter = new CircularGalleryAdaptor(ScheduleActivity.this, teamCMList, dateCMList, venueCMList, pointsCMList, circularMenu.getSelectedItemPosition());
		circularMenu.setAdapter(galleryAdapter);

		// The date tab is made the selected tab in preferences first, so that focusSelectedItem
		// treats the first selection as a date.
		PreferencesManager.setIntegerToPref(this, "selectedtab", 1);
		setSelectorIndex = Utility.getCircularGallerySelectedPosition(dateCMList.size());
		setDefaultDateSelction();
		circularMenu.setSelection(setSelectorIndex + dateCircularTabSelectionIndex);
		// This runs the tab click listener; since selectedTab is still 0, the date fragment is
		// always added on startup.
		dateTab.performClick();
	}

	/**
	 * Opens the drawer from the right, or closes it if the menu list is already shown.
	 */
	@Override
	public void menuDrawerCall()
	{
		if(txtViewGetUpdate.getVisibility()==View.VISIBLE)
		{
			txtViewGetUpdate.setVisibility(View.GONE);
		}
		if(menu_drawer.isShown())
		{
			drawer_layout.closeDrawers();
		}
		else
		{
			drawer_layout.openDrawer(Gravity.RIGHT);
		}
	}




	/**
	 * Reloads all four gallery lists from the database, resets the default date, team and venue
	 * choices in preferences and passes the new lists to an existing adapter. An exception at any
	 * step is logged and leaves the lists after that step as they were.
	 */
	private void setCircularMenuLists()
	{
		try
		{

			// setDefaultDateSelction runs right after the date list loads and resets the date
			// index, so every reload moves the date tab back to the default date.
			dateCMList = (ArrayList<DateCMItem>) DBUtilities.getDateListFromDB(this);
			setDefaultDateSelction();
			defaultSelectedDate = PreferencesManager.getStringFromPref(this, "selecteddateitem");

			teamCMList = DBUtilities.getTeamListFromDB();
			// An empty team or venue list makes get(0) throw; the catch below logs it, and the
			// lists after that step are not updated.
			PreferencesManager.setStringToPref(this, "selectedteamitem", teamCMList.get(0).getTeamCode());

			venueCMList = DBUtilities.getVenueListFromDB();
			PreferencesManager.setStringToPref(this, "selectedvenueitem", venueCMList.get(0));

			// The same points list object is cleared and refilled with the teams rather than
			// replaced by a new one.
			if (pointsCMList == null)
			{
				pointsCMList = new ArrayList<>();
			}
			else
			{
				pointsCMList.clear();
			}
			pointsCMList.addAll(teamCMList);

			if (galleryAdapter != null)
			{
				galleryAdapter.updateDateList(teamCMList, dateCMList, venueCMList, pointsCMList);
			}
		}
		catch (Exception e) {
			Log.d("TAG", e.getMessage());
		}
	}

	/**
	 * Picks the first entry dated today or later, stores it as "selecteddateitem" in yyyy-MM-dd
	 * form and its index as the date selection; if every entry is in the past, the last one is
	 * used. Example: if today is the 12th and the entries are the 10th, 14th and 18th of this
	 * month, index 1 is chosen.
	 */
	private void setDefaultDateSelction()
	{
		Date now = new Date();
		boolean isDefaultDateSelected = false;

		for (int i = 0; i < dateCMList.size(); i++) {
			try {
				// check keeps the current time of day and is created after now, so it usually
				// already counts as after now for an entry dated today.
				Date check = new Date();
				// Day 1 first and the entry's day last, so a short current month does not carry
				// the day over into the next one.
				check.setDate(1);
				check.setMonth(Integer.parseInt(Utility.getMonthNumber(dateCMList.get(i).getMonth())) - 1);
				check.setYear(Integer.parseInt(dateCMList.get(i).getYear()) - 1900);
				check.setDate(dateCMList.get(i).getDate());


				// Entries come in list order, so the first one found after now ends the search.
				if (check.after(now)) {
					String dateTemp = "" + dateCMList.get(i).getDate();
					if (dateCMList.get(i).getDate() < 10) {
						dateTemp = "0" + dateCMList.get(i).getDate();
					}
					PreferencesManager.setStringToPref(this,
							"selecteddateitem", dateCMList.get(i).getYear() + "-"
									+ Utility.getMonthNumber(dateCMList.get(i).getMonth()) + "-" + dateTemp);
					isDefaultDateSelected = true;
					dateCircularTabSelectionIndex = i;
					break;
				}

				// When check and now fall in the same millisecond, after() is false; this exact
				// day, month and year match still picks today's entry.
				if (check.getDay() == now.getDay()) {
					if (check.getDate() == now.getDate()) {
						if (check.getMonth() == now.getMonth()) {
							if (check.getYear() == now.getYear()) {
								String dateTemp = "" + dateCMList.get(i).getDate();
								if (dateCMList.get(i).getDate() < 10) {
									dateTemp = "0" + dateCMList.get(i).getDate();
								}
								PreferencesManager.setStringToPref(this, "selecteddateitem", dateCMList.get(i).getYear() + "-"
										+ Utility.getMonthNumber(dateCMList.get(i).getMonth()) + "-" + dateTemp);
								isDefaultDateSelected = true;
								dateCircularTabSelectionIndex = i;
								break;
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// If no entry is today or later, the last entry is used, its day zero-padded as above.
		// An empty dateCMList makes get(-1) throw here, and the exception propagates to the
		// caller.
		if (!isDefaultDateSelected) {
			DateCMItem dateCMItem = dateCMList.get(dateCMList.size() - 1);
			PreferencesManager.setStringToPref(this, "selecteddateitem", dateCMItem.getYear() + "-"
					+ Utility.getMonthNumber(dateCMItem.getMonth()) + "-" + (dateCMItem.getDate() < 10 ? "0" : "") + dateCMItem.getDate());
			dateCircularTabSelectionIndex = dateCMList.size() - 1;
		}

	}

	/**
	 * Puts the fragment in the container under its class name as the tag without adding it to the
	 * back stack, and the commit runs later on the main thread.
	 */
	private void addFragment(Fragment fragment, String tag)
	{
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		transaction.replace(R.id.fragment_container, fragment, tag);
		transaction.setBreadCrumbTitle(tag);
		transaction.commit();
	}

	/**
	 * Reselects the gallery for the tab stored in preferences once the server data is fetched,
	 * then asks the current fragment to reload. Only the date tab reloads the lists from the
	 * database here; the other tabs keep the lists already loaded.
	 */
	private void updateCircularGalleryData()
	{
		try
		{
			// The preference is read with a default of 2, so a missing value is handled as the
			// team tab.
			if (PreferencesManager.getIntegerFromPref(this, "selectedtab", 2) == 2)
			{
				setSelectorIndex = Utility.getCircularGallerySelectedPosition(teamCMList.size());
				teamCircularTabSelectionIndex = PreferencesManager.getIntegerFromPref(ScheduleActivity.this, "selectedteamitemposition", 0);
				PreferencesManager.setStringToPref(ScheduleActivity.this, "selectedteamitem", teamCMList.get(teamCircularTabSelectionIndex).getTeamCode());
				circularMenu.setSelection(setSelectorIndex + teamCircularTabSelectionIndex);

			}
			else if (PreferencesManager.getIntegerFromPref(this, "selectedtab", 2) == 3)
			{
				int selectorIndex = Utility.getCircularGallerySelectedPosition(venueCMList.size());
				venueCircularTabSelectionIndex = PreferencesManager.getIntegerFromPref(ScheduleActivity.this, "selectedvenueitemposition", 0);
				circularMenu.setSelection(venueCircularTabSelectionIndex + selectorIndex);
			}
			else if (PreferencesManager.getIntegerFromPref(this, "selectedtab", 2) == 1)
			{
				// Reloading the lists also resets dateCircularTabSelectionIndex to the default
				// date, so the date stored and selected below is that default, not the one the
				// user last picked.
				setCircularMenuLists();
				int selectorIndex = Utility.getCircularGallerySelectedPosition(dateCMList.size());
				String dateTemp = "" + dateCMList.get(dateCircularTabSelectionIndex).getDate();
				Log.e(">>", "Date " + dateTemp);
				if (dateCMList.get(dateCircularTabSelectionIndex).getDate() < 10)
				{
					dateTemp = "0" + dateCMList.get(dateCircularTabSelectionIndex).getDate();
				}
				PreferencesManager.setStringToPref(this,
						"selecteddateitem", dateCMList.get(dateCircularTabSelectionIndex).getYear() + "-"
								+ Utility.getMonthNumber(dateCMList.get(dateCircularTabSelectionIndex).getMonth()) + "-" + dateTemp);


				galleryAdapter.notifyDataSetChanged();
				circularMenu.setAdapter(galleryAdapter);
				circularMenu.setSelection(dateCircularTabSelectionIndex + selectorIndex);


			}
			else if (PreferencesManager.getIntegerFromPref(this, "selectedtab", 2) == 4)
			{
				// On the points tab the gallery is not reselected; only the team index is
				// reloaded, and a points fragment in the container reloads its data.
				Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.fragment_container);


				teamCircularTabSelectionIndex = PreferencesManager.getIntegerFromPref(ScheduleActivity.this, "selectedteamitemposition", 0);

				if (currentFrag instanceof PointsFragment)
				{
					((PointsFragment) currentFrag).getPointDataFromDBForOnStart();
				}
				Log.i("Get Update:-", teamCircularTabSelectionIndex + "");

			}
			// Every tab ends here, so the fragment reload runs after each successful fetch.
			updateFragment(false, 0);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Highlights the chosen gallery item, stores the selection for the open tab in preferences and
	 * then asks the current fragment to reload. It reads the tab from the "selectedtab" preference
	 * with a default of 1, not from selectedTab.
	 */
	public void focusSelectedItem(View view, int position)
	{
		String selecteditem="";
		Log.i("focusselectedItem", position + "");
		// The earlier item's background and text colours are set back before the new view is
		// highlighted.
		if (previous != null)
		{
			previous.setBackgroundResource(R.drawable.bg_circle);
		}
		if (circularGallerySelectedTV_1 != null)
		{
			circularGallerySelectedTV_1.setTextColor(context.getResources().getColor(R.color.circular_tab_not_selected_color));
		}
		if (circularGallerySelectedTV_2 != null)
		{
			circularGallerySelectedTV_2.setTextColor(context.getResources().getColor(R.color.circular_tab_not_selected_color));
		}
		view.setBackgroundResource(R.drawable.bg_circle_selected);
		previous = view;

		if (PreferencesManager.getIntegerFromPref(this, "selectedtab", 1) == 2)
		{
			circularGallerySelectedTV_1 = (TextView) view.findViewById(R.id.teamCodeTextView);
			circularGallerySelectedTV_1.setTextColor(Color.BLACK);
			String selectedTeamItem = circularGallerySelectedTV_1.getText().toString();
			selecteditem=selectedTeamItem;
			PreferencesManager.setStringToPref(this, "selectedteamitem", selectedTeamItem);
			// The gallery position is turned into a list index by modulo; for example, 20 teams
			// and position 1005 give index 5.
			teamCircularTabSelectionIndex = position % teamCMList.size();
			PreferencesManager.setIntegerToPref(this, "selectedteamitemposition", teamCircularTabSelectionIndex);
		}
		else if (PreferencesManager.getIntegerFromPref(this, "selectedtab", 1) == 3)
		{
			circularGallerySelectedTV_1 = (TextView) view.findViewById(R.id.venueTextView);
			circularGallerySelectedTV_1.setTextColor(Color.BLACK);
			String selectedVenueItem = circularGallerySelectedTV_1.getText().toString();
			PreferencesManager.setStringToPref(this, "selectedvenueitem", selectedVenueItem);
			venueCircularTabSelectionIndex = position % venueCMList.size();
			PreferencesManager.setIntegerToPref(this, "selectedvenueitemposition", venueCircularTabSelectionIndex);
		}
		else if (PreferencesManager.getIntegerFromPref(this, "selectedtab", 1) == 1)
		{
			circularGallerySelectedTV_1 = (TextView) view.findViewById(R.id.dateTextView);
			circularGallerySelectedTV_1.setTextColor(Color.BLACK);
			circularGallerySelectedTV_2 = (TextView) view.findViewById(R.id.monthTextView);
			circularGallerySelectedTV_2.setTextColor(Color.BLACK);

			// The day and month come from the item's texts and the year from the date view's tag,
			// joined as day-month-year for parsing.
			String selectedDate = circularGallerySelectedTV_1.getText().toString();
			String selectedMonth = circularGallerySelectedTV_2.getText().toString();

			// The year is kept as the tag of the date text view
			String dateString=selectedDate+"-"+selectedMonth+"-"+view.findViewById(R.id.dateTextView).getTag();





			String reg_date = null;
			// Locale.US makes the month text match English short month names; a day text of 7 with
			// Jun becomes a value ending in -06-07, with the tag's year in front.
			SimpleDateFormat getDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
			SimpleDateFormat putDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

			Date date;
			try {
				date = getDateFormat.parse(dateString);
				reg_date = putDateFormat.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// If parsing fails, for example when the tag is missing, the stored date is left
			// unchanged.
			if(reg_date!=null)
			{
				PreferencesManager.setStringToPref(this, "selecteddateitem", reg_date);
			}

		}
		else if (PreferencesManager.getIntegerFromPref(this, "selectedtab", 1) == 4)
		{
			circularGallerySelectedTV_1 = (TextView) view.findViewById(R.id.teamCodeTextView);
			circularGallerySelectedTV_1.setTextColor(Color.BLACK);
			String selectedTeamItem = circularGallerySelectedTV_1.getText().toString();
			PreferencesManager.setStringToPref(this, "selectedpointsitem", selectedTeamItem);

			// The whole list is scanned, so the last team whose code matches without regard to
			// case gives the group name; with no match the previous name stays.
			for (int i = 0; i < teamCMList.size(); i++)
			{
				TeamCMItem teamCMItem = teamCMList.get(i);

				if (selectedTeamItem.equalsIgnoreCase(teamCMItem.getTeamCode()))
				{
					Log.d("teamCMItem", "team code" + teamCMItem.getTeamName());
					pointCircularTabSelectedGroupName = teamCMItem.getTeamName();
				}
			}
		}
		Log.e(">>>>>>>>>>>>>",selecteditem+"==="+pointCircularTabSelectedGroupName);
		// Runs for every tab after the preferences have been written, so the fragment reads the
		// new selection.
		updateFragment(false, 0);
	}


	/**
	 * Returns the index of the first points item whose team name equals groupName, or -1 without
	 * touching the gallery. On a match, the gallery's spacing and fading edge are also changed and
	 * it is moved to that index plus 500.
	 */
	public int getTypeGroupPositionByName(String groupName)
	{

		for (int position = 0; position < pointsCMList.size(); position++)
		{
			if (pointsCMList.get(position).getTeamName().equals(groupName))
			{
				galleryAdapter.notifyDataSetChanged();
				circularMenu.setSelection(1000);
				circularMenu.setSelected(true);



				circularMenu.setSpacing(10);
				circularMenu.setSelection(position + 500);
				circularMenu.setHorizontalFadingEdgeEnabled(false);

				return position;
			}
		}
		return -1;
	}

	/**
	 * Builds one plain text send intent per app that can handle one, so the chooser lists each app
	 * separately. Example: with three matching apps, the first becomes the chooser's target and
	 * the other two, plus the empty intent, go in as initial intents.
	 */
	public void shareIntent()
	{
		List<Intent> targetedShareIntents = new ArrayList<>();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		// add a subject
		intent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.app_name));

		// add the message
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg));
		// Only the matching activities are queried; the intent built above is used for this query
		// and is not started itself.
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
		for (ResolveInfo resolveInfo : resInfo) {
			String packageName = resolveInfo.activityInfo.packageName;
			Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
			targetedShareIntent.setType("text/plain");

			// add a subject
			targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT,
					getString(R.string.app_name));

			// add the message
			targetedShareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg));
			targetedShareIntent.setPackage(packageName);
			targetedShareIntents.add(targetedShareIntent);
		}
		// With no matching apps, this empty intent is the only entry and becomes the chooser's
		// target.
		Intent i = new Intent();
		targetedShareIntents.add(i);
		Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0),context.getResources().getString(R.string.complete_action_using));
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{ }));
		startActivity(chooserIntent);
	}

	private ListView listViewDialogFavoriteClub;
	/**
	 * Shows the goal and trivia switches with their saved states; the callback set on the builder
	 * writes both switches back to preferences on OK.
	 */
	private void showDialogForNotificationSettings()
	{
		MaterialDialog.Builder notificationBuilder = new MaterialDialog.Builder(context);
		notificationBuilder.title(context.getResources().getString(R.string.title_notification_dialog));
		notificationBuilder.customView(R.layout.dialog_goal_trivia_setting, false);
		notificationBuilder.positiveText(context.getResources().getString(R.string.ok));
		notificationBuilder.negativeText(context.getResources().getString(R.string.cancel));

		MaterialDialog notificationDialog = notificationBuilder.show();


		// The switches live in the dialog's custom view, so they can be found only after show()
		// has created it.
		final View notificationCustomView = notificationDialog.getCustomView();

		final SwitchCompat switchGoals = (SwitchCompat) notificationCustomView.findViewById(R.id.switchGoals);
		final SwitchCompat switchTrivia = (SwitchCompat) notificationCustomView.findViewById(R.id.switchTrivia);

		switchGoals.setChecked(PreferencesManager.getBooleanFromPrefForNotificationSettings(context, "goalsSwitchStatus"));
		switchTrivia.setChecked(PreferencesManager.getBooleanFromPrefForNotificationSettings(context, "triviaSwitchStatus"));

		notificationBuilder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {

				PreferencesManager.setBooleanToPref(ScheduleActivity.context, "goalsSwitchStatus", switchGoals.isChecked());
				PreferencesManager.setBooleanToPref(ScheduleActivity.context, "triviaSwitchStatus", switchTrivia.isChecked());
				Log.i("ScheduleActivity", "Goal switch " + PreferencesManager.getBooleanFromPref(ScheduleActivity.context, "goalsSwitchStatus"));
				Log.i("ScheduleActivity", "Trivia switch " + PreferencesManager.getBooleanFromPref(ScheduleActivity.context, "triviaSwitchStatus"));
				dialog.dismiss();
			}
		});

	}


	/**
	 * Shows a dialog without a title that cannot be cancelled and is closed only by its cancel
	 * image or by the link text, which also logs the click and opens a web page.
	 */
	private void aboutUS(final Context context)
	{

		final Dialog mDialog = new Dialog(this);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		mDialog.setContentView(R.layout.about_us);
		mDialog.setCancelable(false);

		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


		mDialog.findViewById(R.id.about_us_cancel_image_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.findViewById(R.id.about_us_text_view).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, (Activity) context,
						context.getResources().getString(R.string.iXtentia_site_visit),
						context.getResources().getString(R.string.viewed_iXtentia_site),
						context.getResources().getString(R.string.iXtentia_url_clicked),
						0);
				FlurryAgent.logEvent(context.getResources().getString(R.string.iXtentia_url_clicked));

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://www.studio.example"));
				context.startActivity(browserIntent);
				mDialog.dismiss();
			}
		});

		// If the package lookup fails, the dialog shows "1.0" as the version.
		String app_version = "1.0";
		try {
			app_version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}


		((TextView) mDialog.findViewById(R.id.version_text_view)).setText(getString(R.string.version_text) + " " + app_version);
		mDialog.show();
	}

	/**
	 * Lists "None" and then every team from the database, so each team sits one row below its
	 * index in the team list. OK saves the name and position last reported by
	 * onRadioButtonClicked; Cancel only closes the dialog.
	 */
	private void showDialogForFavoriteClubSettings()
	{
		ArrayList<TeamCMItem> favTeamNames = new ArrayList<>();
		TeamCMItem noneTeamCMItem = new TeamCMItem("", 0);
		noneTeamCMItem.setTeamName("None");
		favTeamNames.add(0,noneTeamCMItem);
		favTeamNames.addAll(DBUtilities.getTeamListFromDB());

		// OK without a touch keeps the stored favourite, even when its row is never bound.
		favTeam = PreferencesManager.getStringFromPref(context, "favoriteTeam");
		favTeamPosition = PreferencesManager.getIntegerFromPref(context, "favoriteTeamPosition", 0);
		// The adapter gets this activity as its listener and reports taps through
		// onRadioButtonClicked.
		FavTeamAdapter favTeamNameItemAdapter = new FavTeamAdapter(context, favTeamNames, this);

		listViewDialogFavoriteClub = new ListView(context);
		listViewDialogFavoriteClub.setAdapter(favTeamNameItemAdapter);
		listViewDialogFavoriteClub.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listViewDialogFavoriteClub.setDivider(new ColorDrawable(Color.parseColor("#4dc34b")));
		listViewDialogFavoriteClub.setDividerHeight(1);
		MaterialDialog.Builder notificationBuilder = new MaterialDialog.Builder(context);
		notificationBuilder.title(context.getResources().getString(R.string.title_favorite_team_dialog));
		notificationBuilder.customView(listViewDialogFavoriteClub, false);
		notificationBuilder.positiveText(context.getResources().getString(R.string.ok));
		notificationBuilder.negativeText(context.getResources().getString(R.string.cancel));

		notificationBuilder.show();
		// The callback is added to the builder after show() has already been called on it.
		notificationBuilder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {

				PreferencesManager.setStringToPref(ScheduleActivity.context, "favoriteTeam", (favTeam.trim()));
				PreferencesManager.setIntegerToPref(ScheduleActivity.context, "favoriteTeamPosition", favTeamPosition);
				dialog.dismiss();
			}

			@Override
			public void onNegative(MaterialDialog dialog) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * The drawer adapter, its items and the drawer list; initilizeBaseActivity sets all three.
	 */
	private SideNavigationDrawerAdapter sideNavigationDrawerAdapter;
	private ArrayList<NavItem> mNavItems;
	public ListView menu_drawer;
	/**
	 * Populate the side menu from the menu titles and icons.
	 */

	private void populateDataForSideMenu()
	{
		//Populate the Navigtion Drawer with options
		mNavItems.clear();
		// Both branches pair each title with the icon at the same index, so the icon list must be
		// at least as long as the title list.
		if (PreferencesManager.isPurchased(this))
		{
			for (int index = 0; index < menuitems.size(); index++) {
				NavItem navItem = new NavItem();
				navItem.setmTitle(menuitems.get(index));
				navItem.setmIcon(menuitemsIcons.get(index));

				mNavItems.add(navItem);
			}
		}
		else
		{
			for(int index = 0; index < menuitems.size(); index++) {
				NavItem navItem = new NavItem();
				navItem.setmTitle(menuitems.get(index));
				navItem.setmIcon(menuitemsIcons.get(index));

				mNavItems.add(navItem);
			}
		}
	}

}
