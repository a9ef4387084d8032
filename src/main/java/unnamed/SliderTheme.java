/*
 * Holds slider theme values in which only thinRail varies; every other value is a fixed literal in
 * equals, hashCode and toString.
 */
package unnamed;

public final class SliderTheme {

    public final int thinRail;

    public SliderTheme(int thinRail) {
        this.thinRail = thinRail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SliderTheme)) return false;
        SliderTheme that = (SliderTheme) other;
        // Each Float.compare compares a literal with itself and is always 0, so equality rests on
        // thinRail alone.
        return Float.compare(16.0f, 16.0f) == 0
                && Float.compare(4.0f, 4.0f) == 0
                && Float.compare(24.0f, 24.0f) == 0
                && Float.compare(2.0f, 2.0f) == 0
                && Float.compare(16.0f, 16.0f) == 0
                && this.thinRail == that.thinRail
                && Float.compare(6.0f, 6.0f) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the literals and thinRail through CommonUtils helpers, each given 31, in a fixed
        // order. Since only thinRail varies, equal themes hash equally. The int literal matches
        // thinFill in toString.
        int result = Float.hashCode(16.0f) * 31;
        result = CommonUtils.hashFloat(4.0f, result, 31);
        result = CommonUtils.hashInt(-14909953, result, 31);
        result = CommonUtils.hashFloat(24.0f, result, 31);
        result = CommonUtils.hashFloat(2.0f, result, 31);
        result = CommonUtils.hashFloat(16.0f, result, 31);
        result = CommonUtils.hashInt(this.thinRail, result, 31);
        result = Float.hashCode(6.0f) + result;
        return result;
    }

    @Override
    public final String toString() {
        return CommonUtils.concatIntAndString(this.thinRail,
                "AhThemeSlider(thinDot=16.0, thinDotSpacing=4.0, thinFill=-14909953, thinFocusRing=24.0, thinFocusRingWidth=2.0, thinPressed=16.0, thinRail=",
                ", thinThickness=6.0)");
    }
}
