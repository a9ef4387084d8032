package unnamed;

/**
 * The vertical scroll offset of a browse grid, in pixels, as state that the grid's layout reads
 * (BridgeFunction case 9 moves it with the sheet's fraction).
 */
public final class ScrollController {
    public final MutableValue offset = new MutableValue(0.0f);

    public final void setOffset(float value) {
        offset.setValue(value);
    }
}
