package unnamed;

/**
 * What an up-next row's drag gesture moves (SwitchAdapter 24): the section's row drag in progress
 * (paletteState, an UpNextDragState or null), the row size a slot takes (offset) and the section's
 * rows (items).
 */
public final class Overlay {
    public final MutableValue paletteState;
    public final FloatState offset;
    public final MutableValue items;

    public Overlay(MutableValue paletteState, FloatState offset, MutableValue items) {
        this.paletteState = paletteState;
        this.offset = offset;
        this.items = items;
    }
}
