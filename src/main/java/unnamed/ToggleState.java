package unnamed;

public final class ToggleState implements ValueHolder {
    public final MutableValue enabled;
    public final MutableValue active;

    public ToggleState(boolean initiallyEnabled) {
        this.enabled = CoroutineHelper.createState(Boolean.valueOf(initiallyEnabled));
        this.active = CoroutineHelper.createState(Boolean.FALSE);
    }

    /**
     * Returns the holder itself. enabled starts from the argument, and active always starts false.
     */
    @Override
    public final Object getValue() {
        return this;
    }
}
