package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Clears a row tracker's state and then runs onCleared (EntitlementLookup kind 5).
 */
public final class ResettableController {
    public final RowTracker holder;
    public final Function0 onCleared;

    public ResettableController(RowTracker holder, Function0 onCleared) {
        this.holder = holder;
        this.onCleared = onCleared;
    }
}
