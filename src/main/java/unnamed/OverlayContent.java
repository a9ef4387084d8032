package unnamed;

/** What a screen shows over its content; the id names it in the shell's state and its logs. */
public interface OverlayContent {
    String getId();
}
