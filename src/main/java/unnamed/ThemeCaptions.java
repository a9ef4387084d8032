/*
 * Caption theme that pairs a cue style with a text style, with the text size fixed at 32.0 in
 * equality, hashing and the string form.
 */
package unnamed;

public final class ThemeCaptions {
    public final TextStyle cue;
    public final TextStyle text;

    public ThemeCaptions(TextStyle textStyle, TextStyle textStyle2) {
        cue = textStyle;
        text = textStyle2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThemeCaptions that)) return false;
        // Only cue and text decide equality; the constant 32.0 comparison always passes.
        return cue.equals(that.cue)
                && text.equals(that.text)
                && Float.compare(32.0f, 32.0f) == 0;
    }

    @Override
    public int hashCode() {
        int result = cue.hashCode();
        result = result * 31;
        result = CommonUtils.hashObject(result, 31, text);
        // The fixed size adds the same term to every hash.
        return result + Float.hashCode(32.0f);
    }

    @Override
    public String toString() {
        return "AhThemeCaptions(cue=" + cue + ", text=" + text
                + ", textDp=32.0)";
    }
}
