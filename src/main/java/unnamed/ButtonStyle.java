/*
 * Lists the three button styles a caller can choose from: filled, plate and bare.
 */
package unnamed;

public enum ButtonStyle {
    FILLED,
    PLATE,
    BARE;

    ButtonStyle() {
    }
}
