/*
 * An empty generic interface; no member uses the declared parameter T.
 */
package com.amazon.alexa.datastore.service.client.callback;

public interface GetResultCallback<T> {
}
