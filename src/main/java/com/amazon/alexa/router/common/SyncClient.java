/*
 * Declares a client subclass of BaseClient with a protected constructor and a private service
 * connection that accepts no callback: each of its overrides ends by throwing.
 */
package com.amazon.alexa.router.common;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;

import com.amazon.timesequencebuilder.client.utils.LogTag;

public class SyncClient<T extends IInterface> extends BaseClient<T> {
    public static final int DEFAULT_VALUE2 = 0;

    //Tag for logging
    private static final String TAG = LogTag.forClass(SyncClient.class);

    /**
     * Passes null for the context, the intent and the converter to the base constructor.
     */
    protected SyncClient() {
        super(null, null, null);
    }

    /**
     * Service connection whose callbacks are not supported; each of them throws.
     */
    private class SynchronousServiceConnection extends BaseClient<T>.BaseClientServiceConnection {
        protected SynchronousServiceConnection() {
        }

        @Override
        public final synchronized void onBindingDied(final ComponentName name) {
            // A throw of null raises a NullPointerException, as in the other callbacks here.
            throw null;
        }

        @Override
        public final void onNullBinding(final ComponentName name) {
            throw null;
        }

        @Override
        public final void onServiceConnected(final ComponentName name, final IBinder iBinder) {
            // The base handling runs first, so whatever it does takes effect before the throw
            // below.
            super.onServiceConnected(name,iBinder);
            throw null;
        }

        @Override
        public final synchronized void onServiceDisconnected(final ComponentName name) {
            throw null;
        }
    }
}
