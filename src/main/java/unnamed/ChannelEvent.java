package unnamed;

/**
 * One event sent to an EventChannel.
 */
public final class ChannelEvent {
}
