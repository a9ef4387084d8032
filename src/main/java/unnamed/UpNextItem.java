package unnamed;

/** One entry of the up-next list as a row shows it: the row and whether it is selected. */
public final class UpNextItem {
    public final UpNextRow row;
    public final boolean selected;

    public UpNextItem(UpNextRow row, boolean selected) {
        this.row = row;
        this.selected = selected;
    }
}
