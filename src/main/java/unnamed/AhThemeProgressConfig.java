/*
 * Stateless value type: every instance equals any other instance of the class and reports the
 * fixed interval 100 and max duration 15000.
 */
package unnamed;

public final class AhThemeProgressConfig {

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AhThemeProgressConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(100) is 100, so every instance hashes to 100 * 31 + 15000 = 18100.
        int n = Long.hashCode(100L) * 31;
        return Long.hashCode(15000L) + n;
    }

    @Override
    public final String toString() {
        return "AhThemeProgress(interval=100, maxDuration=15000)";
    }
}
