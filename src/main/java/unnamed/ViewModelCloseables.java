/*
 * Registry of closeables kept by a view model, keyed by string and guarded by a lock; once closed
 * is set, anything handed in is closed immediately instead of being stored.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ViewModelCloseables {
    public volatile boolean closed;
    public final TextMeasureBase lock = new TextMeasureBase(15);
    public final LinkedHashMap closeables = new LinkedHashMap<String, AutoCloseable>();
    public final LinkedHashSet closeablesSet = new LinkedHashSet<AutoCloseable>();

    public ViewModelCloseables() {
    }

    public ViewModelCloseables(AppScope appscope) {
        this();
        // This constructor registers a Subscription built from the scope's context under the
        // view-model job key.
        setTagIfAbsent("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", new Subscription(appscope.context));
    }

    public static void closeQuietly(AutoCloseable autocloseable) {
        if (autocloseable == null) {
            return;
        }
        try {
            // Failures while closing are rethrown wrapped in RuntimeException.
            CommonUtils.closeResource(autocloseable);
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public final void setTagIfAbsent(String s, AutoCloseable autocloseable) {
        if (closed) {
            closeQuietly(autocloseable);
        } else {
            AutoCloseable previous;
            synchronized (lock) {
                // An existing entry under the same key is replaced, and the displaced one is
                // closed after the lock has been released.
                previous = (AutoCloseable) closeables.put(s, autocloseable);
            }
            closeQuietly(previous);
        }
    }
}
