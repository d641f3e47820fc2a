/*
 * Shared static helpers for the app's screens: a network check, date and time conversions between
 * the server's "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" text and display strings, month and weekday names,
 * and several dialogs. The date helpers each build a fresh SimpleDateFormat per call, and most
 * catch every exception and return null, so callers must check for null instead of catching. The
 * two club dialogs read club facts through getClubDetails, which fills the static clubHashMap on
 * first use and then reuses it for the life of the process. Club icons are found by drawable name
 * through getResourceId, with a default drawable when no match exists.
 */
package com.milalin.jindalleague.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.jindalleague.R;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.models.TeamCMItem;
import com.milalin.jindalleague.util.JLeagueAnalytics;
import com.flurry.android.FlurryAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Class which implements common utility functionality
 */
@SuppressLint({"NewApi", "SimpleDateFormat", "DefaultLocale"})
public class Utility {

    static HashMap<String, Integer> clubIcon;
    // Built lazily by storeTheClubInHashMap on the first getClubDetails call; maps an exact club
    // name to seven "###"-joined fields.
    static HashMap<String, String> clubHashMap;

    static Boolean tempFlag = false;

    // The message is shown with a leading space prepended, always for the long toast duration.
    public static void showToast(final String string, Context context) {
        Toast.makeText(context, " " + string, Toast.LENGTH_LONG).show();
    }

    // Returns true as soon as any network interface reported by the system is CONNECTED, whatever
    // its type; a missing service or an empty interface list gives false.
    @SuppressWarnings("deprecation")
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Chooses a small size step from the screen density bucket: low and default give 3, high and
    // xhigh give 4. Any other bucket, such as xxhdpi, matches no branch and keeps the starting
    // value 3.
    public static int getExtraForCircularMenu(Context context) {
        int buttonradius = 3;

        if (context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_LOW
                || context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_DEFAULT) {
            buttonradius = 3;
        } else if (context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_HIGH) {
            buttonradius = 4;
        } else if (context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            buttonradius = 4;
        }

        return buttonradius;
    }

    /**
     * Fetches the id for the given image resource name.
     *
     * @param pVariableName The name of resource
     * @param pResourcename The resource type to find
     * @param pPackageName  The package where the resource is to be found
     */
    public static int getResourceId(Context context, String pVariableName, String pResourcename, String pPackageName) {
        // getIdentifier itself returns 0 when no resource of that name and type exists; -1 comes
        // back only when the lookup throws, so callers testing for "not found" must compare with
        // 0.
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    // Returns null when the text is shorter than 24 characters or does not match the pattern,
    // because the exception is swallowed.
    public static Date getGMTDateTime(String dateValue) {
        Date date = null;
        try {
            // Without a time zone set, the quoted 'Z' is matched as plain text, so the digits are
            // read as time in the device's default zone.
            SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // The pattern produces exactly 24 characters, so anything after them, such as extra
            // fraction digits, is cut off before parsing; shorter input throws inside the try.
            date = FORMATTER.parse(dateValue.substring(0, 24));

        } catch (Exception e) {

        }
        return date;
    }

    // Formats epoch milliseconds in the default zone with a literal Z appended, the same layout
    // the parse helpers in this class read back.
    public static String getDateTimeForQuery(long dateValue) {
        String date = null;
        try {
            Date dDate = new Date(dateValue);
            SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            date = FORMATTER.format(dDate);

        } catch (Exception e) {

        }
        return date;
    }

    // Gives the parsed instant as epoch milliseconds, read in the default zone like
    // getGMTDateTime.
    public static long getLocalDateForEvent(String dateValue) {
        try {
            Date date = null;
            SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            date = FORMATTER.parse(dateValue.substring(0, 24));
            return date.getTime();

        } catch (Exception e) {

        }
        // A date that can't be read gives the epoch, so the match counts as already played.
        return 0L;
    }

    // Parses the same 24-character layout as getLocalDateForEvent and returns the instant as epoch
    // milliseconds.
    public static long getLocalDateForEventReminder(String dateValue) {
        try {
            Date date = null;
            SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            date = FORMATTER.parse(dateValue.substring(0, 24));
            return date.getTime();

        } catch (Exception e) {

        }
        return (Long) null;
    }

    // Parses the server layout with an English locale, then reformats with the pattern stored in
    // the match_row_date_format string resource, so the display layout can change per resource set
    // without code changes; any failure is printed and gives null.
    public static String getActualDate(Context context, String dateValue) {
        String date = null;
        try {
            SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            Date actualDate = FORMATTER.parse(dateValue.substring(0, 24));
            FORMATTER = new SimpleDateFormat(context.getString(R.string.match_row_date_format), Locale.ENGLISH);
            date = FORMATTER.format(actualDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    // Formats with English month names and "kk" hours, which run 1 to 24, so a time just after
    // midnight shows as 24:05 rather than 00:05. A null argument fails while unboxing to long.
    public static String convertLongDate(Long dateInLong) {

        Date date = new Date(dateInLong);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy kk:mm", Locale.ENGLISH);
        String dateInString = dateFormat.format(date);
        return dateInString;
    }

    /**
     * This method is used to get the date part (yyyy-MM-dd) of a date time string.
     *
     * @param dateValue
     * @return
     */
    public static String getFormattedDate(String dateValue) {

        String date = null;
        try {
            SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            Date actualDate = FORMATTER.parse(dateValue.substring(0, 24));
            // This second formatter has no explicit locale, so its digits follow the device's
            // default locale.
            FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
            date = FORMATTER.format(actualDate);

        } catch (Exception e) {

        }
        return date;
    }

    /**
     * This method is used to get only time from date time string.
     *
     * @param dateValue
     * @return
     */
    public static String getLocalTime(String dateValue) {
        String time = null;
        try {

            SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            Date actualDate = FORMATTER.parse(dateValue.substring(0, 24));
            // "kk" numbers hours 1 to 24, so a parsed time of 00:15 formats as "24:15"; the block
            // below rewrites it.
            FORMATTER = new SimpleDateFormat("kk:mm", Locale.ENGLISH);
            time = FORMATTER.format(actualDate);

            if (time != null) {
                String parts[] = time.split(":");
                int hour = Integer.parseInt(parts[0]);
                // Only hour 24 is rewritten: "24:15" becomes "00:15", while "13:40" passes through
                // unchanged.
                if (hour == 24) {
                    time = "00:" + parts[1];
                }
            }

        } catch (Exception e) {

        }
        return time;
    }

    /**
     * This method is used to get only time from date time string.
     *
     * @param dateValue
     * @return
     */
    public static String getActualTime(String dateValue) {
        String time = null;
        try {

            SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            Date actualDate = FORMATTER.parse(dateValue.substring(0, 24));
            FORMATTER = new SimpleDateFormat("kk:mm", Locale.ENGLISH);
            time = FORMATTER.format(actualDate);

        } catch (Exception e) {

        }
        return time;
    }

    // Both patterns come from the caller and are applied with an English locale, so month and day
    // names in the input and output must be English; unparseable input yields null.
    public static String getDateFromOneFormatToAnother(String dateValue, String mcurrentFormat, String mRequiredFormat) {
        String formattedDate = null;
        try {

            SimpleDateFormat FORMATTER = new SimpleDateFormat(mcurrentFormat, Locale.ENGLISH);
            Date actualDate = FORMATTER.parse(dateValue);
            FORMATTER = new SimpleDateFormat(mRequiredFormat, Locale.ENGLISH);
            formattedDate = FORMATTER.format(actualDate);

        } catch (Exception e) {

        }
        return formattedDate;
    }

    // Parses the whole string with no 24-character cut, and the "H" field accepts one- or
    // two-digit hours. The variable named displayFormat is the parser and parseFormat is the
    // formatter; for example a parsed 15:30 comes out as "3:30 PM".
    public static String getTimeinAMPM(String strTime) {
        String time = null;

        try {
            SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd'T'H:mm:ss.SSS'Z'");
            // No locale is given, so the AM/PM marker follows the device's default locale.
            SimpleDateFormat parseFormat = new SimpleDateFormat("h:mm a");

            Date date = displayFormat.parse(strTime);

            time = parseFormat.format(date);

        } catch (Exception e) {

        }
        return time;
    }

    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
    // Sunday-first array.
    public static String getDayInString(Calendar calender, Context context) {

        String[] daysArray = {context.getString(R.string.sunday),
                context.getString(R.string.monday),
                context.getString(R.string.tuesday), context.getString(R.string.Wednesday), context.getString(R.string.thursday), context.getString(R.string.friday), context.getString(R.string.saturday),};
        System.out.println("Daaaayyyyy : " + calender.get(Calendar.DAY_OF_WEEK));
        return daysArray[calender.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * This method will call to give an option to close the application
     *
     * @param context
     * @param activity
     */
    public static void exitApplicationDialog(final Context context, final Activity activity) {

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
        dialogBuilder.title(context.getString(R.string.exitDialogTitle));
        dialogBuilder.content(context.getString(R.string.exitDialogMessage));
        dialogBuilder.positiveText(R.string.yes);
        dialogBuilder.negativeText(R.string.no);
        dialogBuilder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(MaterialDialog dialog) {
                System.gc();
                android.os.Process.killProcess(android.os.Process.myPid());
                dialog.dismiss();
                ((Activity) context).finish();
                System.exit(0);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                dialog.dismiss();
            }

        });
        dialogBuilder.show();
    }

    /**
     * Method to open the club details pop up dialog
     *
     * @param context
     * @param activity
     * @param clubName
     * @param clubCode
     */
    public static void clubDetailsDialog(final Context context, Activity activity, final String clubName, String clubCode) {
        // Records a Flurry event for every opening of the dialog, before anything is drawn.
        FlurryAgent.logEvent(context.getResources().getString(R.string.TappedOnTeam_Label));
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before content is set, so this call has
        // to stay ahead of setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_club_details_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // The dialog is shown before its views are filled; findViewById still works because the
        // content view is already set.
        dialog.show();
        dialog.setCancelable(true);
        ImageView img = (ImageView) dialog.findViewById(R.id.imgViewClubIcon);
        // getClubIcon is called twice here, each time resolving the drawable again; it falls back
        // to a default drawable when the code has no matching icon.
        if (getClubIcon(context, clubCode) != null) {

            img.setImageDrawable(getClubIcon(context, clubCode));
        }
        // Fields by index: 0 founding year, 1 manager, 2 nickname, 3 stadium, 4 Facebook page, 5
        // Twitter page, 6 website. A club name missing from the table gives null, and the dialog
        // then shows only the icon and name.
        final String[] clubDetails = getClubDetails(clubName, context);
        TextView txtViewClubName = (TextView) dialog.findViewById(R.id.txtViewClubName);
        txtViewClubName.setText(clubName.toUpperCase());
        if (clubDetails != null) {
            TextView txtViewClubEstYear = (TextView) dialog.findViewById(R.id.txtViewClubEstYear);
            txtViewClubEstYear.setText(clubDetails[0]);
            TextView txtViewClubNickName = (TextView) dialog.findViewById(R.id.txtViewClubNickName);
            txtViewClubNickName.setText(clubDetails[2]);
            TextView txtViewClubManager = (TextView) dialog.findViewById(R.id.txtViewClubManager);
            txtViewClubManager.setText(clubDetails[1]);
            TextView txtViewClubStadium = (TextView) dialog.findViewById(R.id.txtViewClubStadium);
            txtViewClubStadium.setText(clubDetails[3]);

            ImageView imgViewFbBtn = (ImageView) dialog.findViewById(R.id.imgViewFbBtn);
            imgViewFbBtn.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {
                    // Logs a Google Analytics event whose label is a string resource followed by
                    // the club name, then opens the link.
                    JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, (Activity) context, context.getResources().getString(R.string.ClubDetailsAction), context.getResources().getString(R.string.ClubFacebookShared), context.getResources().getString(R.string.TappedFacebookIconfor) + clubName, 0L);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // ACTION_VIEW with an http or https URI lets the system pick a browser or
                    // matching app; trim removes stray spaces around the stored link.
                    i.setData(Uri.parse(clubDetails[4].trim()));
                    context.startActivity(i);

                }
            });
            ImageView imgViewTWBtn = (ImageView) dialog.findViewById(R.id.imgViewTWBtn);
            imgViewTWBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, (Activity) context, context.getResources().getString(R.string.ClubDetailsAction), context.getResources().getString(R.string.ClubTwitterClicked), context.getResources().getString(R.string.TappedTwitterIconfor) + clubName, 0L);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(clubDetails[5].trim()));
                    context.startActivity(i);

                }
            });
            ImageView imgViewSiteBtn = (ImageView) dialog.findViewById(R.id.imgViewSiteBtn);
            imgViewSiteBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, (Activity) context, context.getResources().getString(R.string.ClubDetailsAction), context.getResources().getString(R.string.ClubWebsiteClicked), context.getResources().getString(R.string.TappedWebsiteIconfor) + clubName, 0L);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(clubDetails[6].trim()));
                    context.startActivity(i);

                }
            });
        }

        // The close button is wired whether or not club details were found, so the dialog can
        // always be dismissed from inside as well as by the back key.
        ImageView cancel_btn = (ImageView) dialog.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Method to open the club details pop up dialog
     *
     * @param context
     * @param placeHolderId
     */
    public static void clubDetailsDialogForPointsTable(final Context context, final String clubName, int placeHolderId) {
        FlurryAgent.logEvent(context.getResources().getString(R.string.TappedOnTeam_Label));
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_club_details_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        dialog.show();
        dialog.setCancelable(true);
        ImageView img = (ImageView) dialog.findViewById(R.id.imgViewClubIcon);
        // The given resource id is used directly, with no fallback if it is not a valid drawable.
        img.setImageResource(placeHolderId);
        final String[] clubDetails = getClubDetails(clubName, context);
        TextView txtViewClubName = (TextView) dialog.findViewById(R.id.txtViewClubName);
        txtViewClubName.setText(clubName.toUpperCase());
        if (clubDetails != null) {
            TextView txtViewClubEstYear = (TextView) dialog.findViewById(R.id.txtViewClubEstYear);
            txtViewClubEstYear.setText(clubDetails[0]);
            TextView txtViewClubNickName = (TextView) dialog.findViewById(R.id.txtViewClubNickName);
            txtViewClubNickName.setText(clubDetails[2]);
            TextView txtViewClubManager = (TextView) dialog.findViewById(R.id.txtViewClubManager);
            txtViewClubManager.setText(clubDetails[1]);
            TextView txtViewClubStadium = (TextView) dialog.findViewById(R.id.txtViewClubStadium);
            txtViewClubStadium.setText(clubDetails[3]);
            ImageView imgViewFbBtn = (ImageView) dialog.findViewById(R.id.imgViewFbBtn);
            imgViewFbBtn.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {
                    JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, (Activity) context, context.getResources().getString(R.string.ClubDetailsAction), context.getResources().getString(R.string.ClubFacebookShared), context.getResources().getString(R.string.TappedFacebookIconfor) + clubName, 0L);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(clubDetails[4].trim()));
                    context.startActivity(i);

                }
            });
            ImageView imgViewTWBtn = (ImageView) dialog.findViewById(R.id.imgViewTWBtn);
            imgViewTWBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, (Activity) context, context.getResources().getString(R.string.ClubDetailsAction), context.getResources().getString(R.string.ClubTwitterClicked), context.getResources().getString(R.string.TappedTwitterIconfor) + clubName, 0L);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(clubDetails[5].trim()));
                    context.startActivity(i);

                }
            });
            ImageView imgViewSiteBtn = (ImageView) dialog.findViewById(R.id.imgViewSiteBtn);
            imgViewSiteBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, (Activity) context, context.getResources().getString(R.string.ClubDetailsAction), context.getResources().getString(R.string.ClubWebsiteClicked), context.getResources().getString(R.string.TappedWebsiteIconfor) + clubName, 0L);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(clubDetails[6].trim()));
                    context.startActivity(i);

                }
            });
        }

        ImageView cancel_btn = (ImageView) dialog.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

    }

    // Shows a cancelable network-error dialog with OK and Cancel buttons; each null listener is
    // replaced by one that just dismisses.
    public static Dialog displayInternetMaterialDialog(final Context context, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnClickListener onCancelClickListener) {

        AlertDialogWrapper.Builder dialogBuilder = new AlertDialogWrapper.Builder(context);
        dialogBuilder.setTitle(R.string.network_error);
        dialogBuilder.setMessage(context.getString(R.string.internetConectionDialogMessage));
        dialogBuilder.setCancelable(true);


        //if the caller has given a listener, use it
        if (null != onOkClickListener) {
            dialogBuilder.setPositiveButton(R.string.ok, onOkClickListener);

        } else {

            //Otherwise, use a dismissing implementation
            dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


        }

        //if the caller has given a listener, use it
        if (null != onCancelClickListener) {
            dialogBuilder.setNegativeButton(R.string.cancel, onCancelClickListener);

        } else {

            //Otherwise, use a dismissing implementation
            dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Returns the dialog already on screen so the caller can keep a reference and dismiss it
        // later.
        return dialogBuilder.show();
    }

    /**
     * Displays a non-cancelable network error dialog.
     */
    public static Dialog displayInternetMaterialDialogNonCanceleble(final Context context, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnClickListener onCancelClickListener) {

        AlertDialogWrapper.Builder dialogBuilder = new AlertDialogWrapper.Builder(context);
        dialogBuilder.setTitle(R.string.network_error);
        dialogBuilder.setMessage(context.getString(R.string.internetConectionDialogMessage));
        dialogBuilder.setCancelable(false);

        //if the caller has given a listener, use it
        if (null != onOkClickListener) {
            dialogBuilder.setPositiveButton(R.string.ok, onOkClickListener);

        } else {

            //Otherwise, use a dismissing implementation
            dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        //if the caller has given a listener, use it
        if (null != onCancelClickListener) {
            dialogBuilder.setNegativeButton(R.string.cancel, onCancelClickListener);

        } else {

            //Otherwise, use a dismissing implementation
            dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        return dialogBuilder.show();
    }

    /**
     * Display dialog with Ok button
     *
     * @param context
     */
    public static void displayInternetMaterialDialogWithDoneButton(final Context context, DialogInterface.OnClickListener onOkClickListener) {

        AlertDialogWrapper.Builder dialogBuilder = new AlertDialogWrapper.Builder(context);
        dialogBuilder.setTitle(R.string.network_error);
        dialogBuilder.setMessage(context.getString(R.string.internetConectionDialogMessage));
        dialogBuilder.setCancelable(true);


        //if the caller has given a listener, use it
        if (null != onOkClickListener) {
            dialogBuilder.setPositiveButton(R.string.ok, onOkClickListener);

        } else {

            //Otherwise, use a dismissing implementation
            dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        dialogBuilder.show();
    }

    /**
     * Parses a UTC date time string and formats it again in the default time zone.
     *
     * @param dateTime
     * @return
     */
    public static String getConvertedDate(String dateTime) {
        String formatedDate = null;

        try {
            SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            // Only this parsing formatter is set to UTC, so the input digits are read as UTC time.
            FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date actualdate = FORMATTER.parse(dateTime.substring(0, 24));
            // This formatter has no zone set and uses the device default, so the digits shift by
            // the device offset; with a +05:30 offset, 10:00 becomes 15:30.
            FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            formatedDate = FORMATTER.format(actualdate);

        } catch (Exception e) {

        }
        return formatedDate;

    }

    // Picks a start index near the middle of an int-sized range that is a whole multiple of
    // dataSize, so a wrapping gallery can scroll a long way either side and still land on item 0.
    // dataSize must be above 0, or the modulo throws ArithmeticException.
    public static int getCircularGallerySelectedPosition(int dataSize) {
        int position;
        int remainder = (Integer.MAX_VALUE / 2) % dataSize;
        Log.d("Remainder", "Remainder" + remainder);
        // With dataSize 5: Integer.MAX_VALUE / 2 is 1073741823, its remainder by 5 is 3, and
        // 1073741823 + (5 - 3) = 1073741825, which is 5 times 214748365, so position % 5 is 0.
        position = (Integer.MAX_VALUE / 2) + (dataSize - remainder);
        Log.d("position", "position" + position);
        Log.d("size", "size" + dataSize);
        return position;
    }

    // Returns the index of the first team whose name equals the "favoriteTeam" preference,
    // ignoring case, or -1 when none matches or the list is empty.
    public static int getFavoriteTeamPosition(Context context, ArrayList<TeamCMItem> teamCMItemList) {
        int favotiteTeamPosition = -1;
        TeamCMItem teamCMItem;
        for (int i = 0; i < teamCMItemList.size(); i++) {
            teamCMItem = teamCMItemList.get(i);
            // The preference is read again on each loop pass; if it is null, equalsIgnoreCase
            // returns false for every team, giving -1.
            if (teamCMItem.getTeamName().equalsIgnoreCase(PreferencesManager.getStringFromPref(context, "favoriteTeam"))) {
                favotiteTeamPosition = i;
                break;
            }
        }
        return favotiteTeamPosition;
    }

    // Maps 1 to 12 onto three-letter upper-case month names; any other number gives an empty
    // string.
    public static String getMonth(int iMonth) {
        String strMonth = "";
        switch (iMonth) {
            case 1:
                strMonth = "JAN";
                break;
            case 2:
                strMonth = "FEB";
                break;
            case 3:
                strMonth = "MAR";
                break;
            case 4:
                strMonth = "APR";
                break;
            case 5:
                strMonth = "MAY";
                break;
            case 6:
                strMonth = "JUN";
                break;
            case 7:
                strMonth = "JUL";
                break;
            case 8:
                strMonth = "AUG";
                break;
            case 9:
                strMonth = "SEP";
                break;
            case 10:
                strMonth = "OCT";
                break;
            case 11:
                strMonth = "NOV";
                break;
            case 12:
                strMonth = "DEC";
                break;
            default:
                break;
        }
        return strMonth;
    }

    // Inverse of getMonth, case-insensitive, returning a two-digit string; unknown text gives
    // "00", and a null argument throws.
    public static String getMonthNumber(String strMonth) {
        return (strMonth.equalsIgnoreCase("jan")) ?
                "01" : (strMonth.equalsIgnoreCase("feb")) ?
                "02" : (strMonth.equalsIgnoreCase("mar")) ?
                "03" : (strMonth.equalsIgnoreCase("apr")) ?
                "04" : (strMonth.equalsIgnoreCase("may")) ?
                "05" : (strMonth.equalsIgnoreCase("jun")) ?
                "06" : (strMonth.equalsIgnoreCase("jul")) ?
                "07" : (strMonth.equalsIgnoreCase("aug")) ?
                "08" : (strMonth.equalsIgnoreCase("sep")) ?
                "09" : (strMonth.equalsIgnoreCase("oct")) ?
                "10" : (strMonth.equalsIgnoreCase("nov")) ?
                "11" : (strMonth.equalsIgnoreCase("dec")) ?
                "12" : "00";
    }

    // Replaces clubHashMap with a fresh table each time it runs. Fields are joined with "###", so
    // no stored value may contain "###" or getClubDetails would split it into extra fields and
    // shift the indexes the dialogs use.
    private static void storeTheClubInHashMap(Context context) {
        // key=club name
        // value= clubDetailsArr[0]+"###"+clubDetailsArr[1]+"###"+clubDetailsArr[2]+"###"+clubDetailsArr[3]+"###"+clubDetailsArr[4]+"###"+clubDetailsArr[5]+"###"+clubDetailsArr[6]

        clubHashMap = new HashMap<String, String>();
        // Some manager names are assembled with a string resource for an accented letter, which is
        // why this method needs a Context.
        clubHashMap.put("Arsenal", "1886" + "###" + "Ars" + context.getResources().getString(R.string.french_elefttop) + "ne Wenger" + "###" + "The Gunners" + "###" + "Emirates Stadium" + "###" + "https://www.facebook.com/Arsenal" + "###" + "https://twitter.com/arsenal" + "###" + "http://www.arsenal.com/home");
        clubHashMap.put("Aston Villa", "1874" + "###" + "Tim Sherwood" + "###" + "The Villans" + "###" + "Villa Park" + "###" + "https://www.facebook.com/avfcofficial" + "###" + "https://twitter.com/avfcofficial" + "###" + "http://www.avfc.co.uk/");
        clubHashMap.put("Bournemouth", "1890" + "###" + "Eddie Howe" + "###" + "The Cherries" + "###" + "Vitality Stadium" + "###" + "https://www.facebook.com/afcbournemouth" + "###" + "https://twitter.com/afcbournemouth" + "###" + "http://www.afcb.premiumtv.co.uk/");
        clubHashMap.put("Chelsea", "1905" + "###" + "Jos" + context.getResources().getString(R.string.french_erighttop) + " Mourinho" + "###" + "The Blues" + "###" + "Stamford Bridge" + "###" + "https://www.facebook.com/ChelseaFC" + "###" + "https://twitter.com/chelseafc" + "###" + "http://www.chelseafc.com/?WT.mc_id=premierleague-ctvo");
        clubHashMap.put("Crystal Palace", "1905" + "###" + "Alan Pardew" + "###" + "The Eagles" + "###" + "Selhurst Park" + "###" + "https://www.facebook.com/officialcpfc?fref=ts" + "###" + "https://twitter.com/CPFC" + "###" + "http://www.cpfc.co.uk/");
        clubHashMap.put("Everton", "1878" + "###" + "Roberto Martinez" + "###" + "The Toffees" + "###" + "Goodison Park" + "###" + "https://www.facebook.com/Everton" + "###" + "https://twitter.com/Everton" + "###" + "http://www.evertonfc.com/");
        clubHashMap.put("Leicester City", "1884" + "###" + "Claudio Ranieri" + "###" + "The Foxes" + "###" + "King Power Stadium" + "###" + "https://www.facebook.com/lcfcofficial" + "###" + "https://twitter.com/OfficialFOXES" + "###" + "http://www.lcfc.com/");
        clubHashMap.put("Liverpool", "1892" + "###" + "Brendan Rodgers" + "###" + "The Reds" + "###" + "Anfield" + "###" + "https://www.facebook.com/IndiaLFC?brand_redir=1" + "###" + "https://twitter.com/LFC" + "###" + "http://www.liverpoolfc.com/welcome-to-liverpool-fc");
        clubHashMap.put("Manchester City", "1880" + "###" + "Manuel Pellegrini" + "###" + "The Citizens" + "###" + "Etihad Stadium" + "###" + "https://www.facebook.com/mcfcofficial" + "###" + "https://twitter.com/mcfc" + "###" + "http://www.mcfc.co.uk/");
        clubHashMap.put("Manchester United", "1878" + "###" + "Louis van Gaal" + "###" + "The Red Devils" + "###" + "Old Trafford" + "###" + "https://www.facebook.com/manchesterunited" + "###" + "https://twitter.com/ManUtd" + "###" + "http://www.manutd.com/Splash-Page.aspx");
        clubHashMap.put("Newcastle United", "1892" + "###" + "Steve McClaren" + "###" + "The Magpies" + "###" + "St James' Park" + "###" + "https://www.facebook.com/newcastleunited" + "###" + "https://twitter.com/NUFC" + "###" + "http://www.nufc.co.uk/page/Welcome/");
        clubHashMap.put("Norwich City", "1902" + "###" + "Alex Neil" + "###" + "The Canaries" + "###" + "Carrow Road" + "###" + "https://www.facebook.com/NorwichCityFootballClub" + "###" + "https://twitter.com/norwichcityfc" + "###" + "http://www.canaries.co.uk/");
        clubHashMap.put("Southampton", "1885" + "###" + "Ronald Koeman" + "###" + "The Saints" + "###" + "St. Mary's Stadium" + "###" + "https://www.facebook.com/southamptonfc" + "###" + "https://twitter.com/southamptonfc" + "###" + "http://www.saintsfc.co.uk/");
        clubHashMap.put("Stoke City", "1863" + "###" + "Mark Hughes" + "###" + "The Potters" + "###" + "Britannia Stadium" + "###" + "https://www.facebook.com/stokecity" + "###" + "https://twitter.com/stokecity" + "###" + "http://www.stokecityfc.com/");
        clubHashMap.put("Sunderland", "1879" + "###" + "Dick Advocaat" + "###" + "The Black Cats" + "###" + "Stadium of Light" + "###" + "https://www.facebook.com/sunderlandafc" + "###" + "https://twitter.com/SunderlandAFC" + "###" + "http://www.safc.com/");
        clubHashMap.put("Swansea City", "1912" + "###" + "Garry Monk" + "###" + "The Swans" + "###" + "Liberty Stadium" + "###" + "https://www.facebook.com/SwanseaCityFC" + "###" + "https://twitter.com/SwansOfficial" + "###" + "http://www.swanseacity.net/");
        clubHashMap.put("Tottenham Hotspur", "1882" + "###" + "Mauricio Pochettino" + "###" + "Spurs / Lilywhites" + "###" + "White Hart Lane" + "###" + "https://www.facebook.com/TottenhamHotspur" + "###" + "https://twitter.com/spursofficial" + "###" + "http://www.tottenhamhotspur.com/home/");
        clubHashMap.put("Watford", "1881" + "###" + "Enrique Sanchez Flores" + "###" + "The Hornets" + "###" + "Vicarage Road" + "###" + "https://www.facebook.com/watfordfc" + "###" + "https://twitter.com/watfordfc" + "###" + "http://www.watfordfc.com/");
        clubHashMap.put("West Bromwich Albion", "1878" + "###" + "Tony Pulis" + "###" + "The Baggies" + "###" + "The Hawthorns" + "###" + "https://www.facebook.com/westbromwichalbionofficial" + "###" + "https://twitter.com/WBAFCofficial" + "###" + "http://www.wba.co.uk/");
        clubHashMap.put("West Ham United", "1895" + "###" + "Slaven Bilic" + "###" + "The Hammers" + "###" + "Boleyn Ground" + "###" + "https://www.facebook.com/westhamunitedofficial" + "###" + "https://twitter.com/whufc_official" + "###" + "http://www.whufc.com/page/Welcome");

    }

    // Lookup is by exact, case-sensitive club name; any spelling not used as a key in
    // storeTheClubInHashMap returns null rather than an array.
    public static String[] getClubDetails(String clubName, Context context) {
        if (clubHashMap == null) {
            storeTheClubInHashMap(context);
        }
        // Splitting a stored value yields seven strings, matching the indexes 0 to 6 read by the
        // club dialogs.
        return (clubHashMap.get(clubName) == null) ? null : clubHashMap.get(clubName).split("###");
    }

    /**
     * Method returns the club icon.
     *
     * @param context
     * @param teamCode
     * @return
     */
    public static Drawable getClubIcon(Context context, String teamCode) {
        // The comparison with 0 relies on getIdentifier returning 0 for an unknown name; the
        // lookup is then repeated to load the found drawable.
        if (getResourceId(context, teamCode.toLowerCase() + "_c", "drawable", context.getPackageName()) == 0) {
            return context.getResources().getDrawable(R.drawable.def_c);
        } else {
            return context.getResources().getDrawable(getResourceId(context, teamCode.toLowerCase() + "_c", "drawable", context.getPackageName()));
        }

    }

}
