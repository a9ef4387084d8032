/*
 * Runs one of two BackgroundExitMonitor actions, chosen by the fixed mode: mode 0 checks for a
 * background exit, and any other mode ends the process with a timeout reason.
 */
package unnamed;

public final class ActivityTimeoutTask implements Runnable {
    public final BackgroundExitMonitor callback;
    public final int mode;

    public ActivityTimeoutTask(BackgroundExitMonitor callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BackgroundExitMonitor callback = this.callback;
        switch (this.mode) {
            case 0:
                callback.checkBackgroundExit();
                return;
            default:
                callback.endProcess("activities did not finish in time");
                return;
        }
    }
}
