/*
 * Parses an add result string that arrives over Binder into a DeviceContextAddResult. It logs an
 * error under the ContextClient tag when the string names no constant.
 */
package amazon.speech.simclient.context;

import android.util.Log;

class ContextClient$2 extends IDeviceContextModificationCallback.Stub {
    ContextClient$2() {
    }

    @Override
    public final void onResult(String value) {
        try {
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for null, and the catch takes both.
            DeviceContextAddResult.valueOf(value);
        } catch (Exception exception) {
            int defaultCode = ContextClient.DEFAULT_CODE;
            Log.e("ContextClient", "Exception converting add result to enum " + value, exception);
        }
        int defaultCode = ContextClient.DEFAULT_CODE;
        throw null;
    }
}
