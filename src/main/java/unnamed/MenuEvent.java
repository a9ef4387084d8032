package unnamed;

/**
 * A menu event; DispatchTask6 case 23 hands it to the callback as it is.
 */
public final class MenuEvent {
}
