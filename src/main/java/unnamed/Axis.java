/*
 * Two-value enum that distinguishes a row direction from a column direction.
 */
package unnamed;

public enum Axis {
    ROW,
    COLUMN;
}
