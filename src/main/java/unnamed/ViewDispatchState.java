package unnamed;

/**
 * Whether a view's pointer input is being handed to the Android view: not known yet until the
 * first touch arrives.
 */
public enum ViewDispatchState {
    Unknown
}
