package com.amazon.alexa.datastore.client.callback;

/**
 * Callback that is invoked when the unsubscribe has been completed or there was an error in unsubscribing a callback
 * listener.
 */
public interface UnsubscribeResultCallback {

}
