package unnamed;

/** Idle tracking of a session (TaskRunnable3 kind 8): the time counted since the session was last marked idle. */
public final class StatsTracker {
    public long elapsedMs;
    public final StatsSession session = new StatsSession();
}
