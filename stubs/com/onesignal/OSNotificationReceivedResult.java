/*
 * Stand-in for the push host's OSNotificationReceivedResult (OneSignal SDK): the received
 * message as NotificationExtenderService hands it over.
 */
package com.onesignal;

/**
 * Only payload is kept; OneSignal's result also has isAppInFocus and restoring.
 */
public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
}
