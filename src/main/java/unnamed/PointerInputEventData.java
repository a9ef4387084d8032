/*
 * Immutable record of one pointer input event: ids, timing, positions and deltas, press and hover
 * state, pressure, pointer type, historical samples and gesture values. Several long fields are
 * packed offsets, compared with PackedOffset.same and printed with PackedOffset.describe instead
 * of as raw numbers. equals and hashCode both cover all thirteen fields, so two events are equal
 * only when every field matches.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {

    public final long id;
    public final long uptime;

    /**
     * A packed offset, like scrollDelta, panGestureOffset and originalEventPosition.
     */
    public final long positionOnScreen;
    public final long position;
    public final boolean down;

    public final float pressure;
    /**
     * Pointer kind code, printed through PointerKind.describe.
     */
    public final int type;
    public final boolean activeHover;
    /**
     * equals compares it element by element through List.equals; hashCode folds it in with
     * CommonUtils.hashList.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical,
                                 long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;

        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;

        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) obj;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which == does
        // not.
        return this.id == pointerInputEventData.id && this.uptime == pointerInputEventData.uptime && PackedOffset.same(this.positionOnScreen, pointerInputEventData.positionOnScreen) && PackedOffset.same(this.position, pointerInputEventData.position) && this.down == pointerInputEventData.down && Float.compare(this.pressure, pointerInputEventData.pressure) == 0 && this.type == pointerInputEventData.type && this.activeHover == pointerInputEventData.activeHover && this.historical.equals(pointerInputEventData.historical) && PackedOffset.same(this.scrollDelta, pointerInputEventData.scrollDelta) && Float.compare(this.scaleGestureFactor, pointerInputEventData.scaleGestureFactor) == 0 && PackedOffset.same(this.panGestureOffset, pointerInputEventData.panGestureOffset) && PackedOffset.same(this.originalEventPosition, pointerInputEventData.originalEventPosition);
    }

    @Override
    public final int hashCode() {
        // The hash starts as id's hash times 31. A running value then passes through CommonUtils
        // helpers, each given 31 and the next field in constructor order, and
        // originalEventPosition's hash is added at the end.
        return Long.hashCode(this.originalEventPosition) + CommonUtils.hashLong(CommonUtils.hashFloat(this.scaleGestureFactor, CommonUtils.hashLong(CommonUtils.hashList(this.historical, CommonUtils.hashBoolean(CommonUtils.hashInt(this.type, CommonUtils.hashFloat(this.pressure, CommonUtils.hashBoolean(CommonUtils.hashLong(CommonUtils.hashLong(CommonUtils.hashLong(Long.hashCode(this.id) * 31, 31, this.uptime), 31, this.positionOnScreen), 31, this.position), 31, this.down), 31), 31), 31, this.activeHover), 31), 31, this.scrollDelta), 31), 31, this.panGestureOffset);
    }

    @Override
    public final String toString() {
        // ids, packed offsets and the type code are formatted first, so the output shows readable
        // values instead of raw numbers.
        String idText = UiUtils.formatPointerId(this.id);
        String positionOnScreenText = PackedOffset.describe(this.positionOnScreen);
        String positionText = PackedOffset.describe(this.position);
        String typeText = PointerKind.describe(this.type);
        String scrollDeltaText = PackedOffset.describe(this.scrollDelta);
        String panGestureOffsetText = PackedOffset.describe(this.panGestureOffset);
        String originalEventPositionText = PackedOffset.describe(this.originalEventPosition);
        StringBuilder sb = new StringBuilder("PointerInputEventData(id=");
        sb.append(idText);
        sb.append(", uptime=");
        sb.append(this.uptime);

        UniffiHelpers.appendPair(sb, ", positionOnScreen=", positionOnScreenText, ", position=", positionText);
        sb.append(", down=");
        sb.append(this.down);
        sb.append(", pressure=");
        sb.append(this.pressure);

        sb.append(", type=");
        sb.append(typeText);
        sb.append(", activeHover=");
        sb.append(this.activeHover);

        sb.append(", historical=");
        sb.append(this.historical);
        sb.append(", scrollDelta=");
        sb.append(scrollDeltaText);
        sb.append(", scaleGestureFactor=");
        sb.append(this.scaleGestureFactor);
        sb.append(", panGestureOffset=");
        sb.append(panGestureOffsetText);
        sb.append(", originalEventPosition=");
        sb.append(originalEventPositionText);
        sb.append(")");
        return sb.toString();
    }
}
