/*
 * Supplies, as a Boolean, whether the lazily created browse session in the playback store reports
 * itself as cached; reading it forces the Lazy to initialise.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSupplier implements Function0 {
    public final int kind;
    public final PlaybackStore state;

    public BooleanStateSupplier(int kind, PlaybackStore playbackStore) {
        this.kind = kind;
        this.state = playbackStore;
    }

    /**
     * Both branches read the same value, so kind does not change the result.
     */
    public final Object invoke() {
        boolean isCached;
        switch (this.kind) {
            case 0:
                isCached = ((TelemetryBrowseSession) ((Lazy) this.state.browseSession).getValue()).isCached();
                break;
            default:
                isCached = ((TelemetryBrowseSession) ((Lazy) this.state.browseSession).getValue()).isCached();
                break;
        }
        return Boolean.valueOf(isCached);
    }
}
