package unnamed;

public interface SuspendSource extends MutableValue {
    /**
     * Implementations supply the equality policy tied to this mutable value.
     */
    StateEqualityPolicy provideSource();
}
