/*
 * Shows the saved push-notification history in a swipe-to-dismiss list, with a no-data panel when
 * it is empty. The rows are loaded from the greenDAO Notification_History table in reverse load
 * order and handed to a SwipeListAdapter. A swipe removes the row from the adapter at once, but
 * the database delete happens only when the library calls discard. Undo puts the item back at the
 * same position, and tapping a row reopens its push dialog.
 */
package com.milalin.jindalleague.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.Notification_History;
import com.milalin.jindalleague.R;
import com.milalin.jindalleague.adapters.SwipeListAdapter;
import com.milalin.jindalleague.parsepush.ParseUtility;
import com.milalin.jindalleague.util.JLeagueAnalytics;
import com.flurry.android.FlurryAgent;

import de.timroes.android.listview.EnhancedListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationFragment extends Fragment {

    Context context;
    private EnhancedListView mListView;
    ArrayList<Notification_History> searchResults;
    SwipeListAdapter adapter;
    private RelativeLayout rltNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_history, container,
                false);
        context = getActivity();

        // Data and the adapter are built before the views are found, so isNotificationAvailable
        // and setActionofList can use them right away.
        searchResults = GetSearchResults();
        adapter = new SwipeListAdapter(context, searchResults);
        mListView = (EnhancedListView) rootView.findViewById(R.id.srListView);
        rltNoData = (RelativeLayout) rootView.findViewById(R.id.rltNoData);

        isNotificationAvailable();
        setActionofList();


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start the tracker when it is being started.
        FlurryAgent.onStartSession(getActivity(), getResources().getString(R.string.flurry_api_key));

        JLeagueAnalytics.trackEventThroughGoogleAnalytics(getActivity(), getActivity(), getResources().getString(R.string.screens_viewed), getResources().getString(R.string.screen_notifications), getResources().getString(R.string.Viewed_notifications), 0L);
        FlurryAgent.logEvent(getResources().getString(R.string.Viewed_notifications));

    }

    private void setActionofList() {

        mListView.setDismissCallback(new EnhancedListView.OnDismissCallback() {
            @Override
            public EnhancedListView.Undoable onDismiss(EnhancedListView listView, final int position) {
                final Notification_History item = (Notification_History) adapter.getItem(position);
                adapter.remove(position);

                isNotificationAvailable();

                return new EnhancedListView.Undoable() {
                    @Override
                    public void undo() {
                        adapter.insert(position, item);
                        isNotificationAvailable();
                    }

                    @Override
                    public String getTitle() {
                        return "Deleted '" + item.getMessage();
                    }

                    @Override
                    public void discard() {
                        Log.e("Deleted", "" + item.getId());
                        // The database row is deleted only when the undo is discarded, so a swipe
                        // followed by undo never touches storage.
                        DBUtilities.getDaoSession().getNotification_HistoryDao().delete(item);
                        isNotificationAvailable();
                    }
                };
            }
        });

        // Rows can be swiped without a prior touch to select them, and only the view with id
        // swiping_layout moves.
        mListView.setRequireTouchBeforeDismiss(false);
        mListView.enableSwipeToDismiss();

        // Binds whichever adapter the field holds now; DialogOkClicked relies on this when it
        // rebuilds the adapter.
        mListView.setAdapter(adapter);

        mListView.setSwipingLayout(R.id.swiping_layout);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Notification_History item = (Notification_History) mListView.getItemAtPosition(position);

                ParseUtility.showDialogForPushNotification(context, item.getMessage(), item.getUrl(), item.getTitle());

            }
        });
    }

    @Override
    public void onStop() {
        if (mListView != null) {
            // Called before the fragment stops so a pending swipe is resolved now rather than left
            // hanging with the fragment gone.
            mListView.discardUndo();
        }

        super.onStop();

        // Stop the tracker when it is no longer needed.
        FlurryAgent.onEndSession(getActivity());
    }


    private ArrayList<Notification_History> GetSearchResults() {

        List<Notification_History> history = DBUtilities.getDaoSession().getNotification_HistoryDao().loadAll();
        // Reversing the DAO's load order puts the last-loaded row at the top.
        Collections.reverse(history);
        ArrayList<Notification_History> results = new ArrayList<Notification_History>(history);
        return results;
    }

    public void DialogOkClicked(String message, String url) {


        // Reloads from the database and rebuilds the adapter, then setActionofList binds it and
        // re-registers the handlers on the list view.
        searchResults = GetSearchResults();
        adapter = new SwipeListAdapter(context, searchResults);

        setActionofList();
        adapter.notifyDataSetChanged();
        isNotificationAvailable();
    }

    private void isNotificationAvailable() {
        // Decides from searchResults which of the list or the no-data panel is visible; it is
        // called again after each remove, undo and discard.
        if (searchResults.isEmpty()) {
            mListView.setVisibility(View.GONE);
            rltNoData.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            rltNoData.setVisibility(View.GONE);
        }
    }

}
