/*
 * A mutable pair of caption preferences and an unreadable flag; equality, hash and text all use
 * both fields.
 */
package unnamed;

public final class InitialCaptionPrefs {
    public CaptionPreferences prefs;
    public boolean unreadable;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // prefs.equals is called on this object's prefs, so a null prefs throws
        // NullPointerException.
        return (o instanceof InitialCaptionPrefs) && prefs.equals(((InitialCaptionPrefs) o).prefs) && unreadable == ((InitialCaptionPrefs) o).unreadable;
    }

    @Override
    public final int hashCode() {
        // The hash is the prefs hash times 31 plus the flag's hash, matching equals on both
        // fields.
        return Boolean.hashCode(unreadable) + (prefs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InitialCaptionPrefs(prefs=" + prefs + ", unreadable=" + unreadable + ")";
    }
}
