package unnamed;

/**
 * Singleton overlay of the now-playing screen with the fixed id "lyrics"; the shell state saves the
 * id, and the screen restores the overlay from it.
 */
public final class LyricsOverlay extends UiState implements Identifiable {
    public static final LyricsOverlay INSTANCE = new LyricsOverlay();

    @Override
    public String getId() {
        return "lyrics";
    }

    @Override
    public String toString() {
        return "Lyrics";
    }
}
