package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the sign-in service's account-removed broadcast (kind 1, MapAuthManager's): the sign-in
 * worker is asked to fetch again at once, finds no account and clears the token it held.
 */
public final class AccountReceiver extends BroadcastReceiver {
    public final int kind;
    public final MapAuthManager manager;

    public AccountReceiver(int kind, MapAuthManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        manager.refreshing = true;
    }
}
