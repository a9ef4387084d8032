package com.amazon.alexa.datastore.client.callback;

/**
 * Notification listener used by the client to receive notifications.
 */
public interface NotificationListener {

}
