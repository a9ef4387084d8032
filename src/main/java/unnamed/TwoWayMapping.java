package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Converts a value to its animation vector and back, so a value of any type can animate.
 */
public final class TwoWayMapping {
    public final Function1 toVector;
    public final Function1 fromVector;

    public TwoWayMapping(Function1 toVector, Function1 fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
