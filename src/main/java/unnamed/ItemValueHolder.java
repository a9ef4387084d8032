package unnamed;

/** The value a handler of a value chain reads and replaces. */
public final class ItemValueHolder {
    public ItemValue value;

    public ItemValueHolder(ItemValue value) {
        this.value = value;
    }
}
