/*
 * Every Volume equals every other Volume, and every instance hashes to 0 * 33 + 1237 = 1237.
 */
package amazon.speech.model.cardrenderer;

public class Volume {

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Volume)) {
            return false;
        }
        Volume otherVolume = (Volume) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return (0 * 33) + Boolean.FALSE.hashCode();
    }
}
