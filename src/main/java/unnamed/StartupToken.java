package unnamed;

/** Marks that the app's startup has run before Now Playing reads its state. */
public final class StartupToken {
    public static final StartupToken TOKEN = new StartupToken();

    private StartupToken() {
    }
}
