package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A saver of PresetSpecs: the function that saves a value and the one that restores it from what was saved.
 */
public final class PairSpec {
    public final Object save;
    public final Function1 restore;

    public PairSpec(Object save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }
}
