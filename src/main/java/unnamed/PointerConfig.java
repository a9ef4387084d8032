package unnamed;

/** How a pointer modifier handles the events it takes. */
public final class PointerConfig {
}
