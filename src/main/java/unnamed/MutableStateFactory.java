package unnamed;

public abstract class MutableStateFactory {
    /** mutableStateOf: a new observable state holding value. */
    public static MutableValue createState(Object value) {
        return new MutableValue(value);
    }
}
