/*
 * Stand-in for the push host's OSNotificationPayload (OneSignal SDK): the message text.
 */
package com.onesignal;

/**
 * Only body is kept; OneSignal's payload also carries title, additionalData and more.
 */
public class OSNotificationPayload {
    public String body;
}
