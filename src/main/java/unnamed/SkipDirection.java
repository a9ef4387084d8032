package unnamed;

/**
 * Which way a skip goes in the queue: asked for from the media session, or to the next track when
 * one ends.
 */
public enum SkipDirection {
    NEXT,
    PREVIOUS,
    AUTO_ADVANCE
}
