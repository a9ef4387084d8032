package unnamed;

/**
 * What the core's idle gate decides about the playback service's idle teardown on a player event:
 * restart the teardown delay, cancel it, or keep what is scheduled.
 */
public enum IdleDecision {
    RESTART,
    CANCEL,
    KEEP;
}
