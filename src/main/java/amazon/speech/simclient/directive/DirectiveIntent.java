package amazon.speech.simclient.directive;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public final class DirectiveIntent {
    private static final String TAG = "SPCH-DirectiveIntent";
    public static final String CANCEL_INTENT_ACTION = "com.amazon.speech.CANCEL_DIRECTIVE";
    private static final String KEY_DIRECTIVE_HOLDER = "directiveHolder";
    private static final String KEY_AETHER_DIRECTIVE_HOLDER = "aetherDirectiveHolder";
    private static final String KEY_KEYED_DIRECTIVE_HOLDER = "keyedDirectiveHolder";

    public static final String INTENT_KEY_LAST_AUDIO_DIRECTIVE_TIME = "last_audio_directive_time";
    public static final String INTENT_KEY_LAST_VISUAL_DIRECTIVE_TIME = "last_visual_directive_time";
    public static final String INTENT_KEY_DIRECTIVE_DISPATCH_TIME = "directive_dispatch_time";
    public static final String INTENT_KEY_DIRECTIVE_PARSE_COMPLETE_TIME = "directive_parse_complete_time";
    public static final String INTENT_KEY_DIRECTIVE_FIRST_BYTE_TIME = "directive_first_byte_time";
    public static final String INTENT_KEY_PREVIOUS_DIRECTIVE = "previous_directive_complete_time";
    public static final String INTENT_KEY_INTENT_NAME = "intent_name";
    public static final String INTENT_KEY_METRICS_PROGRAM_NAME = "metrics_program_name";
    public static final String INTENT_KEY_EVENT_ID = "event_id";
    public static final String INTENT_KEY_STOP_CAPTURE_TIME = "stop_capture_time";
    public static final String INTENT_KEY_END_SPEECH_DETECTION_TIME = "end_of_speech_time";
    public static final String INTENT_KEY_WAKE_WORD_DETECTION_TIME = "wake_word_detection_time";

    public static final String INTENT_KEY_DIRECTIVE_ID = "directiveId";
    public static final String INTENT_KEY_SEQUENCE_ID = "sequenceId";
    public static final String INTENT_KEY_NAMESPACE = "namespace";
    public static final String INTENT_KEY_NAME = "name";
    public static final String INTENT_KEY_KEY_MAP = "keyMap";
    public static final String INTENT_KEY_PAYLOAD = "payload";
    public static final String INTENT_KEY_PAYLOAD_VERSION = "payloadVersion";
    public static final String INTENT_KEY_CORRELATION_TOKEN = "correlationToken";
    public static final String INTENT_KEY_EVENT_CORRELATION_TOKEN = "eventCorrelationToken";
    public static final String INTENT_KEY_MESSAGE_ID = "messageId";
    public static final String INTENT_KEY_ENDPOINT = "endpoint";
    public static final String INTENT_KEY_PRESENTATION_URI = "presentationUri";
    public static final String INTENT_KEY_INSTANCE = "instance";

    /**
     * Throwing here also blocks creating an instance through reflection.
     */
    private DirectiveIntent() {
        throw new UnsupportedOperationException();
    }

    /**
     * Deconstructs the Intent and constructs the appropriate Directive
     */
    public static Directive fromIntent(Intent intent) {
        // getExtras() may return null when the intent has no extras; fromIntentExtras logs that
        // and returns null.
        return fromIntentExtras(intent.getExtras());
    }

    /**
     * Deconstructs the Bundle from the Intent and constructs the appropriate Directive
     *
     * Tries the keyed directive holder, then the per-directive holder, then the
     * Aether directive holder, and finally the old-style fields.
     */
    public static Directive fromIntentExtras(Bundle bundle) {
        IKeyedDirectiveHolder keyedHolder;
        boolean keyedRetrievalAttempted = false;

        if (bundle == null) {
            Log.e(TAG, "No bundle present on intent");
            return null;
        }

        // Check for the keyed directive holder first
        IBinder keyed = bundle.getBinder(KEY_KEYED_DIRECTIVE_HOLDER);
        String directiveId = bundle.getString(INTENT_KEY_DIRECTIVE_ID, null);
        // Keyed lookup needs both the shared binder and the id string; either one alone falls
        // through to the other holders.
        if (keyed != null && directiveId != null) {
            keyedRetrievalAttempted = true;

            try {
                keyedHolder = IKeyedDirectiveHolder.Stub.asInterface(keyed);
                // Whatever the keyed holder returns, including null, is final; only a thrown
                // RemoteException or RuntimeException falls through to the other holders.
                return keyedHolder.getDirectiveById(directiveId);
            } catch (RemoteException e) {
                Log.e(TAG, "Keyed retrieval failed, trying the per-directive holder", e);
            } catch (RuntimeException e) {
                Log.e(TAG, "Keyed retrieval failed, trying the per-directive holder", e);
            }
        }

        IBinder iBinder = bundle.getBinder(KEY_DIRECTIVE_HOLDER);
        // Once a per-directive holder is present, its result is final: a RemoteException yields
        // null without trying the Aether holder or the old format, and a RuntimeException is not
        // caught here.
        if (iBinder != null) {
            Directive directive = null;
            IDirectiveHolder holder;
            try {
                Log.w(TAG, "Attempting to fetch directive from directive holder");
                holder = IDirectiveHolder.Stub.asInterface(iBinder);
                directive = holder.getDirective();
            } catch (RemoteException e) {
                Log.e(TAG, "Could not get directive from directive callback");
            }
            return directive;
        }

        iBinder = bundle.getBinder(KEY_AETHER_DIRECTIVE_HOLDER);
        if (iBinder != null) {
            return AetherDirectiveAdapter.fromBinder(iBinder);
        }

        // keyed retrieval failed and there is no fallback holder
        if (keyedRetrievalAttempted) {
            Log.e(TAG, "Keyed retrieval failed and no per-directive holder was attached");
            return null;
        }

        Log.w(TAG, "Directive not present in intent, checking old format");
        return fromV1IntentExtras(bundle);
    }

    /**
     * Attempts to reconstruct the directive from the old style fields.
     *
     * @return Directive or null if can't reconstruct
     */
    private static Directive fromV1IntentExtras(Bundle bundle) {

        // The only caller has already rejected a null bundle, so this check never fires from that
        // path.
        if (bundle == null) {
            Log.e(TAG, "No bundle present on v1 intent");
            return null;
        }

        String directiveId = bundle.getString(INTENT_KEY_DIRECTIVE_ID, null);
        String sequenceId = bundle.getString(INTENT_KEY_SEQUENCE_ID, null);
        String namespace = bundle.getString(INTENT_KEY_NAMESPACE, null);
        String name = bundle.getString(INTENT_KEY_NAME, null);
        String keyMapJson = bundle.getString(INTENT_KEY_KEY_MAP, null);
        String payload = bundle.getString(INTENT_KEY_PAYLOAD, null);
        String correlationToken = bundle.getString(INTENT_KEY_CORRELATION_TOKEN, null);
        String eventCorrelationToken = bundle.getString(INTENT_KEY_EVENT_CORRELATION_TOKEN, null);
        String endpoint = bundle.getString(INTENT_KEY_ENDPOINT, null);
        String presentationUri = bundle.getString(INTENT_KEY_PRESENTATION_URI, null);
        String instanceId = bundle.getString(INTENT_KEY_INSTANCE, null);


        // Only the id is mandatory; every other old-style field may be null and is passed through
        // as null.
        if (directiveId == null) {
            Log.e(TAG, "Intent does not have 'directiveId' field");
            return null;
        }

        DirectiveKeys keys = new DirectiveKeys(keyMapJson);
        return new Directive(directiveId, sequenceId, namespace, name, keys, payload,
                correlationToken, null, eventCorrelationToken, endpoint, presentationUri, instanceId);
    }

    /**
     * Initializes keyed retrieval adoption tracking with the given PackageManager.
     */
    public static void initKeyedRetrievalTracking(PackageManager pm) {
        KeyedRetrievalAdoption.init(pm);
    }

    /**
     * This method should be called whenever the target package of this process changes, so that the
     * keyed retrieval adoption status for that package can no longer be guaranteed.
     *
     * @param targetPackage the package name to be stricken from internal records
     */
    public static void onTargetPackageChanged(String targetPackage) {
        KeyedRetrievalAdoption.forgetPackage(targetPackage);
    }

    /**
     * Creates the Intent from the Directive.
     */
    public static Intent toIntent(Directive directive) {
        // Passes a null package name to hasAdopted and DirectiveHolder.
        return toIntent(directive, null);
    }


    public static Intent toIntent(Directive directive, String packageName) {

        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();

        // The directive must be non-null; it is dereferenced here before anything is put into the
        // bundle.
        String directiveId = directive.getDirectiveId();

        if (KeyedRetrievalAdoption.hasAdopted(
                packageName, directive.getNamespace(), directive.getName())) {
            // Adopted recipients get no per-directive binder, so the cache entry under this id is
            // the only way to reach the directive; the id put below must match it.
            DirectiveCache.put(directiveId, directive);
        } else {
            bundle.putBinder(KEY_DIRECTIVE_HOLDER,
                    new DirectiveHolder(directive, packageName).asBinder());
        }

        // give them the keyed directive holder just in case they know how to do its thing
        bundle.putBinder(KEY_KEYED_DIRECTIVE_HOLDER,
                KeyedDirectiveHolder.getInstance().asBinder());

        // Required by both readers: keyed lookup needs it, and the old-format path rejects a
        // bundle without it.
        bundle.putString(INTENT_KEY_DIRECTIVE_ID, directiveId);

        intent.putExtras(bundle);
        return intent;
    }

    /**
     * No longer has any effect; kept for compatibility.
     *
     * @param intent the intent to be updated
     * @param recipients number of recipients ultimately targeted to receive this directive instance
     */
    @Deprecated
    public static void updateRecipientCount(Intent intent, int recipients) {
        // empty because this method no longer has meaning
    }
}
