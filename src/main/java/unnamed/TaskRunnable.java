/*
 * Runs the stored callback once when executed; every action code, including unknown ones, ends in
 * the same single invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.MainActivity;

public final class TaskRunnable implements Runnable {
    public final int action;
    public final Function0 callback;

    /**
     * The action code only selects a switch branch in run.
     */
    public TaskRunnable(int i, Function0 coreLoadable) {
        this.action = i;
        this.callback = coreLoadable;
    }

    @Override
    public final void run() {
        int i = this.action;
        Function0 loadable = this.callback;
        switch (i) {
            case 0:
                loadable.invoke();
                return;
            case 1:
                loadable.invoke();
                return;
            case 2:
                loadable.invoke();
                return;
            case 3:
                loadable.invoke();
                return;
            case 4:
                loadable.invoke();
                return;
            case 5:
                // Only case 5 does anything extra, reading the static DEFAULT_INDEX into a local
                // before invoking.
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                loadable.invoke();
                return;
            default:
                loadable.invoke();
                return;
        }
    }
}
