package unnamed;

/** An item a ValueMapper of kind 5 is handed; it reads nothing from it. */
public final class ItemInfo {
}
