package unnamed;

/**
 * Singleton overlay of the now-playing screen with the fixed id "queue"; the shell state saves the
 * id, and the screen restores the overlay from it.
 */
public final class QueueOverlay extends UiState implements Identifiable {
    public static final QueueOverlay INSTANCE = new QueueOverlay();

    @Override
    public String getId() {
        return "queue";
    }

    @Override
    public String toString() {
        return "Queue";
    }
}
