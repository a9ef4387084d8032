/*
 * Bundles an int level, seven booleans, a nullable boxed Float and a primitive float in public
 * mutable fields. The no-argument constructor leaves them at 0, false, null and 0f. The
 * six-argument one sets only the four numbered flags and both floats, so level, enabled, visible
 * and locked keep their defaults. equals and hashCode cover all ten fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Flags {
    public int level;
    public boolean enabled;
    public boolean visible;
    public boolean locked;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    /**
     * A null optionalValue stands for no value and equals only another null, while value always
     * holds a number.
     */
    public Float optionalValue;
    public float value;

    public Flags() {
    }

    public Flags(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Float optionalValue, float value) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.optionalValue = optionalValue;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Flags)) {
            return false;
        }
        Flags that = (Flags) other;
        // Boxed floats compare through Float.equals, so NaN equals NaN and 0.0f differs from
        // -0.0f, unlike ==.
        return Objects.equals(level, that.level)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(visible, that.visible)
                && Objects.equals(locked, that.locked)
                && Objects.equals(firstFlag, that.firstFlag)
                && Objects.equals(secondFlag, that.secondFlag)
                && Objects.equals(thirdFlag, that.thirdFlag)
                && Objects.equals(fourthFlag, that.fourthFlag)
                && Objects.equals(optionalValue, that.optionalValue)
                && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(level, enabled, visible, locked, firstFlag, secondFlag, thirdFlag, fourthFlag, optionalValue, value);
    }
}
