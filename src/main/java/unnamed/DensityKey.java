package unnamed;

/**
 * An effect key for a size in pixels: keys of the same size are equal, so the effect restarts only
 * when the size changes.
 */
public final class DensityKey {
    public final int size;

    public DensityKey(int size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DensityKey && ((DensityKey) other).size == this.size;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "DensityKey(size=" + this.size + ")";
    }
}
