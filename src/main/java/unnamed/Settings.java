/*
 * Holds a settings snapshot in mutable public fields; equals and hashCode read all eight fields,
 * so changing any of them while the object is a hash map key or in a hash set makes it unfindable
 * there.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Settings {
    /**
     * Boxed so null can mean unset; Objects.equals treats two nulls as equal and null against
     * false as unequal.
     */
    public Boolean optionalFlag;
    public String label;
    public SpeedRange speedRange;
    /**
     * Double.equals compares bit patterns: two NaN values match, while 0.0 and -0.0 do not.
     */
    public Double optionalValue;
    public ArrayList values;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;

    public Settings() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Settings)) {
            return false;
        }
        Settings that = (Settings) other;
        return Objects.equals(optionalFlag, that.optionalFlag)
                && Objects.equals(label, that.label)
                && Objects.equals(speedRange, that.speedRange)
                && Objects.equals(optionalValue, that.optionalValue)
                && Objects.equals(values, that.values)
                && Objects.equals(firstFlag, that.firstFlag)
                && Objects.equals(secondFlag, that.secondFlag)
                && Objects.equals(thirdFlag, that.thirdFlag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(optionalFlag, label, speedRange, optionalValue, values, firstFlag, secondFlag, thirdFlag);
    }
}
