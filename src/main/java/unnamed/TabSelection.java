package unnamed;

/** A tab picked on the Now Playing screen, by its index. */
public final class TabSelection {
    public final int tab;

    public TabSelection(int tab) {
        this.tab = tab;
    }
}
