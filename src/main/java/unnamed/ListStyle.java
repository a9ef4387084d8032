/*
 * Holds the four text styles of list rows, set once in the constructor and never changed
 * afterwards.
 */
package unnamed;

/**
 * List row text styles of a theme.
 */
public final class ListStyle {
    public final TextStyle primaryText;
    public final TextStyle secondaryText;
    public final TextStyle tertiaryText;
    public final TextStyle headerText;

    public ListStyle(TextStyle primaryText, TextStyle secondaryText, TextStyle tertiaryText, TextStyle headerText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.headerText = headerText;
    }

    /**
     * Builds a new style rather than changing the given one: primary and secondary text come from
     * the arguments, and tertiary and header text come from style.
     */
    public static ListStyle copy(ListStyle style, TextStyle primaryText, TextStyle secondaryText) {
        return new ListStyle(primaryText, secondaryText, style.tertiaryText, style.headerText);
    }
}
