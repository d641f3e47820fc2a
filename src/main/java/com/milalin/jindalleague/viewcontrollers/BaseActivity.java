/*
 * Serves as the shared parent for the app's screens. It installs a custom action bar with a
 * schedule icon and a menu-drawer icon, and opens and closes a Flurry session as the activity
 * starts and stops. When a connection is detected it also starts in-app billing. A listener
 * registered with ExtInAppHelper receives purchase results, stores purchase flags through
 * PreferencesManager, and then refreshes the ad bar and the options menu. Subclasses must provide
 * a layout containing R.id.adView before loadAdBar runs, and may override menuDrawerCall to react
 * to the drawer icon.
 */
package com.milalin.jindalleague.viewcontrollers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.R;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.fragments.CompleteScheduleFragment;
import com.milalin.jindalleague.inapp.util.ExtInAppHelper;
import com.milalin.jindalleague.inapp.util.IabHelper;
import com.milalin.jindalleague.util.JLeagueAnalytics;
import com.milalin.jindalleague.utilities.MenuItems;
import com.milalin.jindalleague.utilities.Utility;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created only in onCreate when a connection is detected, so it stays null for an activity
     * started offline; onActivityResult checks for that.
     */
    public IabHelper mHelper;
    private ActionBar actionBar;
    private ImageView scheduleButton;
    private ImageView menuDrawerImageView;

    private Context context;

    private Dialog dialog;
    public static boolean isServicesUpdate = false;

    private static String TAG = BaseActivity.class.getSimpleName();

    /**
     * Assigned by loadAdBar and released and nulled in onDestroy.
     */
    protected AdView adView;

    /**
     * Starts a Flurry session each time the activity becomes visible; onStop ends it, so the two
     * calls stay paired.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_api_key));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        context = this;

        // Turns off the title, logo and home/up elements so that only the custom layout
        // custom_sherlock_bar fills the bar.
        actionBar = getSupportActionBar();
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setCustomView(R.layout.custom_sherlock_bar);
        // The custom view sits inside the support Toolbar; zeroing the Toolbar's start and end
        // insets lets the custom layout reach both edges.
        Toolbar parent = (Toolbar)actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0,0);
        // Only versions before Lollipop get the primaryColor background set in code; later
        // versions keep the bar's existing background.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            actionBar.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.primaryColor)));

        // A stored purchase flag makes the options menu rebuild, so onCreateOptionsMenu runs again
        // with that flag set.
        if (PreferencesManager.isPurchased(context)) {
            Log.v(TAG,"If...parchased");
            invalidateOptionsMenu();
        } else {
            Log.v(TAG,"else...not parchased");
        }

        // Both icons live in the custom bar view, not in the content layout, so they are looked up
        // through the action bar and routed to onClick.
        scheduleButton = (ImageView) getSupportActionBar().getCustomView().findViewById(R.id.viewScheduleImageView);
        menuDrawerImageView = (ImageView) getSupportActionBar().getCustomView().findViewById(R.id.menuDrawerImageView);
        menuDrawerImageView.setOnClickListener(this);
        scheduleButton.setOnClickListener(this);

        if (Utility.isConnectingToInternet(this)) {
            mHelper = new IabHelper(context, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
            ExtInAppHelper.initInAppBilling(this, mHelper);
        }

        // Purchase results arrive here together with the product SKU, and the SKU decides which
        // product's handler runs.
        ExtInAppHelper.setListener(new ExtInAppHelper.ExtInAppCompleteListener() {

            @Override
            public void onCompleteListner(ExtInAppHelper.InAppResponseEnum inAppResponse, String strSKU) {
                Log.d(TAG, strSKU + " " + inAppResponse.name());
                if (!TextUtils.isEmpty(strSKU) && strSKU.equals("jindalleague_remove_ads")) {
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener PRODUCT_ID_REMOVE_ADS");
                    checkInAppStatusForRemoveAds(inAppResponse);
                } else if (!TextUtils.isEmpty(strSKU) && strSKU.equals("jindalleague_show_clubs")) {
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener PRODUCT_ID_SHOW_CLUBS");
                    checkInAppStatusForShowClubs(ExtInAppHelper.InAppResponseEnum.PURCHASED);
                } else {
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener UNKNOWN");
                    checkInAppStatusForShowClubs(ExtInAppHelper.InAppResponseEnum.PURCHASED);
                    checkInAppStatusForRemoveAds(ExtInAppHelper.InAppResponseEnum.UNKNOWN);
                }
            }

            // ALREADY_OWNED and PURCHASED store the remove-ads flag before loadAdBar reads it, so
            // the ad view ends up hidden. CANCELLED and UNKNOWN leave the flag as it was, and
            // loadAdBar then shows or hides ads by the flag already stored. Every recognised
            // result rebuilds the options menu.
            private void checkInAppStatusForRemoveAds(ExtInAppHelper.InAppResponseEnum inAppResponse) {
                if (inAppResponse == ExtInAppHelper.InAppResponseEnum.ALREADY_OWNED) {
                    PreferencesManager.setPurchased(context, true);
                    loadAdBar();
                    invalidateOptionsMenu();
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener ALREADY_OWNED");
                } else if (inAppResponse == ExtInAppHelper.InAppResponseEnum.CANCELLED) {
                    loadAdBar();
                    invalidateOptionsMenu();
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener CANCELLED");
                } else if (inAppResponse == ExtInAppHelper.InAppResponseEnum.PURCHASED) {
                    PreferencesManager.setPurchased(context, true);
                    loadAdBar();
                    invalidateOptionsMenu();
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener PURCHASED");
                } else if (inAppResponse == ExtInAppHelper.InAppResponseEnum.UNKNOWN) {
                    loadAdBar();
                    invalidateOptionsMenu();
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener UNKNOWN");
                }
            }

            // Follows the same pattern for the clubs product: an owned or purchased result sets
            // the show-clubs flag, and every recognised result rebuilds the options menu, without
            // touching the ads.
            private void checkInAppStatusForShowClubs(ExtInAppHelper.InAppResponseEnum inAppResponse) {
                if (inAppResponse == ExtInAppHelper.InAppResponseEnum.ALREADY_OWNED) {
                    PreferencesManager.setShowClubPurchased(context, true);
                    invalidateOptionsMenu();
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener ALREADY_OWNED");
                } else if (inAppResponse == ExtInAppHelper.InAppResponseEnum.CANCELLED) {
                    invalidateOptionsMenu();
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener CANCELLED");
                } else if (inAppResponse == ExtInAppHelper.InAppResponseEnum.PURCHASED) {
                    PreferencesManager.setShowClubPurchased(context, true);
                    invalidateOptionsMenu();
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener PURCHASED");
                } else if (inAppResponse == ExtInAppHelper.InAppResponseEnum.UNKNOWN) {
                    invalidateOptionsMenu();
                    Log.v("ExtInAppHelper", "ExtInAppCompleteListener UNKNOWN");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Releases the ad view, clears the shared DAO session and shuts down billing, all before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        DBUtilities.getDaoSession().clear();
        ExtInAppHelper.destroyInAppBilling();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // The billing helper sees the result first, and only results it does not handle reach the
        // superclass; with no helper, every result goes straight to super.
        if (mHelper != null) {
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                Log.i("Onactivityback", requestCode + "---" + resultCode);
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Requires the current content layout to contain R.id.adView, because the view is used without
     * a null check. A request is loaded on each call, and visibility follows the purchase flag:
     * purchased hides the bar, otherwise it is shown.
     */
    protected void loadAdBar() {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if (PreferencesManager.isPurchased(this)) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Records the schedule view in Google Analytics and Flurry, then swaps in a new
            // CompleteScheduleFragment tagged with its class name.
            case R.id.viewScheduleImageView:
                JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, this, getResources().getString(R.string.screens_viewed),
                        getResources().getString(R.string.complete_schedule), getResources().getString(R.string.complete_schedule), 0);
                FlurryAgent.logEvent(getResources().getString(R.string.view_complete_schedule));

                String tag = CompleteScheduleFragment.class.getSimpleName();
                final String title = getString(R.string.title_schedule);
                MenuItems.changeFragment(this, new CompleteScheduleFragment(), tag, title);
                break;

            case R.id.menuDrawerImageView:
                menuDrawerCall();
                break;
        }
    }

    /**
     * Empty by default; subclasses override it to respond to the drawer icon.
     */
    public void menuDrawerCall(){}
}
