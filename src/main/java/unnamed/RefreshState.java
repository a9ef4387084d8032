package unnamed;

/**
 * Whether a list is refreshing.
 */
public interface RefreshState {
    boolean isRefreshing();
}
