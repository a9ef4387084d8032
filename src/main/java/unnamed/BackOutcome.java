package unnamed;

/** How a back gesture ended. */
public enum BackOutcome {
    CANCELLED
}
