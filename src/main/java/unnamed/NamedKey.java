package unnamed;

/**
 * A key known by its name, e.g. the current and the maximum bounds of a set of insets, and the
 * keys of its four sides.
 */
public final class NamedKey {
    public final String name;
    /** The keys of the left, top, right and bottom sides, made on first use. */
    private NamedKey[] sides;

    public NamedKey(String name) {
        this.name = name;
    }

    private NamedKey side(int index) {
        if (sides == null) {
            sides = new NamedKey[] {new NamedKey(name + " left"), new NamedKey(name + " top"),
                    new NamedKey(name + " right"), new NamedKey(name + " bottom")};
        }
        return sides[index];
    }

    public final NamedKey left() {
        return side(0);
    }

    public final NamedKey top() {
        return side(1);
    }

    public final NamedKey right() {
        return side(2);
    }

    public final NamedKey bottom() {
        return side(3);
    }
}
