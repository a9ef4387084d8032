package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the extension panel over Now Playing's player: from the panel's back key and overlay (mode 0)
 * or from the lyrics panel (mode 1).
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
        this.model.close();
        return Unit.INSTANCE;
    }
}
