/*
 * Chooses once, at class initialization, the delay provider shared as DEFAULT_DELAY: the main
 * dispatcher when the system property asks for it and one exists, otherwise the fallback executor.
 */
package unnamed;

public abstract class DefaultDelayLoader {
    public static final DelayProvider DEFAULT_DELAY;

    static {
        int marker = CoroutineProps.initMarker;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // Without access to the property the fallback is used.
        }
        DelayProvider delay;
        // Only a property reading "true", in any letter case, selects the main dispatcher; absent,
        // other or unreadable values use the fallback.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            delay = FallbackExecutor.INSTANCE;
        } else {
            DispatcherBase defaultDispatcher = DispatcherHolder.DEFAULT;
            MainDispatcher mainDispatcher = MainDispatcherHolder.DISPATCHER;
            delay = mainDispatcher;
            MainDispatcher immediate = mainDispatcher != null ? mainDispatcher.immediate : null;
            if (delay == null) {
                delay = FallbackExecutor.INSTANCE;
            }
        }
        DEFAULT_DELAY = delay;
    }
}
