package unnamed;

/**
 * Commands that start or stop sharing, optionally resetting the replay cache.
 */
public enum ReplayCacheCommand {
	/**
	 * Only STOP_AND_RESET_REPLAY_CACHE also resets the replay cache; STOP leaves it as it is.
	 */
	START, STOP, STOP_AND_RESET_REPLAY_CACHE
}
