package unnamed;

/**
 * How the play queue repeats: not at all, the current track, or the whole queue.
 */
public enum LoopMode {
    OFF,
    ONE,
    ALL;
}
