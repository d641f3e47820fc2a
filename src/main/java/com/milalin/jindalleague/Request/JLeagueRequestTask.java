/*
 * Runs a JLeagueRequest and passes its outcome on to a listener supplied by the caller, through a
 * wrapper that also logs completion. doInBackground attaches the wrapper, calls execute directly
 * on whatever thread calls it, and returns null.
 */
package com.milalin.jindalleague.Request;

import android.app.ProgressDialog;
import android.util.Log;

public class JLeagueRequestTask{

    private static final String TAG = JLeagueRequestTask.class.getSimpleName();
    private JLeagueRequest request;
    private JLeagueRequest.EPLRequestListener listener;

    ProgressDialog progressDialog;

    public JLeagueRequestTask(JLeagueRequest req, JLeagueRequest.EPLRequestListener lis) {
        request = req;
        listener = lis;
    }

    public Void doInBackground() {

        JLeagueRequest.EPLRequestListener innerlistener = new JLeagueRequest.EPLRequestListener() {

            @Override
            public void onRequestComplete(Object obj) {
                Log.d(TAG, "Request Complete");
                listener.onRequestComplete(obj);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                listener.onError(errCode, errMessage);
            }

        };

        // addListener replaces any listener the request already held, so an earlier listener stops
        // receiving callbacks.
        request.addListener(innerlistener);
        request.execute();

        return null;
    }

}
