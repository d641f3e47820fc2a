/*
 * Stand-in for the push host's NotificationExtenderService (OneSignal SDK, not served by any
 * registry here). Delivering a push message means starting this service with an intent whose
 * extra "alert" holds the message body; the service hands it to onNotificationProcessing as
 * OSNotificationReceivedResult.payload.body, as the real host does.
 */
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtenderService extends Service {

    public static final String EXTRA_ALERT = "alert";

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            OSNotificationReceivedResult result = new OSNotificationReceivedResult();
            result.payload = new OSNotificationPayload();
            result.payload.body = intent.getStringExtra(EXTRA_ALERT);
            // The return value is ignored and no notification is shown, unlike OneSignal, which
            // displays one when this returns false.
            onNotificationProcessing(result);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
