package unnamed;

/**
 * The id of the shape entry that is selected (null when none); clearing it releases the entry's
 * shape (RustCallContinuation 9).
 */
public final class ShapeSelection {
    public final MutableValue selected = new MutableValue(null);
}
