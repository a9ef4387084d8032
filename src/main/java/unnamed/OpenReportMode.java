package unnamed;

/** How MainActivity's app-open reporter reports opens; the start builds it in the standard mode. */
public enum OpenReportMode {
    STANDARD
}
