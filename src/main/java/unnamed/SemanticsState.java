package unnamed;

/** The default semantics state, with nothing set. */
public final class SemanticsState {
}
