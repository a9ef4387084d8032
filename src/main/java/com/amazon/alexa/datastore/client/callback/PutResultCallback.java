package com.amazon.alexa.datastore.client.callback;

/**
 * Callback that is invoked when the put operation has been completed or there was an error in put operation.
 */
public interface PutResultCallback {

}
