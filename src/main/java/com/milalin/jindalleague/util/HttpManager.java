/*
 * Runs one request with fixed timeouts on a new DefaultHttpClient for every call, so requests
 * never share connections.
 */
package com.milalin.jindalleague.util;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;

/**
 * Sends the app's HTTP requests. A connection that is not made within the timeout raises
 * ConnectTimeoutException.
 */
public class HttpManager {

    /**
     * Time allowed to open the connection, in milliseconds: 15 s.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    /**
     * Longest wait for data on the open socket, in milliseconds: 30 s; going past it raises
     * SocketTimeoutException.
     */
    private static final int SOCKET_TIMEOUT = 30000;

    /**
     * Runs an HttpGet or HttpPost and returns the response; the caller consumes its entity.
     */
    @SuppressWarnings("deprecation")
    public static HttpResponse execute(HttpUriRequest request) throws IOException {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT);
        // Blocks until the response headers arrive, so it must run off the main thread; I/O
        // failures reach the caller as IOException.
        return new DefaultHttpClient(params).execute(request);
    }
}
