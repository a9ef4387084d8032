/*
 * Holds the text styles and int values a theme gives tables: a header style with two ints, a rule
 * int, a cell style with two ints, and an int for a selected cell's fill. All are final, and with
 * no equals two styles compare by identity.
 */
package unnamed;

/**
 * Table style of a theme.
 */
public final class TableStyle {
    public final TextStyle header;
    public final int headerColor;
    public final int headerFill;
    public final int rule;
    public final TextStyle cell;
    public final int cellFill;
    public final int cellColor;
    public final int selectedFill;

    public TableStyle(TextStyle header, int headerColor, int headerFill, int rule, TextStyle cell, int cellFill, int cellColor, int selectedFill) {
        this.header = header;
        this.headerColor = headerColor;
        this.headerFill = headerFill;
        this.rule = rule;
        this.cell = cell;
        this.cellFill = cellFill;
        this.cellColor = cellColor;
        this.selectedFill = selectedFill;
    }
}
