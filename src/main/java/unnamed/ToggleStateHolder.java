/*
 * Holds two observable boolean states: enabled, set from the constructor argument, and active,
 * which always starts false.
 */
package unnamed;

public final class ToggleStateHolder implements ValueHolder {
    public final MutableValue enabled;
    public final MutableValue active;

    public ToggleStateHolder(boolean initiallyEnabled) {
        this.enabled = MutableStateFactory.createState(Boolean.valueOf(initiallyEnabled));
        this.active = MutableStateFactory.createState(Boolean.FALSE);
    }

    @Override
    public final Object getValue() {
        // The holder is its own value, so a reader of it reaches both states.
        return this;
    }
}
