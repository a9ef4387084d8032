/*
 * Immutable value for a player position: a media item, two id and index pairs, a position and a
 * content position, and an ad group and ad index. equals compares all nine fields and hashCode
 * hashes the same nine, so equal instances hash equally.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.common.MediaItem;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class PositionInfo {
    public final MediaItem mediaItem;
    public final Object mediaId;
    public final int mediaItemIndex;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;
    public final int adGroupIndex;
    public final int adIndex;
    static {
        CollectionsKt.listOf(0, 1, 2, 3, 4);
        Util.intToStringMaxRadix(5);
        Util.intToStringMaxRadix(6);
    }

    /**
     * oldMediaId and oldMediaItemIndex become mediaId and mediaItemIndex, while newMediaId and
     * newMediaItemIndex become periodUid and periodIndex.
     */
    public PositionInfo(Object oldMediaId, int oldMediaItemIndex, MediaItem mediaItem, Object newMediaId, int newMediaItemIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndex) {
        this.mediaId = oldMediaId;
        this.mediaItemIndex = oldMediaItemIndex;
        this.mediaItem = mediaItem;
        this.periodUid = newMediaId;
        this.periodIndex = newMediaItemIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || PositionInfo.class != obj.getClass()) {
            return false;
        }

        PositionInfo eventTime = (PositionInfo) obj;

        // Primitive fields are compared first; Objects.equals treats two nulls as equal.
        return this.mediaItemIndex == eventTime.mediaItemIndex && this.periodIndex == eventTime.periodIndex && this.positionMs == eventTime.positionMs && this.contentPositionMs == eventTime.contentPositionMs && this.adGroupIndex == eventTime.adGroupIndex && this.adIndex == eventTime.adIndex && Objects.equals(this.mediaItem, eventTime.mediaItem) && Objects.equals(this.mediaId, eventTime.mediaId) && Objects.equals(this.periodUid, eventTime.periodUid);
    }

    @Override
    public final int hashCode() {
        Object[] screenIds = new Object[9];
        screenIds[0] = this.mediaId;
        screenIds[1] = this.mediaItemIndex;
        screenIds[2] = this.mediaItem;
        screenIds[3] = this.periodUid;
        screenIds[4] = this.periodIndex;
        screenIds[5] = this.positionMs;
        screenIds[6] = this.contentPositionMs;
        screenIds[7] = this.adGroupIndex;
        screenIds[8] = this.adIndex;
        // Objects.hash boxes the primitives, hashes null as 0 and depends on element order.
        return Objects.hash(screenIds);
    }
}
