/*
 * Compares by its paragraph style alone, so equals and hashCode agree for any two instances whose
 * paragraph styles match.
 */
package unnamed;

import java.util.Objects;

/**
 * The Android-specific settings of a text style: those of its paragraphs.
 */
public final class PlatformTextStyle {
    public final PlatformParagraphStyle paragraphStyle;

    public PlatformTextStyle(PlatformParagraphStyle paragraphStyle) {
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals makes two instances with null paragraph styles equal, and
        // Objects.hashCode below gives both the hash zero.
        return other instanceof PlatformTextStyle && Objects.equals(((PlatformTextStyle) other).paragraphStyle, this.paragraphStyle);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.paragraphStyle);
    }
}
