package unnamed;

/**
 * The kind of a ContentCaptureEvent; TaskRunnable3's change check records nodes that left the
 * screen as VIEW_DISAPPEAR.
 */
public enum ContentCaptureEventType {
    VIEW_DISAPPEAR
}
