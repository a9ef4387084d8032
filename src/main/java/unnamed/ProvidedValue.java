/*
 * Describes one value provided for a composition local: the key, the value, a static flag, an
 * equality policy, a mapping function, and whether it can override. active starts true and is the
 * only mutable field. resolveValue yields null for static provisions and otherwise the stored
 * value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProvidedValue {
    public boolean active;
    public final boolean canOverride;
    public final boolean isStatic;
    public final CompositionLocal key;
    public final Function1 localMap;
    public final StateEqualityPolicy stateHolder;
    public final Object value;

    public ProvidedValue(CompositionLocal key, Object value, boolean isStatic, StateEqualityPolicy stateHolder, Function1 localMap, boolean canOverride) {
        this.key = key;
        this.isStatic = isStatic;
        this.stateHolder = stateHolder;
        this.localMap = localMap;
        this.canOverride = canOverride;
        this.value = value;
        this.active = true;
    }

    /**
     * A non-static provision with a null value fails through Assert.illegalState; the unreachable
     * call and return null follow only if that call returns.
     */
    public final Object resolveValue() {
        if (this.isStatic) {
            return null;
        }
        Object value2 = this.value;
        if (value2 != null) {
            return value2;
        }
        Assert.illegalState("Unexpected form of a provided value");
        Assert.unreachable();
        return null;
    }
}
