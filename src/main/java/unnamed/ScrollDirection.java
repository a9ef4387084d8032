/*
 * Three scroll directions; NONE comes first, so its ordinal is 0.
 */
package unnamed;

public enum ScrollDirection {

    NONE,
    UP,
    DOWN;
}
