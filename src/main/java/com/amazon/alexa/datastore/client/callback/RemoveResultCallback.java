package com.amazon.alexa.datastore.client.callback;

/**
 * Callback that is invoked when the remove operation has been completed or there was an error in removing the data.
 */
public interface RemoveResultCallback {

}
