package unnamed;

/** The mini player's controls as the focus update reads them: their state (2 when they take focus). */
public interface ControlActions {
    int getState();
}
