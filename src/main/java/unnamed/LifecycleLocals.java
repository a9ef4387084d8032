package unnamed;

/**
 * The lifecycle owner the host view provides to what it composes (the owner set on its view tree,
 * the activity for the main screen), read by the lifecycle-bound effects and state collectors.
 */
public abstract class LifecycleLocals {
    public static final CompositionLocal owner = new CompositionLocal(1, () -> AndroidLocals.notProvided("LocalLifecycleOwner"));
    /** The saved-state registry owner of the host (the activity), read by embedded views. */
    public static final CompositionLocal savedStateRegistryOwner = new CompositionLocal(1, () -> AndroidLocals.notProvided("LocalSavedStateRegistryOwner"));
}
