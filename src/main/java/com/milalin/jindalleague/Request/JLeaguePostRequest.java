/*
 * Sends a string as the JSON body of an HTTP POST through the inherited executeRequest. Failures
 * while building or sending are reported to the inherited listener as LOCAL_ERROR. The public
 * constructor delegates to the private one, which stores the URL, body and request type.
 * parseJSONResponse reads the reply into a string and logs it at verbose level.
 */
package com.milalin.jindalleague.Request;

import android.content.Context;
import android.util.Log;

import com.milalin.jindalleague.util.IOUtilities;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

public class JLeaguePostRequest extends JLeagueRequest {
    private static final String TAG = JLeaguePostRequest.class.getSimpleName();
    private String postBody = null;

    private JLeaguePostRequest(Context context, String serviceURL, String postBody, EPLRequestType fifaScheduleRequestType) {
        super(context, fifaScheduleRequestType);
        this.serviceURL = serviceURL;
        this.postBody = postBody;
        this.requestType = fifaScheduleRequestType;
    }

    /**
     * postName is accepted but not stored; the call forwards the other four arguments.
     */
    public JLeaguePostRequest(Context context, String serviceURL, String postBody, String postName, EPLRequestType fifaScheduleRequestType) {
        this(context, serviceURL, postBody, fifaScheduleRequestType);
    }

    @Override
    protected void parseJSONResponse(InputStream inStream, EPLRequestType fifaScheduleRequestType) {
        String responseString = IOUtilities.streamToString(inStream);
        Log.v(TAG, responseString);
        try {
            switch (fifaScheduleRequestType) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.getMessage(), e);
            listener.onError(EPLRequestListener.SERVER_ERROR, e.toString());
        }
    }

    protected void parseJSONResponseAsString(String response, EPLRequestType fifaScheduleRequestType) {

    }

    @Override
    protected void execute() {
        // Both serviceURL and postBody must be non-null, or nothing is sent and the listener is
        // not called. An empty postBody still sends a POST, just without an entity.
        if (serviceURL != null && postBody != null) {

            HttpPost request = new HttpPost(serviceURL);
            int entityWritten = 0;

            try {
                // The StringEntity constructor can throw UnsupportedEncodingException. That and
                // any failure from executeRequest are reported to the listener as LOCAL_ERROR with the
                // exception message.
                if (!"".equals(postBody) && 0 == entityWritten) {
                    // Reached only for a non-empty body, since entityWritten is still 0 here. The
                    // body is sent with Content-Type application/json.
                    StringEntity input = new StringEntity(postBody);
                    input.setContentType("application/json");
                    request.setEntity(input);
                }

                executeRequest(request);
            } catch (UnsupportedEncodingException e) {
                listener.onError(EPLRequestListener.LOCAL_ERROR, e.getMessage());
            } catch (Exception e) {
                listener.onError(EPLRequestListener.LOCAL_ERROR, e.getMessage());
            }
        }
    }

}
