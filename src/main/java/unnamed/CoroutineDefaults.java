/*
 * Flow concurrency default read from a system property: 16 when unset, bounded to the range 1
 * through Integer.MAX_VALUE.
 */
package unnamed;

public abstract class CoroutineDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = (int) kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
