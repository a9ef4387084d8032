/*
 * Wraps a MultiTypeHolder as a FontFamily, with equals, hashCode and toString based on that
 * holder.
 */
package unnamed;

public final class LoadedFontFamily extends FontFamily {
    public final MultiTypeHolder typeface;

    public LoadedFontFamily(MultiTypeHolder typeface) {
        this.typeface = typeface;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedFontFamily)) {
            return false;
        }
        LoadedFontFamily other2 = (LoadedFontFamily) other;
        MultiTypeHolder multiTypeHolder = other2.typeface;
        MultiTypeHolder multiTypeHolder2 = this.typeface;
        // Compares by reference, not equals(), so two families are equal only when they hold the
        // same holder instance. Holders that are equal but separate instances give unequal
        // families.
        return multiTypeHolder2 == multiTypeHolder;
    }

    @Override
    public int hashCode() {
        return this.typeface.hashCode();
    }

    @Override
    public String toString() {
        return "LoadedFontFamily(typeface=" + this.typeface + ")";
    }
}
