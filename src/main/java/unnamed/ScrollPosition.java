package unnamed;

/**
 * A vertical scroll position (ScrollState): the offset in pixels, the largest offset the content
 * allows (known once it is measured), and whether a scroll is running.
 */
public final class ScrollPosition {
    public final MutableValue value;
    public int maxValue = Integer.MAX_VALUE;
    public final ScrollingState scrollingState = new ScrollingState();

    public ScrollPosition(int initial) {
        this.value = new MutableValue(initial);
    }

    /** Whether a scroll is running. */
    public static final class ScrollingState extends MutableValue {
        ScrollingState() {
            super(Boolean.FALSE);
        }

        public final Boolean read() {
            return (Boolean) getValue();
        }
    }

    public final int getValue() {
        return ((Number) value.getValue()).intValue();
    }

    /** Moves to the offset, kept within 0 and maxValue; returns how far it moved. */
    public final int scrollTo(int offset) {
        int target = Math.max(0, Math.min(offset, maxValue));
        int moved = target - getValue();
        value.setValue(target);
        return moved;
    }
}
