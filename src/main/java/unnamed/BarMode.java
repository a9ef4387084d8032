/*
 * Two-value enum, BAR or DOCKED, whose ordinals follow declaration order.
 */
package unnamed;

public enum BarMode {
    BAR,
    DOCKED
}
