package amazon.speech.simclient.directive;

import android.content.pm.PackageManager;
import android.os.Binder;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Bookkeeping of which packages have retrieved directives of a given
 * <code>(namespace, name)</code> through {@link KeyedDirectiveHolder}.
 *
 * Adoption keys are the package name, namespace and name joined by {@link #KEY_SEPARATOR}.
 * {@link #recordKeyedRetrieval} runs on a binder thread.
 */
final class KeyedRetrievalAdoption {

    private static final String TAG = "SPCH-" + KeyedRetrievalAdoption.class.getSimpleName();

    /**
     * NUL keeps ("ab","c") and ("a","bc") distinct unless a part contains NUL; the "\0" in
     * forgetPackage must stay equal to it.
     */
    private static final char KEY_SEPARATOR = '\0';
    private static final Set<String> ADOPTED = Collections.newSetFromMap(
            new ConcurrentHashMap<String, Boolean>());

    /** Cache of (callingUid + namespace + name) -> packageKey to spare a getNameForUid lookup. */
    private static final ConcurrentMap<String, String> OBSERVED_BY_UID =
            new ConcurrentHashMap<String, String>();

    /**
     * Volatile so an init on one thread is seen by binder threads; until init, recording is
     * skipped.
     */
    private static volatile PackageManager sPackageManager;

    private KeyedRetrievalAdoption() {}

    public static Set<String> adoptedKeysForTest() {
        return Collections.unmodifiableSet(ADOPTED);
    }

    /** Forget every adopted entry whose key starts with the supplied package name. */
    public static void forgetAdoptedOnlyForTest(String packageName) {
        // Case-insensitive prefix match on "packageName\0".
        String prefix = packageName + KEY_SEPARATOR;
        Iterator<String> it = ADOPTED.iterator();
        while (it.hasNext()) {
            if (it.next().regionMatches(true, 0, prefix, 0, prefix.length())) {
                it.remove();
            }
        }
    }

    /**
     * Forget any keyed-retrieval adoption previously observed for the given package.
     *
     * Clears {@link #OBSERVED_BY_UID} in full so a forgotten caller does not keep fast-pathing
     * through a stale (UID -> package) translation.
     */
    public static void forgetPackage(final String packageName) {
        if (packageName != null) {
            OBSERVED_BY_UID.clear();
            String prefix = packageName + KEY_SEPARATOR;
            Iterator<String> it = ADOPTED.iterator();
            boolean removed = false;
            while (it.hasNext()) {
                // Matching ignores case, so "Com.Example" also clears "com.example" keys; the
                // trailing NUL stops "com.ex" from matching "com.example".
                if (it.next().regionMatches(true, 0, prefix, 0, prefix.length())) {
                    it.remove();
                    removed = true;
                }
            }
            if (removed) {
                Log.i(TAG, "Forgot keyed-retrieval adoption for ".concat(packageName));
            }
        }
    }

    public static boolean hasAdopted(final String packageName,
                                     final String namespace,
                                     final String name) {
        String key = keyFor(packageName, namespace, name);
        // If any part is null no key is built, so this returns false.
        return key != null && ADOPTED.contains(key);
    }

    public static void init(final PackageManager packageManager) {
        sPackageManager = packageManager;
    }

    public static void initForTest(final PackageManager packageManager) {
        ADOPTED.clear();
        OBSERVED_BY_UID.clear();
        sPackageManager = packageManager;
    }

    private static String keyFor(final String packageName,
                                 final String namespace,
                                 final String name) {
        if (packageName == null || namespace == null || name == null) {
            return null;
        }
        return new StringBuilder(packageName)
                .append(KEY_SEPARATOR)
                .append(namespace)
                .append(KEY_SEPARATOR)
                .append(name)
                .toString();
    }

    /**
     * Called by {@link KeyedDirectiveHolder#getDirectiveById} after a directive was retrieved.
     * Records that the calling package retrieved this kind of directive by key.
     */
    public static void recordKeyedRetrieval(final Directive directive) {
        // The volatile is read once so the null check and the later lookup use the same manager.
        PackageManager pm = sPackageManager;
        if (pm == null || directive == null) {
            return;
        }
        int callingUid;
        try {
            // Inside a binder transaction this is the caller's UID; outside one it is this
            // process's own UID.
            callingUid = Binder.getCallingUid();
            // The decimal UID takes the package name's place, e.g. UID 10057 yields
            // "10057\0namespace\0name".
            String uidKey = keyFor(
                    Integer.toString(callingUid),
                    directive.getNamespace(),
                    directive.getName()
            );
            // Fast path: this calling UID was already translated for this directive kind
            // and the package is already in ADOPTED.
            String cachedPackageKey = uidKey == null ? null
                : OBSERVED_BY_UID.get(uidKey);
            if (cachedPackageKey != null && ADOPTED.contains(cachedPackageKey)) {
                return;
            }
            // Populate both caches so the next call from this (UID, namespace, name) takes the
            // fast path.
            String packageName = pm.getNameForUid(callingUid);
            // getNameForUid can return null for an unknown UID; then no key is built and nothing
            // is recorded.
            String pkgKey = keyFor(packageName, directive.getNamespace(), directive.getName());
            if (uidKey != null && pkgKey != null) {
                OBSERVED_BY_UID.put(uidKey, pkgKey);
            }
            // add is true only for the first insert, so this logs once per key until it is
            // forgotten, even when threads race.
            if (pkgKey != null && ADOPTED.add(pkgKey)) {
                Log.i(TAG, "Keyed retrieval observed from (" + packageName + ") for ("
                        + directive.getNamespace() + "/" + directive.getName()
                        + "); subsequent directives of this kind will not carry a per-directive"
                        + " Binder");
            }
        } catch (RuntimeException e) {
            // Recording is best-effort; log the failure instead of propagating it.
            Log.e(TAG, "Failed to record keyed retrieval", e);
        }
    }
}
