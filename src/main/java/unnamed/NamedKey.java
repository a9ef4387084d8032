package unnamed;

/**
 * A key known by its name, e.g. the current and the maximum bounds of a set of insets; the keys of
 * its four sides are made on first use.
 */
public final class NamedKey {
    public final String name;
    private NamedKey left;
    private NamedKey top;
    private NamedKey right;
    private NamedKey bottom;

    public NamedKey(String name) {
        this.name = name;
    }

    public final NamedKey left() {
        if (left == null) {
            left = new NamedKey(name + " left");
        }
        return left;
    }

    public final NamedKey top() {
        if (top == null) {
            top = new NamedKey(name + " top");
        }
        return top;
    }

    public final NamedKey right() {
        if (right == null) {
            right = new NamedKey(name + " right");
        }
        return right;
    }

    public final NamedKey bottom() {
        if (bottom == null) {
            bottom = new NamedKey(name + " bottom");
        }
        return bottom;
    }
}
