/*
 * Turns a response stream into text for the request classes.
 */
package com.milalin.jindalleague.util;

import android.util.Log;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers for the request classes.
 */
public class IOUtilities {
    private static final String TAG = IOUtilities.class.getSimpleName();

    /**
     * Reads the whole stream as UTF-8 text. A read error gives "".
     */
    public static String streamToString(InputStream inputStream) {
        try {
            // Reads to the end of the stream and leaves it open, so the caller still owns the
            // stream and must close it.
            return IOUtils.toString(inputStream, "UTF-8");
        } catch (IOException e) {
            Log.d(TAG, e.getMessage(), e);
            return "";
        }
    }
}
