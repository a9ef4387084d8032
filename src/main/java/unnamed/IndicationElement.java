/*
 * Wraps an interaction source and an indication as a modifier. Two elements are equal when both
 * fields are equal, with null matching null.
 */
package unnamed;

import java.util.Objects;

/** The element that draws indication's feedback for the interactions the source emits. */
public final class IndicationElement implements Modifier {
    public final SuspendingBuffer interactionSource;
    public final IndicationSource indication;

    public IndicationElement(SuspendingBuffer interactionSource, IndicationSource indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndicationElement && Objects.equals(interactionSource, ((IndicationElement) other).interactionSource)
                && Objects.equals(indication, ((IndicationElement) other).indication);
    }

    @Override
    public int hashCode() {
        // Hashes both fields with a factor of 31, so equal elements get equal hashes. A null field
        // counts as 0.
        return Objects.hashCode(interactionSource) * 31 + Objects.hashCode(indication);
    }
}
