package unnamed;

/**
 * Hands out items through the owner that places them.
 */
public final class ItemProvider {
    public final ItemOwner owner;

    public ItemProvider(ItemOwner owner) {
        this.owner = owner;
    }
}
