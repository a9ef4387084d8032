/*
 * Immutable pair of an int plate value and a stroke flag, compared, hashed and printed by both
 * fields.
 */
package unnamed;

public final class PlateLook {
    public final int plate;
    public final boolean stroke;

    public PlateLook(int plate, boolean stroke) {
        this.plate = plate;
        this.stroke = stroke;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlateLook)) {
            return false;
        }
        PlateLook other = (PlateLook) o;
        if (this.plate != other.plate) {
            return false;
        }
        return this.stroke == other.stroke;
    }

    @Override
    public final int hashCode() {
        // Example: plate 5 with stroke true gives 5 * 31 + Boolean.hashCode(true) = 155 + 1231 =
        // 1386.
        int hash = Integer.hashCode(this.plate) * 31;
        hash = Boolean.hashCode(this.stroke) + hash;
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlateLook(plate=");
        sb.append(this.plate);
        sb.append(", stroke=");
        sb.append(this.stroke);
        sb.append(')');
        return sb.toString();
    }
}
