package unnamed;

/**
 * Singleton overlay of the now-playing screen with the fixed id "settings"; the shell state saves the
 * id, and the screen restores the overlay from it.
 */
public final class SettingsOverlay extends UiState implements Identifiable {
    public static final SettingsOverlay INSTANCE = new SettingsOverlay();

    @Override
    public String getId() {
        return "settings";
    }

    @Override
    public String toString() {
        return "Settings";
    }
}
