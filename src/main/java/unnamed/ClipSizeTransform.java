/*
 * Holds a two-argument function as transform, and toString always reports clip=true, whatever the
 * function is.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ClipSizeTransform {
    public final Function2 transform;

    public ClipSizeTransform(Function2 suspendFunction2) {
        this.transform = suspendFunction2;
    }

    @Override
    public String toString() {
        return "SizeTransform(clip=true)";
    }
}
