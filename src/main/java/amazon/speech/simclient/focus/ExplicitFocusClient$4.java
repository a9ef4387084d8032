/*
 * A focus-modification callback that validates the result string against SystemVisualFocusResult
 * and logs the string and exception if conversion fails. It then throws NullPointerException, and
 * its constructor also throws.
 */
package amazon.speech.simclient.focus;

import android.util.Log;

class ExplicitFocusClient$4 extends IFocusModificationCallback.Stub {
    ExplicitFocusClient$4() {
        throw new NullPointerException();
    }

    @Override
    public final void onModificationResult(final String s) {
        try {
            // A null or unknown string is caught below, so valid and invalid results differ only
            // in whether a log line is written.
            SystemVisualFocusResult.valueOf(s);
        }
        catch (Exception ex) {
            int initToken = ExplicitFocusClient.INIT_TOKEN;
            Log.e("ExplicitFocusClient", String.format("Exception converting result to enum: %s", s), ex);
        }
        // forces ExplicitFocusClient class initialization
        int initToken = ExplicitFocusClient.INIT_TOKEN;
        throw new NullPointerException();
    }
}
