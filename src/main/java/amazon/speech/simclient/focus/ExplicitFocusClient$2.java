/*
 * A focus-modification callback that checks the result string against FocusModificationResult and
 * logs the string with the exception if conversion fails. It then reads
 * ExplicitFocusClient.INIT_TOKEN and throws NullPointerException.
 */
package amazon.speech.simclient.focus;

import android.util.Log;

class ExplicitFocusClient$2 extends IFocusModificationCallback.Stub {
    @Override
    public final void onModificationResult(final String s) {
        try {
            // valueOf throws for a null string or an unknown name, and both cases land in the
            // catch below.
            FocusModificationResult.valueOf(s);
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
