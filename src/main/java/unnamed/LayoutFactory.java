package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Map;

public interface LayoutFactory extends wc1 {

    /**
     * Passes null for extra, so implementers only have to provide createFull.
     */
    default or1 create(int i, int i2, Map map, Function1 block) {
        return createFull(i, i2, map, null, block);
    }

    or1 createFull(int i, int i2, Map map, Function1 extra, Function1 block);
}
