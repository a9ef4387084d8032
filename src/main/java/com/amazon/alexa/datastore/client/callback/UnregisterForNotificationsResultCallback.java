package com.amazon.alexa.datastore.client.callback;

/**
 * Callback that is invoked when notifications for a namespace have been unregistered successfully or there was an error
 * in unregister for notifications.
 */
public interface UnregisterForNotificationsResultCallback {

}
