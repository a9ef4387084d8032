package unnamed;

/**
 * The role a semantics node declares (SemanticsProperties.role); value is the role's number.
 */
public final class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }
}
