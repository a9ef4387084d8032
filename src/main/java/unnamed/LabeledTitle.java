/*
 * Title carrying two keys built from its text, the plain text and the text plus " maximum" (for
 * example "Level" gives "Level maximum"); toString returns the text.
 */
package unnamed;

public final class LabeledTitle implements Labeled {
    public final NamedKey maximumLabel;
    public final NamedKey primaryLabel;
    public final String text;

    public LabeledTitle(String s) {
        this.text = s;
        primaryLabel = new NamedKey(s);
        String s1 = s.concat(" maximum");
        maximumLabel = new NamedKey(s1);
    }

    public final String toString() {
        return text;
    }
}
