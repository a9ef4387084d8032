/*
 * Holds two float sizes, tile and row, plus an npHero of 600.0 that never varies. Equality uses
 * Float.compare on tile and row, so NaN equals NaN and 0.0 differs from -0.0. Two instances
 * therefore differ only through tile or row.
 */
package unnamed;

public final class ArtWant {
    public final float tile;
    public final float row;

    public ArtWant(float tile, float row) {
        this.tile = tile;
        this.row = row;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtWant)) {
            return false;
        }
        ArtWant artWant = (ArtWant) obj;
        if (Float.compare(this.tile, artWant.tile) != 0 || Float.compare(600.0f, 600.0f) != 0 || Float.compare(this.row, artWant.row) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed 600.0 is mixed into every hash, so the hash still varies only with tile and
        // row.
        int hashCode = CommonUtils.hashFloat(600.0f, Float.hashCode(this.tile) * 31, 31);
        return Float.hashCode(this.row) + hashCode;
    }

    @Override
    public final String toString() {
        return "ArtWant(tile=" + this.tile + ", npHero=600.0, row=" + this.row + ")";
    }
}
