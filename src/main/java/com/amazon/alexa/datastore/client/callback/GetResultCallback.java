package com.amazon.alexa.datastore.client.callback;

/**
 * Callback that is invoked when the result of get has been retrieved from data store or when there was an error in
 * getting the data.
 *
 * @param <T> type of the value returned by the data store
 */
public interface GetResultCallback<T> {

}
