/*
 * Parses a remove result string that arrives over Binder into a DeviceContextRemoveResult. It logs
 * an error under the ContextClient tag when the string matches no constant.
 */
package amazon.speech.simclient.context;

import android.util.Log;

class ContextClient$3 extends IDeviceContextModificationCallback.Stub {
    ContextClient$3() {
    }

    @Override
    public final void onResult(String value) {
        try {
            // An unknown name or a null string makes valueOf throw, and the catch below takes
            // either case.
            DeviceContextRemoveResult.valueOf(value);
        } catch (Exception exception) {
            int defaultCode = ContextClient.DEFAULT_CODE;
            Log.e("ContextClient", "Exception converting remove result to enum " + value, exception);
        }
        int defaultCode = ContextClient.DEFAULT_CODE;
        throw null;
    }
}
