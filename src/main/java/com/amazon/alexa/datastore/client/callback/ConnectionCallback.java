package com.amazon.alexa.datastore.client.callback;

/**
 * Callback that is invoked when the connection to the data store is complete or there was an error connection.
 */
public interface ConnectionCallback {

}
