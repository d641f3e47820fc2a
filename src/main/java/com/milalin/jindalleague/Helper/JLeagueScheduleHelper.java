/*
 * Gives one shared entry point for loading each league table from the service. Each public method
 * asks a JLeagueGetRequest factory for a GET request preset to one collection, wraps it with the
 * caller's listener in a JLeagueRequestTask, and runs it at once by calling doInBackground.
 * Results and errors reach the caller only through that listener. The Context stored by the first
 * getInstance call is held statically and passed to every request built here.
 */
package com.milalin.jindalleague.Helper;

import android.content.Context;

import com.milalin.jindalleague.Request.JLeagueGetRequest;
import com.milalin.jindalleague.Request.JLeagueRequest;
import com.milalin.jindalleague.Request.JLeagueRequestTask;

public class JLeagueScheduleHelper {
    private String TAG = JLeagueScheduleHelper.class.getSimpleName();
    /**
     * Created on the first getInstance call and returned unchanged by every later one.
     */
    private static JLeagueScheduleHelper jleagueScheduleHelper = null;
    private static Context context;

    /**
     * Only the first call creates the instance and stores its context. The context argument of
     * later calls is ignored, so the helper keeps using whichever Context arrived first.
     */
    public static JLeagueScheduleHelper getInstance(Context context) {
        if (jleagueScheduleHelper == null) {
            jleagueScheduleHelper = new JLeagueScheduleHelper();
            JLeagueScheduleHelper.context = context;
        }
        return jleagueScheduleHelper;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds the Events request with data as its body, pairs it with the listener and runs it. The
     * eight methods below take the same three steps. They differ only in the factory called, which
     * fixes both the collection named in the URL and the model array type the listener receives.
     */
    public void getEventTable(JLeagueRequest.EPLRequestListener fifaScheduleRequestListener, String data) {
        JLeagueGetRequest getRequest = JLeagueGetRequest.getEventTableList(context, data);
        JLeagueRequestTask requestTask = new JLeagueRequestTask(getRequest, fifaScheduleRequestListener);
        // doInBackground is called directly, so whatever work it does runs on the thread that
        // called this method.
        requestTask.doInBackground();
    }

    public void getTeamParticipantTable(JLeagueRequest.EPLRequestListener fifaScheduleRequestListener, String data) {
        JLeagueGetRequest getRequest = JLeagueGetRequest.getTeamParticipantTableList(context, data);
        JLeagueRequestTask requestTask = new JLeagueRequestTask(getRequest, fifaScheduleRequestListener);
        requestTask.doInBackground();
    }

    public void getGroupTable(JLeagueRequest.EPLRequestListener fifaScheduleRequestListener, String data) {
        JLeagueGetRequest getRequest = JLeagueGetRequest.getGroupTableList(context, data);
        JLeagueRequestTask requestTask = new JLeagueRequestTask(getRequest, fifaScheduleRequestListener);
        requestTask.doInBackground();
    }

    public void getEventTeamParticipantTable(JLeagueRequest.EPLRequestListener fifaScheduleRequestListener, String data) {
        JLeagueGetRequest getRequest = JLeagueGetRequest.getEventTeamParticipantTableList(context, data);
        JLeagueRequestTask requestTask = new JLeagueRequestTask(getRequest, fifaScheduleRequestListener);
        requestTask.doInBackground();
    }

    public void getGroupTeamParticipantTable(JLeagueRequest.EPLRequestListener fifaScheduleRequestListener, String data) {
        JLeagueGetRequest getRequest = JLeagueGetRequest.getGroupTeamParticipantTableList(context, data);
        JLeagueRequestTask requestTask = new JLeagueRequestTask(getRequest, fifaScheduleRequestListener);
        requestTask.doInBackground();
    }

    public void getVenueTable(JLeagueRequest.EPLRequestListener fifaScheduleRequestListener, String data) {
        JLeagueGetRequest getRequest = JLeagueGetRequest.getVenueTableList(context, data);
        JLeagueRequestTask requestTask = new JLeagueRequestTask(getRequest, fifaScheduleRequestListener);
        requestTask.doInBackground();
    }

    public void getRoundTable(JLeagueRequest.EPLRequestListener fifaScheduleRequestListener, String data) {
        JLeagueGetRequest getRequest = JLeagueGetRequest.getRoundTableList(context, data);
        JLeagueRequestTask requestTask = new JLeagueRequestTask(getRequest, fifaScheduleRequestListener);
        requestTask.doInBackground();
    }

    /**
     * Unlike the other tables, the matches response is also saved to a private file by the
     * request's parser before it is parsed.
     */
    public void getMatchesTable(JLeagueRequest.EPLRequestListener fifaScheduleRequestListener, String data) {
        JLeagueGetRequest getRequest = JLeagueGetRequest.getMatchesTableList(context, data);
        JLeagueRequestTask requestTask = new JLeagueRequestTask(getRequest, fifaScheduleRequestListener);
        requestTask.doInBackground();
    }

    public void getPointsTable(JLeagueRequest.EPLRequestListener fifaScheduleRequestListener, String data) {
        JLeagueGetRequest getRequest = JLeagueGetRequest.getPointsTableList(context, data);
        JLeagueRequestTask requestTask = new JLeagueRequestTask(getRequest, fifaScheduleRequestListener);
        requestTask.doInBackground();
    }

}
