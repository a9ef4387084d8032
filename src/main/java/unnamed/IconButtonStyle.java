/*
 * Immutable icon button style that holds a target size and two ints, focusRing and pressFill.
 * copyWithTarget40 gives a new style with the same two ints and a target of 40. equals, hashCode
 * and toString also use fixed values that no instance stores, so only the three fields tell styles
 * apart.
 */
package unnamed;

public final class IconButtonStyle {
    public final int focusRing;
    public final int pressFill;

    public final float target;

    /**
     * The parameter order is target, focusRing, pressFill, which differs from the order the fields
     * are declared in.
     */
    public IconButtonStyle(float target, int focusRing, int pressFill) {
        super();
        this.focusRing = focusRing;
        this.pressFill = pressFill;
        this.target = target;
    }

    /**
     * Example: a style with target 48 gives a new style with target 40 and the same focusRing and
     * pressFill; the source style is left unchanged.
     */
    public static IconButtonStyle copyWithTarget40(IconButtonStyle style) {
        int focusRing = style.focusRing;
        int pressFill = style.pressFill;
        return new IconButtonStyle(40.0F, focusRing, pressFill);
    }

    // disabledAlpha and fillRest are fixed at 0.68 and 0
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IconButtonStyle) {
                IconButtonStyle style = (IconButtonStyle) other;
                // Comparing 0.68 with itself is always true, so the result rests on focusRing,
                // pressFill and target. Float.compare treats two NaN targets as equal.
                if (Float.compare(0.68F, 0.68F) == 0 && focusRing == style.focusRing && pressFill == style.pressFill
                        && Float.compare(target, style.target) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed mixes in only the fixed 0.68 and 0, so it is the same for every instance.
        // target is added last, without a further multiply.
        int result = CommonUtils.hashInt(0, Float.hashCode(0.68F) * 31, 31);
        int withFocus = CommonUtils.hashInt(focusRing, result, 31);
        int withPress = CommonUtils.hashInt(pressFill, withFocus, 31);
        return Float.hashCode(target) + withPress;
    }

    @Override
    public final String toString() {
        // The text is built from the literal pieces, with focusRing, pressFill and target placed
        // between them in that order.
        return UniffiHelpers.appendFloatAndString(CommonUtils.buildIntPair("AhThemeIconButton(disabledAlpha=0.68, fillRest=0, focusRing=",
                focusRing, ", pressFill=", pressFill, ", target="), target, ")");
    }
}
