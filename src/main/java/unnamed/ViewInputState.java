package unnamed;

/**
 * The pointer input state of a ViewInputHolder: the holder it belongs to and whether its touches
 * go to the Android view.
 */
public final class ViewInputState {
    public ViewInputHolder owner;
    public ViewDispatchState state;
}
