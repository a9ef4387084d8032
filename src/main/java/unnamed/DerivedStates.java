package unnamed;

import kotlin.jvm.functions.Function0;

/** derivedStateOf for the compiled composables. */
public abstract class DerivedStates {
    /**
     * A state whose value is the calculation's result at each read. The states the calculation
     * reads are read in the reading group, so a change to them recomposes that group.
     */
    public static IntStateRef of(Function0 calculation) {
        return calculation::invoke;
    }
}
