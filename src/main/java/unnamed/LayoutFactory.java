package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Map;

/**
 * A measure scope: the density and layout direction, and the result a measurement returns.
 */
public interface LayoutFactory extends LayoutDirectionAware {

    /**
     * Passes null for extra, so implementers only have to provide createFull.
     */
    default MeasureResult createDefault(int i, int i2, Map map, Function1 block) {
        return createFull(i, i2, map, null, block);
    }

    MeasureResult createFull(int i, int i2, Map map, Function1 extra, Function1 block);
}
