/*
 * Pairs a callback store with the activity that owns it, as a value that can be compared and
 * hashed. equals compares both fields by identity, and hashCode combines their hash codes as
 * callback * 31 + owner. Both fields must be non-null for hashCode to work.
 */
package unnamed;

import com.amazon.audiohome.MainActivity;

public final class BackCallbackInfo {
    public final PlaybackStore callback;
    public final MainActivity owner;

    public BackCallbackInfo(PlaybackStore playbackStore, MainActivity mainActivity) {
        this.callback = playbackStore;
        this.owner = mainActivity;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackCallbackInfo)) {
            return false;
        }
        BackCallbackInfo backCallbackInfo = (BackCallbackInfo) obj;
        return this.callback == backCallbackInfo.callback && this.owner == backCallbackInfo.owner;
    }

    public final int hashCode() {
        return this.owner.hashCode() + (this.callback.hashCode() * 31);
    }

    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
