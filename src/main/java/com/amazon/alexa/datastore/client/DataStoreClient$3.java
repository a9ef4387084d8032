/*
 * Implements UnsubscribeResultCallback while declaring no members of its own.
 */
package com.amazon.alexa.datastore.client;

import com.amazon.alexa.datastore.client.callback.UnsubscribeResultCallback;

class DataStoreClient$3 implements UnsubscribeResultCallback {


}
