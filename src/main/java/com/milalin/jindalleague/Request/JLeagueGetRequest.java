/*
 * Builds and parses HTTP GET requests for the league's collections. A static factory per
 * collection composes the URL from SERVICE_BASE_URL, the collection name and the apiKey query
 * parameter, and stores the caller's string as postBody. execute issues a plain HttpGet through
 * the inherited executeRequest. parseJSONResponse turns a response stream into a model array whose
 * type follows the request type, and hands it to the inherited listener. The Context sits in a
 * static field, so all instances share the one passed to the most recent constructor, and
 * writeToFile uses it.
 */
package com.milalin.jindalleague.Request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.milalin.jindalleague.models.EventTeamParticipantModel;
import com.milalin.jindalleague.models.EventsModel;
import com.milalin.jindalleague.models.GroupModel;
import com.milalin.jindalleague.models.GroupTeamParticipantModel;
import com.milalin.jindalleague.models.MatchesModel;
import com.milalin.jindalleague.models.PointsModel;
import com.milalin.jindalleague.models.RoundModel;
import com.milalin.jindalleague.models.TeamParticipantModel;
import com.milalin.jindalleague.models.VenueModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import org.apache.commons.io.IOUtils;
import org.apache.http.client.methods.HttpGet;

public class JLeagueGetRequest extends JLeagueRequest {
    private static final String TAG = JLeagueGetRequest.class.getSimpleName();
    /**
     * Holds the factory methods' requestParam. execute only logs it; nothing is attached to the
     * HttpGet.
     */
    private String postBody = null;
    /**
     * Static, so each constructor replaces it for all instances; writeToFile opens its file
     * through whichever context was set last.
     */
    private static Context context;
    private static final String API_KEY = "apiKey=";
    /**
     * Read once when the class loads. If the jleague.service.url system property is set, it
     * replaces the default, and every collection URL is appended to the result.
     */
    private static final String SERVICE_BASE_URL = System.getProperty("jleague.service.url", "https://api.mlab.com/api/1/databases/jleague_live/collections/");
    /**
     * Appended after API_KEY in each factory URL; maskApiKey hides it in log output.
     */
    private static final String MLAB_API_KEY = "YOUR_MLAB_API_KEY";

    /**
     * Variant with no body. postBody stays null, which execute accepts because it checks only
     * serviceURL.
     */
    private JLeagueGetRequest(Context context, String serviceURL, JLeagueRequest.EPLRequestType fifaScheduleRequestType) {
        super(context, fifaScheduleRequestType);
        this.serviceURL = serviceURL;
        this.requestType = fifaScheduleRequestType;
        this.context = context;
    }

    public JLeagueGetRequest(Context context, String serviceURL, String body, JLeagueRequest.EPLRequestType fifaScheduleRequestType) {
        super(context, fifaScheduleRequestType);
        this.serviceURL = serviceURL;
        this.requestType = fifaScheduleRequestType;
        this.context = context;
        this.postBody = body;
    }

    @Override
    protected void parseJSONResponse(InputStream inStream, EPLRequestType fifaScheduleRequestType) {
        // Stays empty if reading the stream fails, so an IO error is reported through the
        // empty-response branch as "Server Error" with SERVER_ERROR.
        String responseString = "";
        Log.i(TAG, "parseJSONResponse");
        Gson gson = new Gson();
        EventsModel[] eventsResult;

        try {
            // Reads the whole stream as UTF-8 in one call; the stream is not closed here.
            responseString = IOUtils.toString(inStream, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Each case gives the listener an array whose element type follows the request type,
            // for example MatchesModel[] for GET_MATCHES_TABLE. An empty body yields
            // onError(SERVER_ERROR, "Server Error") instead.
            switch (fifaScheduleRequestType) {
                // A request type with no case below falls through the switch without any listener
                // call.
                case GET_EVENT_TABLE:
                    Log.d("Events Table :-", responseString);
                    if (TextUtils.isEmpty(responseString)) {
                        listener.onError(EPLRequestListener.SERVER_ERROR, "Server Error");
                    } else {

                        // Gson expects a JSON array here. An object or malformed text throws, and
                        // the outer catch turns that into onError with the exception text.
                        eventsResult = gson.fromJson(responseString, EventsModel[].class);
                        listener.onRequestComplete(eventsResult);
                    }
                    break;
                case GET_TEAM_PARTICIPANT_TABLE:
                    Log.d("TeamPartici Table:-", responseString);
                    if (TextUtils.isEmpty(responseString)) {
                        listener.onError(EPLRequestListener.SERVER_ERROR, "Server Error");
                    } else {

                        TeamParticipantModel[] teamModel = gson.fromJson(responseString, TeamParticipantModel[].class);
                        listener.onRequestComplete(teamModel);
                    }
                    break;
                case GET_GROUPS_TABLE:
                    Log.d("Groups Table :-", responseString);
                    if (TextUtils.isEmpty(responseString)) {
                        listener.onError(EPLRequestListener.SERVER_ERROR, "Server Error");
                    } else {

                        GroupModel[] groupModels = gson.fromJson(responseString, GroupModel[].class);
                        listener.onRequestComplete(groupModels);
                    }
                    break;
                case GET_EVENT_TEAM_PARTICIPANT_TABLE:
                    Log.d("Event TP Table :-", responseString);
                    if (TextUtils.isEmpty(responseString)) {
                        listener.onError(EPLRequestListener.SERVER_ERROR, "Server Error");
                    } else {

                        EventTeamParticipantModel[] eventTeamParticipantModel = gson.fromJson(responseString, EventTeamParticipantModel[].class);
                        listener.onRequestComplete(eventTeamParticipantModel);
                    }
                    break;
                case GET_GROUP_TEAM_PARTICIPANT_TABLE:
                    Log.d("Group TP Table :-", responseString);
                    if (TextUtils.isEmpty(responseString)) {
                        listener.onError(EPLRequestListener.SERVER_ERROR, "Server Error");
                    } else {

                        GroupTeamParticipantModel[] groupTeamParticipantModels = gson.fromJson(responseString, GroupTeamParticipantModel[].class);
                        listener.onRequestComplete(groupTeamParticipantModels);
                    }
                    break;
                case GET_VENUE_TABLE:
                    Log.d("Venue Table :-", responseString);
                    if (TextUtils.isEmpty(responseString)) {
                        listener.onError(EPLRequestListener.SERVER_ERROR, "Server Error");
                    } else {

                        VenueModel[] venueModel = gson.fromJson(responseString, VenueModel[].class);
                        listener.onRequestComplete(venueModel);
                    }
                    break;
                case GET_ROUND_TABLE:
                    Log.d("Round Table :-", responseString);
                    if (TextUtils.isEmpty(responseString)) {
                        listener.onError(EPLRequestListener.SERVER_ERROR, "Server Error");
                    } else {

                        RoundModel[] roundModels = gson.fromJson(responseString, RoundModel[].class);
                        listener.onRequestComplete(roundModels);
                    }
                    break;
                case GET_MATCHES_TABLE:
                    Log.d("Matches Table :-", responseString);
                    // Runs before the empty check, so an empty response still overwrites the saved
                    // file with empty content.
                    writeToFile(responseString);
                    if (TextUtils.isEmpty(responseString)) {
                        listener.onError(EPLRequestListener.SERVER_ERROR, "Server Error");
                    } else {

                        MatchesModel[] matchesModels = gson.fromJson(responseString, MatchesModel[].class);
                        listener.onRequestComplete(matchesModels);
                    }
                    break;

                case GET_POINTS_TABLE:
                    Log.d("Points Table :-", responseString);
                    if (TextUtils.isEmpty(responseString)) {
                        listener.onError(EPLRequestListener.SERVER_ERROR, "Server Error");
                    } else {
                        PointsModel[] pointsModels = gson.fromJson(responseString, PointsModel[].class);
                        listener.onRequestComplete(pointsModels);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception thrown while parsing, or from inside a listener callback, lands here
            // and is reported as SERVER_ERROR with the exception's toString. So a listener that
            // throws from onRequestComplete also receives onError.
            e.printStackTrace();
            Log.d(TAG, e.getMessage(), e);
            listener.onError(EPLRequestListener.SERVER_ERROR, e.toString());
        }
    }

    @Override
    protected void execute() {
        // A null serviceURL makes this a no-op: no request is sent and the listener is never
        // called.
        if (serviceURL != null) {
            // The URL is masked before logging so the key value is not written out. The body line
            // logs postBody as is.
            Log.e(TAG, "inside execute Url  " + maskApiKey(serviceURL));
            Log.e(TAG, "inside execute Body " + postBody);
            // Only the URL, with its query string, is sent.
            HttpGet request = new HttpGet(serviceURL);
            executeRequest(request);
        }
    }

    // Hides the key value in URLs that are written to the log.
    private static String maskApiKey(String url) {
        // Example: for a URL ending in Events?apiKey=abc&x=1, the index points at apiKey=. The
        // substring keeps everything through its 7 characters, and **** replaces the rest, so
        // parameters after the key are dropped from the logged text too. A URL without apiKey= is
        // returned unchanged.
        int index = url.indexOf(API_KEY);
        return index < 0 ? url : url.substring(0, index + API_KEY.length()) + "****";
    }

    public static JLeagueGetRequest getEventTableList(Context context, String requestParam) {
        // Builds base + Events?apiKey= + key. requestParam is not added to the URL; it becomes the
        // request's postBody, as in every factory below.
        String serviceURL = SERVICE_BASE_URL + "Events?" + API_KEY + MLAB_API_KEY;
        Log.d("JLeagueGetRequest", "Event: " + maskApiKey(serviceURL));
        return new JLeagueGetRequest(context, serviceURL, requestParam, EPLRequestType.GET_EVENT_TABLE);
    }

    public static JLeagueGetRequest getTeamParticipantTableList(Context context, String requestParam) {
        String serviceURL = SERVICE_BASE_URL + "TeamParticipant?" + API_KEY + MLAB_API_KEY;
        Log.d("JLeagueGetRequest", "TeamParticipant: " + maskApiKey(serviceURL));
        return new JLeagueGetRequest(context, serviceURL, requestParam, EPLRequestType.GET_TEAM_PARTICIPANT_TABLE);
    }

    public static JLeagueGetRequest getEventTeamParticipantTableList(Context context, String requestParam) {
        String serviceURL = SERVICE_BASE_URL + "EventTeamParticipant?" + API_KEY + MLAB_API_KEY;
        Log.d("JLeagueGetRequest", "EventTeamParticipant: " + maskApiKey(serviceURL));
        return new JLeagueGetRequest(context, serviceURL, requestParam, EPLRequestType.GET_EVENT_TEAM_PARTICIPANT_TABLE);
    }

    /**
     * This factory, like the GroupTeamParticipant and Points ones, writes no log line before
     * returning.
     */
    public static JLeagueGetRequest getGroupTableList(Context context, String requestParam) {
        String serviceURL = SERVICE_BASE_URL + "Group?" + API_KEY + MLAB_API_KEY;
        return new JLeagueGetRequest(context, serviceURL, requestParam, EPLRequestType.GET_GROUPS_TABLE);
    }

    public static JLeagueGetRequest getGroupTeamParticipantTableList(Context context, String requestParam) {
        String serviceURL = SERVICE_BASE_URL + "GroupTeamParticipant?" + API_KEY + MLAB_API_KEY;
        return new JLeagueGetRequest(context, serviceURL, requestParam, EPLRequestType.GET_GROUP_TEAM_PARTICIPANT_TABLE);
    }

    public static JLeagueGetRequest getVenueTableList(Context context, String requestParam) {
        String serviceURL = SERVICE_BASE_URL + "Venue?" + API_KEY + MLAB_API_KEY;
        Log.d("JLeagueGetRequest", "Venue: " + maskApiKey(serviceURL));
        return new JLeagueGetRequest(context, serviceURL, requestParam, EPLRequestType.GET_VENUE_TABLE);
    }

    public static JLeagueGetRequest getRoundTableList(Context context, String requestParam) {
        String serviceURL = SERVICE_BASE_URL + "Round?" + API_KEY + MLAB_API_KEY;
        Log.d("JLeagueGetRequest", "Rounds: " + maskApiKey(serviceURL));
        return new JLeagueGetRequest(context, serviceURL, requestParam, EPLRequestType.GET_ROUND_TABLE);
    }

    public static JLeagueGetRequest getMatchesTableList(Context context, String requestParam) {
        String serviceURL = SERVICE_BASE_URL + "Matches?" + API_KEY + MLAB_API_KEY;
        Log.d("JLeagueGetRequest", "Matches: " + maskApiKey(serviceURL));
        return new JLeagueGetRequest(context, serviceURL, requestParam, EPLRequestType.GET_MATCHES_TABLE);
    }

    public static JLeagueGetRequest getPointsTableList(Context context, String requestParam) {
        String serviceURL = SERVICE_BASE_URL + "Points?" + API_KEY + MLAB_API_KEY;
        return new JLeagueGetRequest(context, serviceURL, requestParam, EPLRequestType.GET_POINTS_TABLE);
    }

    /**
     * Each call replaces matchestableresponse.txt in app-private storage. A write failure is only
     * logged and parsing continues. A null static context throws outside this catch and reaches
     * the catch in parseJSONResponse.
     */
    private void writeToFile(String data) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("matchestableresponse.txt", Context.MODE_PRIVATE));
            try {
                outputStreamWriter.write(data);
            } finally {
                // Closed in finally so the file handle is released even if write throws.
                outputStreamWriter.close();
            }
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
}
