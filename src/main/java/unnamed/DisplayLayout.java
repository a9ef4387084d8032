/*
 * Fixed set of six display layouts, in declaration order.
 */
package unnamed;

public enum DisplayLayout {
    HUB5,
    HUB8,
    HUB10,
    HUB15,
    PORTRAIT,
    TV10FT
}
