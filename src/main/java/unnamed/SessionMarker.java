package unnamed;

/** The value the DefaultDispatchers local holds until a composition provides its own. */
public final class SessionMarker {
}
