/*
 * Implements ServiceConnectionCallback while declaring no members of its own.
 */
package com.amazon.alexa.datastore.client;

import com.amazon.alexa.datastore.service.client.callback.ServiceConnectionCallback;

final class DataStoreClient$2 implements ServiceConnectionCallback {


}
