package standin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's sign-in state, which MAP keeps in its own service: the signed-in
 * account, its tokens by key and its customer attributes by key. Only the start or a test sets
 * them; while nobody has, no account is signed in and MAP hands out nothing.
 */
public final class MapSignIn {
    private static volatile String account;
    private static volatile Map<String, String> tokens = Collections.emptyMap();
    private static volatile Map<String, String> attributes = Collections.emptyMap();

    private MapSignIn() {
    }

    public static synchronized void signIn(String accountId, Map<String, String> tokensByKey,
            Map<String, String> attributesByKey) {
        account = accountId;
        tokens = Collections.unmodifiableMap(new HashMap<>(tokensByKey));
        attributes = Collections.unmodifiableMap(new HashMap<>(attributesByKey));
    }

    public static synchronized void signOut() {
        account = null;
        tokens = Collections.emptyMap();
        attributes = Collections.emptyMap();
    }

    public static String account() {
        return account;
    }

    /** The token under the key for this account, or null. */
    public static String token(String accountId, String key) {
        return accountId != null && accountId.equals(account) ? tokens.get(key) : null;
    }

    /** The attribute under the key for this account, or null. */
    public static String attribute(String accountId, String key) {
        return accountId != null && accountId.equals(account) ? attributes.get(key) : null;
    }
}
