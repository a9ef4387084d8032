/*
 * Immutable value holding an id, a title and a resuming flag, with equality, hashing and text over
 * all three.
 */
package unnamed;

public final class LaunchFailure {

    public final long id;
    public final String title;
    public final boolean wasResuming;

    public LaunchFailure(long id, String title, boolean wasResuming) {
        this.id = id;
        this.title = title;
        this.wasResuming = wasResuming;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LaunchFailure)) return false;
        LaunchFailure that = (LaunchFailure) other;
        // title is dereferenced here and in hashCode, so it must be non-null for either to work.
        return this.id == that.id
                && this.title.equals(that.title)
                && this.wasResuming == that.wasResuming;
    }

    @Override
    public int hashCode() {
        // Standard 31-based fold over the fields in order: id hash, then title, then the flag.
        int h = Long.hashCode(this.id);
        h = h * 31 + this.title.hashCode();
        h = h * 31 + Boolean.hashCode(this.wasResuming);
        return h;
    }

    @Override
    public String toString() {
        return "LaunchFailure(id=" + this.id + ", title=" + this.title +
                ", resuming=" + this.wasResuming + ")";
    }
}
