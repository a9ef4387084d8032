package com.amazon.alexa.datastore.client.callback;

/**
 * Callback that is invoked when a client has been successfully registered for notifications for a namespace or there
 * was an error in registering for notifications.
 */
public interface RegisterForNotificationsResultCallback {

}
