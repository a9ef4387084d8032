package unnamed;

public abstract class MutableStateFactory {
    /** mutableStateOf: a new observable state holding value. */
    public static MutableValue createState(Object value) {
        return new MutableValue(value);
    }

    /** rememberUpdatedState: one state per call site that always holds the latest value given. */
    public static MutableValue rememberUpdated(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerEmpty.EMPTY) {
            state = new MutableValue(value);
            composer.updateRememberedValue(state);
        }
        ((MutableValue) state).setValue(value);
        return (MutableValue) state;
    }
}
