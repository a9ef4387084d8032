/*
 * Mutable title and artist pair with value equality. equals and hashCode dereference this object's
 * title and artist, so a null in either throws NullPointerException.
 */
package unnamed;

public final class HeaderUpdate {
    public String title;
    public String artist;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HeaderUpdate) {
                HeaderUpdate update = (HeaderUpdate) other;
                return this.title.equals(update.title) && this.artist.equals(update.artist);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the title hash plus the artist hash, built from the same two fields
        // that equals compares.
        return this.title.hashCode() * 31 + this.artist.hashCode();
    }

    @Override
    public final String toString() {
        return UniffiHelpers.concatStrings("HeaderUpdate(title=", this.title, ", artist=", this.artist, ")");
    }
}
