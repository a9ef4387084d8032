/*
 * Holds immutable paragraph options for font padding and emoji matching, with value equality over
 * both fields.
 */
package unnamed;

public final class PlatformParagraphStyle {
  public final boolean includeFontPadding;
  public final int emojiSupportMatch;

  /**
   * The defaults are no font padding and an emoji match of 0.
   */
  public PlatformParagraphStyle() {
    this.includeFontPadding = false;
    this.emojiSupportMatch = 0;
  }

  public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
    this.includeFontPadding = includeFontPadding;
    this.emojiSupportMatch = emojiSupportMatch;
  }

  /**
   * Two styles are equal only when both the padding flag and the emoji match are equal.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PlatformParagraphStyle)) {
      return false;
    } else {
      PlatformParagraphStyle style = (PlatformParagraphStyle)other;
      return this.includeFontPadding == style.includeFontPadding && this.emojiSupportMatch == style.emojiSupportMatch;
    }
  }

  public int hashCode() {
    // Combines the same two fields with a factor of 31, consistent with equals.
    int result = Boolean.hashCode(this.includeFontPadding);
    return result * 31 + Integer.hashCode(this.emojiSupportMatch);
  }

  public String toString() {
    return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding +
            ", emojiSupportMatch=" + EmojiSupportUtils.nameOf(emojiSupportMatch) +
          ')';
  }
}
