package unnamed;

/**
 * Where the search page's filter chips sit and how tall its header is in px; chips is null when
 * the page shows no chips.
 */
public final class ChipLayout {
    public final PixelRect chips;
    public final int height;

    public ChipLayout(PixelRect chips, int height) {
        this.chips = chips;
        this.height = height;
    }
}
