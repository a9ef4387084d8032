/*
 * Holds one string as a value: equality and hash code come from verbatim alone.
 */
package unnamed;

/**
 * Text that text-to-speech reads out character by character.
 */
public final class VerbatimTtsAnnotation {
    public final String verbatim;

    public VerbatimTtsAnnotation(String verbatim) {
        this.verbatim = verbatim;
    }

    @Override
    public final boolean equals(Object other) {
        // A null or any other type fails the instanceof test and gives false before the strings
        // are compared.
        return other instanceof VerbatimTtsAnnotation && this.verbatim.equals(((VerbatimTtsAnnotation) other).verbatim);
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }
}
