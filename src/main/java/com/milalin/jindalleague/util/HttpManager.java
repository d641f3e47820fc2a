package com.milalin.jindalleague.util;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

import java.io.IOException;

/**
 * Sends the app's HTTP requests through one shared client. A connection that is not made within
 * the timeout raises ConnectTimeoutException.
 */
public class HttpManager {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int SOCKET_TIMEOUT = 30000;

    private static final CloseableHttpClient client = HttpClients.custom()
            .setDefaultRequestConfig(RequestConfig.custom()
                    .setConnectTimeout(CONNECT_TIMEOUT)
                    .setSocketTimeout(SOCKET_TIMEOUT)
                    .build())
            .build();

    /**
     * Runs an HttpGet or HttpPost and returns the response; the caller consumes its entity.
     */
    public static HttpResponse execute(HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}
