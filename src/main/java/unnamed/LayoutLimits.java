package unnamed;

/**
 * The bring-into-view settings a scroll pass is computed under (ActionRunner case 8 hands them to
 * PendingDispatcher.computeScroll).
 */
public final class LayoutLimits {
}
