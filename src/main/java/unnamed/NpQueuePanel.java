package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across (np_grid_queue_panel, read by NullableTransformConverter):
 * the up-next panel beside the art. rect is the panel itself, content and clip the list inside it;
 * gapDp the fade at its edges, queueRows the row metrics, scroll whether the list fades as it
 * scrolls.
 */
public final class NpQueuePanel {
    public Rect2 rect;
    public Rect2 content;
    public Rect2 clip;
    public float gapDp;
    public QueueRows queueRows;
    public boolean scroll;
    public float rotation;

    public NpQueuePanel() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NpQueuePanel)) {
            return false;
        }
        NpQueuePanel that = (NpQueuePanel) other;
        return Objects.equals(rect, that.rect) && Objects.equals(content, that.content) && Objects.equals(clip, that.clip)
                && Float.compare(gapDp, that.gapDp) == 0 && Objects.equals(queueRows, that.queueRows)
                && scroll == that.scroll && Float.compare(rotation, that.rotation) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(rect, content, clip, gapDp, queueRows, scroll, rotation);
    }
}
