package com.amazon.alexa.datastore.client.callback;

/**
 * Callback that is invoked when the Namespace was successfully created or there was an error in creating the namespace.
 */
public interface CreateNamespaceResultCallback {

}
