package unnamed;

public abstract class MutableStateFactory {
    /** mutableStateOf: a new observable state holding value. */
    public static MutableValue createState(Object value) {
        return new MutableValue(value);
    }

    /** rememberUpdatedState: a state remembered once, set to value on every composition. */
    public static MutableValue rememberUpdatedState(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerEmpty.EMPTY) {
            state = createState(value);
            composer.updateRememberedValue(state);
        }
        MutableValue updated = (MutableValue) state;
        updated.setValue(value);
        return updated;
    }
}
