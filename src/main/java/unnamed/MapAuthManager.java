/*
 * Keeps a token and the SHA-256 hash of a key in two state flows, alongside a pending token, a
 * refresh flag, a listener and a request queue. updateHashedKey stores a new key's hash and, when
 * a stored hash differs from it, first reports the current token to the listener. readAttribute
 * reads a string attribute through reflection and turns any failure into a logged error and an
 * empty string.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;

public final class MapAuthManager {
    public final TokenCache cache;
    public final AppServiceProvider authClient;
    public volatile boolean finished;
    public final MutableStateFlow tokenState;
    public final MutableStateFlow tokenStateView;
    public final MutableStateFlow keyState;
    public final MutableStateFlow keyStateView;
    public final ConcurrentLinkedQueue pendingRequests;
    public volatile String pendingToken;
    public volatile boolean refreshing;
    public volatile SwitchAdapter listener;

    public static final long[] RETRY_DELAYS_MS = {1000, 2000, 5000, 10000, 30000, 60000};

    public MapAuthManager(Application application) {
        // requireNonNull makes construction throw if the application context is null.
        TokenCache tokenCache = new TokenCache(Objects.requireNonNull(application.getApplicationContext()), false);
        AppServiceProvider appServiceProvider = new AppServiceProvider(application, 1);
        this.cache = tokenCache;
        this.authClient = appServiceProvider;
        this.tokenState = StateFlowKt.MutableStateFlow(null);
        // The view fields alias the same flow objects, so a value set on tokenState is seen
        // through tokenStateView.
        this.tokenStateView = this.tokenState;
        this.keyState = StateFlowKt.MutableStateFlow(null);
        this.keyStateView = this.keyState;
        this.pendingRequests = new ConcurrentLinkedQueue();
    }

    /**
     * Order matters: the listener sees the token from before the change, then the token is cleared
     * unless the new key equals pendingToken, and only then is the new hash stored.
     */
    public final void updateHashedKey(String str) throws IOException, NoSuchAlgorithmException {
        String str2 = (String) this.keyState.getValue();
        // Skipped on the first key, when no hash is stored yet, and when the new key hashes to the
        // same value; a null key hashes to null, which counts as a change when a hash was stored.
        if (str2 != null && !str2.equals(sha256Hex(str))) {
            SwitchAdapter switchAdapter = this.listener;
            if (switchAdapter != null) {
                Object token = this.tokenState.getValue();
                // Passes null rather than the current token when no pending token is set.
                switchAdapter.invoke(this.pendingToken == null ? null : token);
            }
        }
        // The raw key is compared with pendingToken; a mismatch clears both the token flow and the
        // pending token.
        if (!Intrinsics.areEqual(str, this.pendingToken)) {
            this.tokenState.setValue(null);
            this.pendingToken = null;
        }
        // A null key stores a null hash.
        this.keyState.setValue(sha256Hex(str));
    }

    /** Lower-case hex of the SHA-256 of the key's UTF-8 bytes; no key gives no hash. */
    public static String sha256Hex(String key) throws NoSuchAlgorithmException {
        if (key == null) {
            return null;
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Each byte becomes two hex digits, so 32 digest bytes give 64 characters; a negative
            // byte prints unsigned, e.g. -1 gives "ff".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Calls the static method named by str2 on cls with the package name, passes str and that
     * result to getAttribute on obj, waits on the returned Future for a Bundle, and has
     * getValueOrAttributeDefault pull the string from it.
     */
    public static final String readAttribute(Class cls, Context context, Class cls2, Class cls3, Object obj, String str, String str2) {
        Object objMakeFailure;
        try {
            Object objInvoke = cls.getMethod(str2, String.class).invoke(null, context.getPackageName());
            Object objInvoke2 = cls2.getMethod("getAttribute", String.class, String.class, cls3).invoke(obj, new Object[]{str, (String) objInvoke, null});
            // Future.get blocks the calling thread until the bundle is ready.
            objMakeFailure = (String) cls2.getMethod("getValueOrAttributeDefault", Bundle.class).invoke(null, new Object[]{(Bundle) ((Future) objInvoke2).get()});
        } catch (Throwable th) {
            // Any throwable, including reflection errors, bad casts and interrupted waits, is kept
            // as a Result failure instead of propagating.
            objMakeFailure = new kotlin.Result.Failure(th);
        }
        Throwable failure = FailureUtils.exceptionOrNull(objMakeFailure);
        if (failure != null) {
            Log.e("MapAuth", "MAP attribute " + str2 + " failed", failure);
        }
        String str3 = !(objMakeFailure instanceof kotlin.Result.Failure) ? (String) objMakeFailure : null;
        // Failures and a null string both come back as "", so callers cannot tell them from an
        // empty attribute.
        return str3 == null ? "" : str3;
    }
}
