/*
 * Holds a set of four integer codes: 4001, 4003, 5001 and 5002.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public abstract class SupportedCodes {
    public static final Set codes = SetsKt.setOf(new Integer[]{4001, 4003, 5001, 5002});
}
