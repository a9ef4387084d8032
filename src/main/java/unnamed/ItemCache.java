package unnamed;

/**
 * One measured program: the state it was laid out from, the paragraphs picked for it and its
 * width. The media session copies it with a new style and the item holder keeps the latest one.
 */
public final class ItemCache {

    public final ItemState state;

    public final Object selected;

    public final long width;

    public ItemCache(ItemState state, Object selected, long width) {
        this.state = state;
        this.selected = selected;
        this.width = width;
    }
}
