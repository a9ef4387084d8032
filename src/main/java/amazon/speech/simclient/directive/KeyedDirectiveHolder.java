package amazon.speech.simclient.directive;

import android.util.Log;

/**
 * Singleton {@link IKeyedDirectiveHolder} that resolves directives from {@link DirectiveCache} by id.
 */
public final class KeyedDirectiveHolder extends IKeyedDirectiveHolder.Stub {

    private static final String TAG = KeyedDirectiveHolder.class.getSimpleName();
    private static final KeyedDirectiveHolder INSTANCE = new KeyedDirectiveHolder();

    private KeyedDirectiveHolder() {};

    /**
     * Return the singleton instance of {@link KeyedDirectiveHolder}.
     *
     * @return The single instance of {@link KeyedDirectiveHolder}
     */
    public static KeyedDirectiveHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public Directive getDirectiveById(final String dialogRequestId) {
        // A null id is rejected before the cache lookup and yields null.
        if (dialogRequestId == null) {
            Log.e(TAG, "getDirectiveById called with a null id");
            return null;
        }

        Directive directive = DirectiveCache.get(dialogRequestId);

        if (directive != null) {
            // This must run on this binder thread, because recording reads the caller's UID from
            // the current transaction.
            KeyedRetrievalAdoption.recordKeyedRetrieval(directive);
        }

        // A cache miss returns null to the caller and is only logged, never recorded.
        if (directive == null) {
          Log.i(TAG, "Null Directive (" + dialogRequestId + ")");
        }

        return directive;
    }
}
