package unnamed;

/**
 * A plain string attached to a range of text.
 */
public final class StringAnnotation {
    public final String value;

    public StringAnnotation(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof StringAnnotation && this.value.equals(((StringAnnotation) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
