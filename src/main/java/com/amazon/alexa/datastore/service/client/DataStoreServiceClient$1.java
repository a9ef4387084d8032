/*
 * Service callback subclass for the DataStore client, with no behaviour of its own.
 */
package com.amazon.alexa.datastore.service.client;

import com.amazon.neo.service.api.sdk.ServiceCallback;

class DataStoreServiceClient$1 extends ServiceCallback {
}
