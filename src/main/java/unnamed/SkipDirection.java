package unnamed;

/**
 * Which way a skip from the media session goes in the queue.
 */
public enum SkipDirection {
    NEXT,
    PREVIOUS
}
