package unnamed;

/** The session a StatsTracker counts for; idleFlag is raised once it has been idle five minutes. */
public final class StatsSession {
    public boolean idleFlag;
}
