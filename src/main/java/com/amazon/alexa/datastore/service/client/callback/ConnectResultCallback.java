/*
 * An empty interface that declares no methods for implementers to supply.
 */
package com.amazon.alexa.datastore.service.client.callback;

public interface ConnectResultCallback {
}
