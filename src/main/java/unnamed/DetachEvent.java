package unnamed;

/**
 * Sent when a node detaches.
 */
public final class DetachEvent {
}
