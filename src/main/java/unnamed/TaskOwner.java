package unnamed;

/**
 * The owner a two-value dispatch runs for (DispatchTask2, LayoutBoundsRunnable). The callers only hand
 * it on; they read nothing from it.
 */
public final class TaskOwner {
}
