package unnamed;

/**
 * One field of a field group: its kind and whether it is fixed.
 */
public final class FieldSpec {
    public final int kind;
    public boolean fixed;

    public FieldSpec(int kind) {
        this.kind = kind;
    }
}
