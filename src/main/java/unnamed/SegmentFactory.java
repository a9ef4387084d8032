package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.media3.common.Format;

import java.util.Comparator;

/**
 * Comparators chosen by kind: 1 orders track formats by bitrate, highest first; 7 orders visible
 * lazy-list items by index; 18 orders weighted samples by insertion index, 19 by value.
 */
public final class SegmentFactory implements Comparator {
    public final int kind;

    public SegmentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 1:
                return ((Format) second).bitrate - ((Format) first).bitrate;
            case 7:
                return Integer.compare(((LazyListItemInfo) first).getIndex(), ((LazyListItemInfo) second).getIndex());
            case 18:
                return ((LruCache2.Sample) first).order - ((LruCache2.Sample) second).order;
            case 19:
                return Float.compare(((LruCache2.Sample) first).value, ((LruCache2.Sample) second).value);
            default:
                throw new IllegalStateException("no comparator of kind " + this.kind);
        }
    }
}
