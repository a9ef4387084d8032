package unnamed;

/**
 * One state of the screen the host shows over the shell: the overlay shown on it (its id names it in
 * the shell state; null: none), its status, the screen's layout facts and the id of the item it
 * shows. The home collector logs its overlay and the host applies it (ServiceHost.applyScreenState).
 */
public final class ScreenState {
    /** Whether the user has dismissed the screen. */
    public static final class Status {
        public final boolean dismissed;

        public Status(boolean dismissed) {
            this.dismissed = dismissed;
        }
    }

    /** Whether the screen is only the shell, and whether it has space for its content. */
    public static final class Screen {
        public final boolean isShell;
        public final boolean hasSpace;

        public Screen(boolean isShell, boolean hasSpace) {
            this.isShell = isShell;
            this.hasSpace = hasSpace;
        }
    }

    public final Identifiable overlay;
    public final Status status;
    public final Screen screen;
    public final String itemId;

    public ScreenState(Identifiable overlay, Status status, Screen screen, String itemId) {
        this.overlay = overlay;
        this.status = status;
        this.screen = screen;
        this.itemId = itemId;
    }
}
