package unnamed;

/**
 * The composition locals the activity's root content provides to the screens: the percent
 * function, the remote input, the launch dots' session tracker and the core panics handler. None
 * has a default.
 */
public abstract class HomeLocals {
    public static final CompositionLocal PERCENT = new CompositionLocal(1, () -> AndroidLocals.notProvided("LocalPercent"));
    public static final CompositionLocal REMOTE_INPUT = new CompositionLocal(1, () -> AndroidLocals.notProvided("LocalRemoteInput"));
    public static final CompositionLocal LAUNCH_DOTS = new CompositionLocal(1, () -> AndroidLocals.notProvided("LocalLaunchDots"));
    public static final CompositionLocal CORE_PANICS = new CompositionLocal(1, () -> AndroidLocals.notProvided("LocalCorePanics"));
}
