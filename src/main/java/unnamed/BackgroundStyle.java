/*
 * Lists three background styles: NONE, SOLID and CHECK.
 */
package unnamed;

public enum BackgroundStyle {
    NONE,
    SOLID,
    CHECK
}
