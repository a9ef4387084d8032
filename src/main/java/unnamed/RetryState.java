package unnamed;

/**
 * Overlay state: the queue overlay is open over Now Playing (opened by onQueueOpen, closed when the queue goes away). One shared instance; the class adds no fields.
 */
public final class RetryState extends UiState {
    public static final RetryState INSTANCE = new RetryState();
}
