/*
 * Wraps one packed int. Two instances are equal only when both are PointerKeyboardModifiers with
 * the same packedValue, hashCode is that int's hash, and toString embeds the value through
 * concatIntAndString.
 */
package unnamed;

public final class PointerKeyboardModifiers {

    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PointerKeyboardModifiers) {
            PointerKeyboardModifiers otherModifiers = (PointerKeyboardModifiers) other;
            return this.packedValue == otherModifiers.packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return CommonUtils.concatIntAndString(
                packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }
}
