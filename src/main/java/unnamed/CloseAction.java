package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the overlay over Now Playing: the extension panel from its back key and overlay (mode 0).
 * Mode 1 is the lyrics panel's position source: the playback position (ms) the screen shows.
 */
public final class CloseAction implements Function0 {
    public final RequestContext model;
    public final int mode;

    public CloseAction(RequestContext model, int mode) {
        this.model = model;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        if (mode == 1) {
            return ((ProgressState) this.model.sink.progressFlow.getValue()).positionMs;
        }
        this.model.close();
        return Unit.INSTANCE;
    }
}
