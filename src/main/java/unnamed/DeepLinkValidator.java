/*
 * Validates incoming deep-link URIs and pulls only vetted values out of them. The cheap checks run
 * first: null, the 2048-character cap, the scheme allow-list and the fixed host, all before any
 * query parameter is read. Parameters then pass through getValidatedParam with a per-parameter
 * predicate given as a lambda, and launch ids are checked by the native core.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import android.net.Uri;
import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.Set;

public final class DeepLinkValidator {
    public static final DeepLinkValidator INSTANCE = new DeepLinkValidator();

    /**
     * The URI's scheme is tested exactly as returned, so any other scheme, or a null one, is
     * rejected.
     */
    public static final Set ALLOWED_SCHEMES =
            SetsKt.setOf(new String[]{"amzn", "audiohome", "audiohub", "orpheus"});

    /**
     * Used with matches(), so the whole segment must fit; for example, a 65-character segment
     * fails.
     */
    public static final Regex LONG_ID_PATTERN = new Regex("[A-Za-z0-9._-]{1,64}");
    public static final Regex SHORT_ID_PATTERN = new Regex("[A-Za-z0-9._-]{1,32}");

    // Accepts only short URIs with an allowed scheme that address the app's host.
    public static boolean isAudiohomeUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        return INSTANCE.isWithinLengthLimit(uri) &&
                CollectionsKt.contains(ALLOWED_SCHEMES, uri.getScheme())
                && Intrinsics.areEqual(uri.getHost(), "com.amazon.audiohome");
    }

    // Returns the query parameter only if the validator accepts it; rejected values are logged by length.
    public static String getValidatedParam(Uri uri, String name, Function1 validator) {
        String param = uri.getQueryParameter(name);
        if (param == null) {
            return null;
        }
        if (((Boolean)validator.invoke(param)).booleanValue()) {
            return param;
        }
        // An empty value that fails the validator is dropped silently, and the log records only
        // the length of a rejected value, never the value itself.
        if (param.length() > 0) {
            Log.w("DeepLinks", "launch URI: dropped " + name + " (" + param.length() + " chars)");
        }
        return null;
    }

    public static boolean isWithinLengthLimit(Uri uri) {
        // The limit applies to the full string form: 2048 characters pass and 2049 fail.
        return uri.toString().length() <= 2048;
    }

    public static String getValidRef(Uri uri) {
        if (uri != null && INSTANCE.isWithinLengthLimit(uri)) {
            return getValidatedParam(uri, "ref", new ActionLambda(1, INSTANCE, DeepLinkValidator.class, "validRef", "validRef(Ljava/lang/String;)Z", 0, 7));
        }
        return null;
    }

    // Rebuilds a normalized launch URI keeping only the first valid path segment and the ref parameter.
    public static String buildLaunchUri(Uri uri) {
        if (uri != null && isAudiohomeUri(uri)) {
            String ref = getValidRef(uri);
            if (ref == null) {
                return null;
            }
            // From a path like /abc/def only abc is considered, and a segment that fails
            // LONG_ID_PATTERN is left out rather than rejecting the whole URI.
            String seg = (String) CollectionsKt.firstOrNull(uri.getPathSegments());
            if (seg == null || !INSTANCE.LONG_ID_PATTERN.toPattern()
                    .matcher(seg).matches()) {
                seg = null;
            }
            // Only the original scheme, the fixed host, the kept segment and ref are copied, so
            // every other path segment and query parameter is discarded.
            Uri.Builder scheme = new Uri.Builder().scheme(uri.getScheme());
            scheme.authority("com.amazon.audiohome");
            if (seg != null) {
                scheme.appendPath(seg);
            }
            return scheme.appendQueryParameter("ref", ref)
                    .build().toString();
        }
        return null;
    }

    // Asks the native core whether the string is a valid launch id.
    public static boolean isValidLaunchId(String str) {
        UniffiRustCallStatus sc = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        ByteBuffer enc = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(),
                CodingErrorAction.REPORT, str);
        // The native buffer is sized from the encoded byte count, not the string length, because
        // UTF-8 can use several bytes per character.
        RustBuffer.ByValue buf = RustBufferAllocator.allocRustBuffer(enc.limit());
        buf.asByteBuffer().put(enc);
        byte result = lib.uniffi_music_and_more_core_fn_func_valid_launch_id(buf, sc);
        // The status is checked before the result byte is used, so a native error is handled ahead
        // of the nonzero-means-valid test.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, sc);
        return result != 0;
    }

    public final String getValidId(Uri uri, String name) {
        return getValidatedParam(uri, name, new ActionLambda(1, this, DeepLinkValidator.class, "validId", "validId(Ljava/lang/String;)Z", 0, 6));
    }

    public final String getQueueOrSessionId(Uri uri) {
        if (!isWithinLengthLimit(uri)) {
            return null;
        }
        String qid = getValidId(uri, "playQueueId");
        // A valid playQueueId wins, and playbackSessionId is consulted only when the queue id is
        // missing or rejected.
        return qid == null ? getValidId(uri, "playbackSessionId") : qid;
    }
}
