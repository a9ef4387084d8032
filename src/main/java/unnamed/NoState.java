/*
 * Singleton modifier key: create makes a fresh NoStateNode and update leaves the node unchanged.
 */
package unnamed;

final class NoState extends Key {
    public static final NoState INSTANCE = new NoState();

    public NoState() {
    }

    @Override
    public final ModifierNodeBase create() {
        return new NoStateNode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity equality; the constant hashCode keeps equal objects hashing alike.
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    @Override
    public final void update(ModifierNodeBase type) {
        NoStateNode node = (NoStateNode) type;
    }
}
