/*
 * Two-valued enum naming the left or the right side.
 */
package unnamed;

public enum Side {
    LEFT,
    RIGHT,
}
