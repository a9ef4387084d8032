/*
 * Pauses the running thread for 50 ms. An interrupt cuts the wait short and is logged under the
 * DataStoreClient tag, after which run returns normally without rethrowing.
 */
package com.amazon.alexa.datastore.client;

import android.util.Log;

final class DataStoreClient$1 implements Runnable {


    @Override
    public final void run() {
        try {
            Thread.sleep(50L);
        }
        catch (InterruptedException interruptedException) {
            int defaultFlags = DataStoreClient.defaultFlags;
            Log.e("com.amazon.alexa.datastore.client.DataStoreClient", "Interruption in thread sleep: ", interruptedException);
        }
    }
}
