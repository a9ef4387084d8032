package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.api.CustomerAttributeKeys;
import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenKeys;
import com.amazon.identity.auth.device.api.TokenManagement;

/**
 * The device's sign-in (MAP) as MapAuthManager reads it: the signed-in account, and that account's
 * access token for this package with the device serial number it is bound to. Nothing is made up:
 * with no account the key is null, and a token the service does not hold fails the fetch.
 */
public final class TokenCache {
    public final Context context;
    public final boolean preview;

    public TokenCache(Context context, boolean preview) {
        this.context = context;
        this.preview = preview;
    }

    /** The signed-in account, or null when none is. */
    public final String loadKey() {
        return new MAPAccountManager(this.context).getAccount();
    }

    /**
     * The account's access token; forceRefresh is accepted for the callers' form, the answer is the
     * one the sign-in service holds now. Throws when the service has no token for the account.
     */
    public final TokenResult fetchToken(String account, boolean forceRefresh) throws Exception {
        String packageName = this.context.getPackageName();
        Bundle token = new TokenManagement(this.context).getToken(account, TokenKeys.getAccessTokenKeyForPackage(packageName), new Bundle(), null).get();
        Bundle serial = CustomerAttributeStore.getInstance(this.context).getAttribute(account, CustomerAttributeKeys.getDsnKeyForPackage(packageName), null).get();
        return new TokenResult(token.getString("value_key"), CustomerAttributeStore.getValueOrAttributeDefault(serial));
    }
}
