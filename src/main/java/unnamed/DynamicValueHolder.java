/*
 * Resolves to the current value of a MutableValue each time it is asked, ignoring the composition
 * context. Two holders are equal only when they hold the very same state object.
 */
package unnamed;

public final class DynamicValueHolder implements ValueSource {
    public final MutableValue state;

    public DynamicValueHolder(MutableValue state) {
        this.state = state;
    }

    @Override
    public final Object resolve(CompositionLocalMap context) {
        return state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder holder = (DynamicValueHolder) other;
        // Compares references, not state values. Equal holders share one state object, so they
        // also share a hash code.
        return this.state == holder.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        MutableValue state = this.state;
        StringBuilder builder = new StringBuilder();
        builder.append("DynamicValueHolder(state=");
        builder.append(state);
        builder.append(")");
        return builder.toString();
    }
}
