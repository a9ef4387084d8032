package unnamed;

/** Which pointer events a pointer modifier takes. */
public final class PointerFilter {
}
