/*
 * Value object of three strings, equal to another StringTriple only when group, name and variant
 * each match.
 */
package unnamed;

public final class StringTriple extends ResumeActionBase {
    public final String group;
    public final String name;
    public final String variant;

    public StringTriple(String group, String name, String variant) {
        this.group = group;
        this.name = name;
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringTriple)) {
            return false;
        }
        StringTriple stringTriple = (StringTriple) obj;
        // Each field must be non-null, because equals calls equals on all three.
        return this.group.equals(stringTriple.group) && this.name.equals(stringTriple.name) && this.variant.equals(stringTriple.variant);
    }

    @Override
    public final int hashCode() {
        // The group hash times 31 is combined with name by the helper, then the variant hash is
        // added.
        return UniffiHelpers.hashCombineString(this.group.hashCode() * 31, 31, this.name) + this.variant.hashCode();
    }
}
