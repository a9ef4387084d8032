package unnamed;

/**
 * The kind of a ContentCaptureEvent; TaskRunnable3's change check records nodes that left the
 * screen as VIEW_DISAPPEAR, and ContentCaptureHolder.collectAppear new ones as VIEW_APPEAR.
 */
public enum ContentCaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
