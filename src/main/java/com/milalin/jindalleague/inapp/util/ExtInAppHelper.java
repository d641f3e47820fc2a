/*
 * Runs in-app purchases for two fixed SKUs through one shared IabHelper and reports each outcome
 * to a single registered listener, all through static state. A caller registers the listener with
 * setListener, then calls initInAppBilling, which starts setup and then queries the inventory. The
 * inventory callback sets the two ownership flags and reports one result per SKU. The buy methods
 * start purchase flows that finish in mPurchaseFinishedListener, which updates the same flags.
 * destroyInAppBilling disposes the helper and clears mHelper, so callbacks that arrive later
 * return without acting.
 */
package com.milalin.jindalleague.inapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

public class ExtInAppHelper {

    /**
     * The only receiver of results from every callback. Callbacks call it without a null check, so
     * setListener must run before initInAppBilling or any buy method.
     */
    static ExtInAppCompleteListener inAppCompleteListener;

    /**
     * Saved by initInAppBilling. alert builds its dialog from it, and onBuyClubDetails casts it to
     * Activity, so that path needs an Activity here.
     */
    static Context context;

    private static String TAG = ExtInAppHelper.class.getSimpleName();
    static final int RC_REQUEST = 10001; // arbitrary request code for the
                                         // purchase flow
    private static int ITEM_ALREADY_OWNED = 7;

    /**
     * Filled by the inventory query and by successful purchases. onBuyClubDetails reads
     * isShowClubDetails to avoid starting a second purchase.
     */
    static boolean isRemovedAds = false;
    static boolean isShowClubDetails = false;

    static String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    static final String SKU_REMOVE_ADS = "jindalleague_remove_ads";
    static final String SKU_SHOW_CLUBS = "jindalleague_show_clubs";

    /**
     * Null before init and after destroyInAppBilling. Every listener checks it first and drops
     * results that arrive after disposal.
     */
    static IabHelper mHelper;

    /**
     * A failed query whose response equals ITEM_ALREADY_OWNED sends ALREADY_OWNED once for each
     * SKU present in the inventory. Any other failure sends a single UNKNOWN with a null SKU. A
     * successful query always sends exactly two results: remove-ads first, then show-clubs.
     */
    static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            Log.d(TAG, "Purchase finished: " + result + ", Inventory: " + inventory);

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null)
                return;

            // Is it a failure?
            if (result.isFailure()) {

                if (result.getResponse() == ITEM_ALREADY_OWNED) {
                    Log.v(TAG, "Item already purchased...");

                    Purchase removeAdsPurchase = inventory.getPurchase(SKU_REMOVE_ADS);
                    if (removeAdsPurchase != null) {
                        inAppCompleteListener.onCompleteListner(InAppResponseEnum.ALREADY_OWNED,
                                SKU_REMOVE_ADS);
                    }

                    Purchase showClubPurchase = inventory.getPurchase(SKU_SHOW_CLUBS);
                    if (showClubPurchase != null) {
                        inAppCompleteListener.onCompleteListner(InAppResponseEnum.ALREADY_OWNED,
                                SKU_SHOW_CLUBS);
                    }

                } else {
                    // The SKU is null here, so listeners must handle a null purchasedSku.
                    inAppCompleteListener.onCompleteListner(InAppResponseEnum.UNKNOWN, null);
                    Log.v(TAG, "item is not purchased (Result failure...else part)");

                }

                return;

            }

            Log.d(TAG, "Query inventory was successful.");
            Purchase removedAdsPurch = inventory.getPurchase(SKU_REMOVE_ADS);
            // The flag is true only when a purchase exists and passes the payload check. For
            // example, an inventory without the remove-ads purchase gives false, and CANCELLED is
            // reported for that SKU.
            isRemovedAds = (removedAdsPurch != null && verifyDeveloperPayload(removedAdsPurch));
            Log.i(TAG, "isRemovedAds:----" + isRemovedAds);

            if (isRemovedAds) {
                inAppCompleteListener.onCompleteListner(InAppResponseEnum.PURCHASED,
                        SKU_REMOVE_ADS);
            } else {
                inAppCompleteListener

                .onCompleteListner(InAppResponseEnum.CANCELLED, SKU_REMOVE_ADS);
            }

            Log.d(TAG, "User has " + (isRemovedAds ? "RemovedAds Purchased" : "not RemovedAds Purchased"));

            Purchase showClubDetailsPurchase = inventory.getPurchase(SKU_SHOW_CLUBS);
            isShowClubDetails = (showClubDetailsPurchase != null && verifyDeveloperPayload(showClubDetailsPurchase));
            Log.i(TAG, "isShowClubDetails:----" + isShowClubDetails);

            if (isShowClubDetails) {
                inAppCompleteListener.onCompleteListner(InAppResponseEnum.PURCHASED,
                        SKU_SHOW_CLUBS);

            } else {
                inAppCompleteListener.onCompleteListner(InAppResponseEnum.CANCELLED, SKU_SHOW_CLUBS);

            }

            Log.d(TAG, "User has" + (isShowClubDetails ? "showClubDetails purchased" : "not showClubDetails Purchased"));

            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }
    };

    /**
     * Handles the result of every flow started with RC_REQUEST. It grants a SKU only after the
     * failure and payload checks have passed.
     */
    static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null)
                return;

            if (result.isFailure()) {

                if (result.getResponse() == ITEM_ALREADY_OWNED) {

                    // An already-owned result for a SKU other than these two sends no callback at
                    // all.
                    if (purchase.getSku().equals(SKU_SHOW_CLUBS)) {
                        inAppCompleteListener.onCompleteListner(InAppResponseEnum.ALREADY_OWNED,
                                SKU_SHOW_CLUBS);
                    } else if (purchase.getSku().equals(SKU_REMOVE_ADS)) {
                        inAppCompleteListener.onCompleteListner(InAppResponseEnum.ALREADY_OWNED,
                                SKU_REMOVE_ADS);
                    }

                    return;
                } else {
                    Log.v(TAG, "item is not purchased (Result failure...else part)");
                    inAppCompleteListener.onCompleteListner(InAppResponseEnum.UNKNOWN, null);
                }

                return;
            }
            // A purchase that fails the payload check shows an error dialog and is reported as
            // CANCELLED under its own SKU, and no flag is set.
            if (!verifyDeveloperPayload(purchase)) {
                complain("Error purchasing. Authenticity verification failed.");

                inAppCompleteListener.onCompleteListner(InAppResponseEnum.CANCELLED, purchase.getSku());

                return;
            }

            Log.d(TAG, "Purchase successful.");

            // Setting the flag here stops onBuyClubDetails from launching again in the same
            // process. A successful purchase of any other SKU sets no flag and sends no result.
            if (purchase.getSku().equals(SKU_SHOW_CLUBS)) {
                // bought the club details upgrade
                isShowClubDetails = true;
                Log.d(TAG, "Purchase Club Details. Congratulating user.");

                inAppCompleteListener.onCompleteListner(InAppResponseEnum.PURCHASED,
                        SKU_SHOW_CLUBS);

            } else if (purchase.getSku().equals(SKU_REMOVE_ADS)) {
                // bought the ad removal
                Log.d(TAG, "Purchase Removed ads upgrade. Congratulating user.");

                isRemovedAds = true;

                inAppCompleteListener.onCompleteListner(InAppResponseEnum.PURCHASED,
                        SKU_REMOVE_ADS);

            }

        }
    };

    /**
     * On success this only logs. On failure it shows an error dialog through complain, which needs
     * context to be set.
     */
    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null)
                return;

            if (result.isSuccess()) {
                Log.d(TAG, "Consumption successful. Provisioning.");
                if (purchase.getSku().equals(SKU_SHOW_CLUBS)) {

                } else if (!purchase.getSku().equals(SKU_REMOVE_ADS)) {

                }

            } else {
                complain("Error while consuming: " + result);
            }
            Log.d(TAG, "End consumption flow.");
        }
    };

    /**
     * Saves the helper and context before setup starts, because the setup callback and all later
     * listeners read them from the static fields.
     */
    public static void initInAppBilling(Context context, IabHelper iabHelper) {
        ExtInAppHelper.mHelper = iabHelper;
        ExtInAppHelper.context = context;

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

            public void onIabSetupFinished(IabResult result) {

                // A failed setup is only logged. The code below still queries the inventory unless
                // mHelper has been cleared.
                if (!result.isSuccess()) {
                    Log.d(TAG, "In-app Billing setup failed: " + result);

                } else {
                    Log.d(TAG, "In-app Billing is set up OK");

                }
                
                // destroyInAppBilling may run while setup is still pending. This check stops a
                // query on a disposed helper.
                if (mHelper == null)
                {
                    return;
                }

                // Query the inventory of owned items.
                Log.d(TAG, "Setup successful. Querying inventory.");
                mHelper.queryInventoryAsync(mGotInventoryListener);

            }

        });

    }

    /**
     * Can be called more than once. After the first call mHelper is null, so dispose is skipped.
     */
    public static void destroyInAppBilling() {

        if (mHelper != null) {

            mHelper.dispose();

        }

        mHelper = null;

    }

    /**
     * This is the only instance method. It uses the stored context as the Activity, and it skips
     * the flow when the show-clubs flag is already true.
     */
    public void onBuyClubDetails(View arg0) {

        Log.d(TAG, "Buy Club Details button clicked.");

        if (!isShowClubDetails) {

            Log.d(TAG, "Launching purchase flow for show Club Details.");
            // an empty developer payload is sent with the purchase
            String payload = "";

            mHelper.launchPurchaseFlow((Activity) context, SKU_SHOW_CLUBS, RC_REQUEST, mPurchaseFinishedListener, payload);

        }

    }

    /**
     * Launches with no ownership check. An owned item comes back through mPurchaseFinishedListener
     * as ALREADY_OWNED. mHelper must be set, or this call throws.
     */
    public static void onBuyRemoveAds(View arg0, Activity activity) {

        Log.d(TAG, "launching purchase flow for RemoveAds.");
        // an empty developer payload is sent with the purchase
        String payload = "";

        mHelper.launchPurchaseFlow(activity, SKU_REMOVE_ADS, RC_REQUEST, mPurchaseFinishedListener, payload);
    }

    /**
     * Unlike onBuyClubDetails, this does not check isShowClubDetails before launching.
     */
    public static void onBuyViewClubDetails(View arg0, Activity activity) {

        Log.d(TAG, "launching purchase flow for RemoveAds.");
        // an empty developer payload is sent with the purchase
        String payload = "";

        mHelper.launchPurchaseFlow(activity, SKU_SHOW_CLUBS, RC_REQUEST, mPurchaseFinishedListener, payload);
    }

    /**
     * Reads the developer payload of a purchase without checking it; every
     * purchase is accepted.
     */
    static boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();

        return true;
    }

    /**
     * Logs the message and then shows it in a dialog, so it must run where the stored context can
     * show UI.
     */
    static void complain(String message) {
        Log.e(TAG, "**** InApp Error: " + message);
        alert("Error: " + message);
    }

    static void alert(String message) {
        Log.e(TAG, "**** Aler Dialog " + message);
        // The only button is OK with a null listener, so pressing it just closes the dialog.
        AlertDialog.Builder bld = new AlertDialog.Builder(context);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Replaces any earlier listener; only the last one set receives results.
     */
    public static void setListener(ExtInAppCompleteListener listener) {
        inAppCompleteListener = listener;
    }

    public interface ExtInAppCompleteListener {
        void onCompleteListner(InAppResponseEnum responce, String purchasedSku);
    }

    /**
     * Each constant carries a number that getValue returns. ALREADY_OWNED holds 7, the same number
     * as ITEM_ALREADY_OWNED. The callbacks pass the constants themselves, not these numbers.
     */
    public static enum InAppResponseEnum {
        ALREADY_OWNED(7), PURCHASED(0), CANCELLED(-1005), UNKNOWN(999);

        private int value;

        private InAppResponseEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
