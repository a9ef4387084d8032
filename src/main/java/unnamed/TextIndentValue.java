/*
 * Pairs the first line's indent with the other lines' indent as two final longs, compared and
 * hashed field by field.
 */
package unnamed;

/**
 * A paragraph's indents: the first line's and the other lines', each a packed TextUnit.
 */
public final class TextIndentValue {
    /**
     * NONE is one shared instance with both fields 0L; since equals compares fields, any other
     * instance built from 0L and 0L equals it too.
     */
    public static final TextIndentValue NONE = new TextIndentValue(0L, 0L);

    public final long firstLine;
    public final long restLine;

    public TextIndentValue(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextIndentValue && this.firstLine == ((TextIndentValue) other).firstLine
                && this.restLine == ((TextIndentValue) other).restLine;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.firstLine) * 31 + Long.hashCode(this.restLine);
    }
}
