package com.amazon.alexa.datastore.client.callback;

/**
 * Callback that is invoked when the connection to the data store has been successfully closed or there was an error
 * closing the connection.
 */
public interface DisconnectCallback {

}
