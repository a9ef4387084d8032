package unnamed;

import com.amazon.audiohome.MainActivity;

/**
 * Runs load() on callback. The action is fixed at construction.
 */
public final class TaskRunnable implements Runnable {
    public final int action;
    public final CoreLoadable callback;

    public TaskRunnable(int i, CoreLoadable coreLoadable) {
        this.action = i;
        this.callback = coreLoadable;
    }

    @Override
    public final void run() {
        int i = this.action;
        CoreLoadable loadable = this.callback;
        // Every case, including default, calls the same load(), so any action value, known or
        // unknown, behaves the same.
        switch (i) {
            case 0:
                loadable.load();
                return;
            case 1:
                loadable.load();
                return;
            case 2:
                loadable.load();
                return;
            case 3:
                loadable.load();
                return;
            case 4:
                loadable.load();
                return;
            case 5:
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                loadable.load();
                return;
            default:
                loadable.load();
                return;
        }
    }
}
