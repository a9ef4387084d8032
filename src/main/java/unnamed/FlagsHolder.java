/*
 * Immutable holder pairing a Track, stored in the field color, with enabled and visible flags.
 */
package unnamed;

public final class FlagsHolder {
    public final Track color;
    public final boolean enabled;
    public final boolean visible;

    public FlagsHolder(Track track, boolean z, boolean z2) {
        this.color = track;
        this.enabled = z;
        this.visible = z2;
    }
}
