package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/**
 * Saves the screens' state under "audiohome.screens": whether Now Playing was made, so that a
 * recreated activity makes it again (kind 3 is that state).
 */
public final class RestoreCallback implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final ServiceHost coordinator;

    public RestoreCallback(int kind, ServiceHost coordinator) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("nowPlayingMade", coordinator.getViewModel() != null);
        return bundle;
    }
}
