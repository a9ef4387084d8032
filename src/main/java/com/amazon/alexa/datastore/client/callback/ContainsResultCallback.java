package com.amazon.alexa.datastore.client.callback;

/**
 * Callback that is invoked when the data store contains a result or there was an error while checking existence.
 */
public interface ContainsResultCallback {

}
