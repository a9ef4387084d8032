package unnamed;

/**
 * Holds a runnable until TaskRunnable3 case 4 runs it and clears it.
 */
public final class RunnableHolder {
    public Runnable pendingRunnable;
}
