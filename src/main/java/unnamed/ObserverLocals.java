package unnamed;

/**
 * The composition local through which ObserveState hands its StateObserver to the observers nested
 * in its content, so each can retain its parent. Outside any ObserveState there is no parent.
 */
public abstract class ObserverLocals {
    public static final CompositionLocal LOCAL_OBSERVER = new CompositionLocal(1, () -> null);
}
