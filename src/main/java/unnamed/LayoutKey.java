package unnamed;

/** A layout's key as the start's default flags name it. */
public final class LayoutKey {
    public final int key;

    public LayoutKey(int key) {
        this.key = key;
    }
}
