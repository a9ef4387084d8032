package unnamed;

/**
 * Chip colors of a theme: selected and unselected fill (ARGB).
 */
public final class ChipColors {
    public final int selected;
    public final int unselected;

    public ChipColors(int selected, int unselected) {
        this.selected = selected;
        this.unselected = unselected;
    }
}
