/*
 * AsyncTask with no parameter, progress or result values; its work runs in doInBackground on a
 * background thread.
 */
package com.amazon.alexa.datastore.client.utils.entitlement;

import android.os.AsyncTask;

public class EntitlementStatusTask extends AsyncTask<Void, Void, Void> {
    @Override
    protected final Void doInBackground(Void... voids) {
        throw null;
    }
}
