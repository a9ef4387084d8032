/*
 * Enum with two constants: SHEET at ordinal 0 and SIDE at ordinal 1.
 */
package unnamed;

public enum SheetSide {
    SHEET,
    SIDE;

    SheetSide() {
    }
}
