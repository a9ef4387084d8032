package unnamed;

import android.os.Build;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class RenderExecutor {
    /**
     * Key for reading the executor from the composer; none unless one is provided.
     */
    public static final CompositionLocal executorKey = new CompositionLocal(1, () -> null);
    public static Boolean cachedCpuCheck = null;

    // Hands the work to the provided executor when the text length qualifies; rejected tasks are dropped.
    public static final void runOnExecutor(ItemValue itemValue, ComposeTextStyle textStyle, FontResolver fontResolver, List list, Composer composer) {
        Executor executor = (Executor) composer.consume(executorKey);

        if (executor == null) {
            // Both no-op branches open the same group key, so switching between them keeps the
            // composition structure. The executor branch uses its own key.
            composer.startGroup(317137883);

            composer.endGroup(false);
        } else if (shouldUseExecutor(itemValue.text.length())) {
            composer.startGroup(315439796);

            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(AndroidLocals.layoutDirection);
            Density density = (Density) composer.consume(AndroidLocals.density);
            try {
                // A rejected task is dropped. The prefetch is skipped and nothing is rethrown.
                executor.execute(new PrefetchTask(textStyle, layoutDirection, list, itemValue, density, fontResolver));
            } catch (RejectedExecutionException ignored) {}
            composer.endGroup(false);
        } else {
            composer.startGroup(317137883);
            composer.endGroup(false);
        }
    }

    // Requires API 28+, a length in [8, 1000) and at least four processors (checked once).
    public static final boolean shouldUseExecutor(int i) {
        boolean z = Build.VERSION.SDK_INT >= 28 && i >= 8 && i < 1000;
        if (z) {
            Boolean bool = cachedCpuCheck;
            if (bool == null) {
                // The cache is unsynchronized. Racing threads compute the same value, so the write
                // is harmless.
                bool = Runtime.getRuntime().availableProcessors() >= 4;
                cachedCpuCheck = bool;
            }
            if (bool)
                return true;
        }

        return false;
    }
}
