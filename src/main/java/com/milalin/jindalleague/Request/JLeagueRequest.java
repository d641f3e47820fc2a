/*
 * Base for the app's HTTP requests. A subclass implements execute, builds an HttpGet or HttpPost
 * and hands it to executeRequest. executeRequest sends it through HttpManager and sorts the reply
 * by status code: on success it passes the open body stream to the subclass's parseJSONResponse,
 * otherwise it reports to the single listener. Both overloads share the listener and the 401 retry
 * counter, which live on the instance. The request type is handed to the parser so that one parser
 * can tell tables apart.
 */
package com.milalin.jindalleague.Request;

import android.content.Context;
import android.util.Log;

import com.milalin.jindalleague.util.HttpManager;
import com.milalin.jindalleague.util.IOUtilities;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;

public abstract class JLeagueRequest {

    /**
     * Outcome callback. onError usually gets one of the codes below, but the 400 paths pass the
     * raw HTTP status 400 as the code.
     */
    public interface EPLRequestListener {

        /**
         * These are plain int codes. The 400 paths pass 400 itself, which lies outside this -1 to
         * 5 range, so it can't be confused with any of them.
         */
        public static final int BAD_PARAMETER_TYPE_ERROR=-1;
        public static final int NETWORK_ERROR = 1;
        public static final int SERVER_ERROR = 2;
        public static final int AUTHENTICATION_ERROR = 3;
        public static final int LOCAL_ERROR = 4;
        public static final int TIMEOUT = 5;

        void onRequestComplete(Object obj);
        
        void onError(int errorCode, String errorMessage);

    }
    
    /**
     * Names the table a request fetches. executeRequest forwards the current value to
     * parseJSONResponse unchanged, and it is null if it was never set.
     */
    public static enum EPLRequestType {
        APP_REGISTER,
        GET_EVENT_TABLE,
        GET_TEAM_PARTICIPANT_TABLE,
        GET_GROUPS_TABLE,
        GET_EVENT_TEAM_PARTICIPANT_TABLE,
        GET_GROUP_TEAM_PARTICIPANT_TABLE,
        GET_VENUE_TABLE,
        GET_ROUND_TABLE,
        GET_MATCHES_TABLE,
        GET_POINTS_TABLE
    }
    
    
    /**
     * Maximum number of re-sends after a 401. With a fresh counter, four 401 replies in a row give
     * three re-sends (counter 0, 1, 2, 3) and then one AUTHENTICATION_ERROR, so four requests go
     * out in all.
     */
    private static final int RETRY_LIMIT = 3;
    
    public  EPLRequestType requestType;
    
    /**
     * Fallback used until addListener is called. Completions are dropped and errors are only
     * logged.
     */
    private class DefaultFifaScheduleRequestListener implements EPLRequestListener{

        @Override
        public void onRequestComplete(Object obj) {
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            Log.d(TAG, "error code: "+errorCode+". "+errorMessage);
        }
    }
    
    private String TAG = JLeagueRequest.class.getSimpleName();
    protected String serviceURL = null;
    protected EPLRequestListener listener = new DefaultFifaScheduleRequestListener();
    /**
     * Counts 401 re-sends for this instance across both overloads. The shown code never lowers it,
     * so a later call starts from whatever earlier calls used up.
     */
    private int retryLimitCounter = 0;

    public JLeagueRequest(Context cont) {
    }
    
    public JLeagueRequest(Context cont, EPLRequestType requestType) {
        this(cont);
        this.requestType = requestType;
    }
    
    public EPLRequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(EPLRequestType requestType) {
        this.requestType = requestType;
    }
    
    /**
     * Replaces the current listener rather than adding one, so only one is held at a time.
     */
    public void addListener(EPLRequestListener listener) {
        this.listener = listener;
    }

    protected abstract void execute();
    
    /**
     * On 200 the body goes to the subclass parser. On 401 the same request is re-sent recursively.
     * A 400 is reported with the status as its code. Any other status is reported as SERVER_ERROR,
     * with the body text in the message.
     */
    protected void executeRequest(HttpGet req) {

        HttpResponse response;
        HttpEntity entity = null;
        InputStream is = null;
        try {
            Log.d(TAG, "inside execute request");
            response = HttpManager.execute(req);
            int statusCode = response.getStatusLine().getStatusCode();
            String reasonPhrase = response.getStatusLine().getReasonPhrase();
            Log.i(TAG,"statusCode: "+statusCode+" reasonPhrase:"+reasonPhrase);
            entity = response.getEntity();
            is = entity.getContent();

            // Each branch reads the stream at most once, through the parser or streamToString, and
            // the finally block closes it afterwards.
            switch (statusCode) {
                case HttpStatus.SC_OK:
                    parseJSONResponse(is,requestType);
                    break;
                case HttpStatus.SC_BAD_REQUEST:
                    listener.onError(statusCode, "400 Bad Request. : " + IOUtilities.streamToString(is));
                    break;
                case HttpStatus.SC_UNAUTHORIZED:
                    // Released and set to null before the recursive call, so this frame's finally
                    // block skips a stream that is already closed. The nested call opens and
                    // releases its own response.
                    entity.consumeContent();
                    entity = null;
                    is.close();
                    is = null;
                    // Once the retries are used up, AUTHENTICATION_ERROR is reported.
                    if (this.retryLimitCounter < RETRY_LIMIT) {
                        this.retryLimitCounter++;
                        // Sends the same request object again. The nested call reports the result,
                        // success or failure, and this frame only breaks.
                        executeRequest(req);
                    } else {
                        listener.onError(EPLRequestListener.AUTHENTICATION_ERROR, 
                                "Retry Authenticate Timeout. Error: " + statusCode);
                    }
                    break;
                default:
                    listener.onError(EPLRequestListener.SERVER_ERROR, 
                            "Server Error: "+ statusCode + " [" + reasonPhrase + "] : " + 
                            IOUtilities.streamToString(is));
                    break;
            }
        } catch (ConnectTimeoutException e) {
            Log.d(TAG, e.getMessage(), e);
            listener.onError(EPLRequestListener.NETWORK_ERROR, "connection time out");
        } catch (IOException e) {
            Log.d(TAG, e.getMessage(), e);
            listener.onError(EPLRequestListener.NETWORK_ERROR, e.getMessage());
        }  catch (Exception e) {
            Log.d(TAG, e.getMessage(), e);
            listener.onError(EPLRequestListener.NETWORK_ERROR, e.getMessage());
        } finally {
            if (entity != null) {
                try {
                    if(is!=null) {
                        is.close();
                    }
                    entity.consumeContent();
                } catch (IOException e) {
                    Log.d(TAG, e.getMessage(), e);
                }
            }
        }
    }
    
    /**
     * Same flow as the GET overload, with two differences. 201 Created also counts as success, and
     * only IOException is caught, so a timeout carries the exception's message and runtime
     * exceptions from parsing propagate to the caller.
     */
    protected void executeRequest(HttpPost req) {

        HttpResponse response;
        HttpEntity entity = null;
        InputStream is = null;
        try {
            response = HttpManager.execute(req);
            int statusCode = response.getStatusLine().getStatusCode();
            String reasonPhrase = response.getStatusLine().getReasonPhrase();
            Log.d(TAG, "Status Code: " + statusCode+" reasonPhrase:"+reasonPhrase);
            entity = response.getEntity();
            is = entity.getContent();

            switch (statusCode) {
                case HttpStatus.SC_OK:
                case HttpStatus.SC_CREATED:
                    parseJSONResponse(is,requestType);
                    break;
                case HttpStatus.SC_UNAUTHORIZED:
                    entity.consumeContent();
                    entity = null;
                    is.close();
                    is = null;
                    if (this.retryLimitCounter < RETRY_LIMIT) {
                        this.retryLimitCounter++;
                        executeRequest(req);
                    } else {
                        listener.onError(EPLRequestListener.AUTHENTICATION_ERROR,
                                "Retry Authenticate Timeout. Error: " + statusCode);
                    }
                    break;
                case HttpStatus.SC_BAD_REQUEST:
                    String errStr = IOUtilities.streamToString(is);
                    Log.d(TAG, errStr);
                    listener.onError(statusCode, "400 Bad Request. : " + errStr);
                    break;
                default:
                    listener.onError(EPLRequestListener.SERVER_ERROR, 
                            "Server Error: "+ statusCode + " [" + reasonPhrase + "] : " + 
                            IOUtilities.streamToString(is));
                    break;
            }
        } catch (IOException e) {
            Log.d(TAG, e.getMessage(), e);
            listener.onError(EPLRequestListener.NETWORK_ERROR, e.getMessage());
        }  finally {
            if (entity != null) {
                try {
                    if(is!=null) {
                        is.close();
                    }
                    entity.consumeContent();
                } catch (IOException e) {
                    Log.d(TAG, e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Called only on a success status, with the open body stream, which the caller closes once
     * this returns. executeRequest never calls onRequestComplete, so the implementation must read
     * the stream fully and report completion itself.
     */
    protected abstract void parseJSONResponse(InputStream is, EPLRequestType requestType);
    
}
