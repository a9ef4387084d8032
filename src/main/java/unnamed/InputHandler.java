/*
 * Input handler whose defaults report enabled, not focusable and not hoverable.
 */
package unnamed;

public interface InputHandler extends InputBase {
    default boolean isEnabled() {
        return true;
    }

    default boolean isFocusable() {
        return false;
    }

    default boolean isHoverable() {
        return false;
    }

    void setListener(UniffiHandle listener);
}
