package unnamed;

/**
 * Places a composed item at its index.
 */
public interface ItemOwner {
    void place(ItemScope item, int index);
}
