package unnamed;

/**
 * Sets one property of the node the composer is emitting (Updater.set in the compiled code).
 */
public interface ComposerSetter {
    void apply(LayoutTreeNode node, Object value);

    static void set(ComposerSetter setter, Composer composer, Object value) {
        setter.apply(composer.currentNode(), value);
    }

    /** The compound key hash was already handed over with SET_KEY_HASH; nothing else is kept. */
    static void updateKeyHash(Composer composer) {
    }
}
