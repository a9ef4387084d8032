/*
 * Immutable value of four fields whose hand-written equals and hashCode treat two null strings as
 * equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the core decides Now Playing's art-less background from (np_background_art_less): the item's
 * art, its background art and image, and whether it is a station.
 */
public final class PlayerMeta {
    public final String artUrl;
    public final String bgArt;
    public final String bgImage;
    public final boolean station;

    public PlayerMeta(String artUrl, String bgArt, String bgImage, boolean station) {
        this.artUrl = artUrl;
        this.bgArt = bgArt;
        this.bgImage = bgImage;
        this.station = station;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerMeta)) {
            return false;
        }
        PlayerMeta other = (PlayerMeta) obj;
        return Intrinsics.areEqual(this.artUrl, other.artUrl) && Intrinsics.areEqual(this.bgArt, other.bgArt)
                && Intrinsics.areEqual(this.bgImage, other.bgImage) && this.station == other.station;
    }

    @Override
    public final int hashCode() {
        // A null string hashes to 0, and the running result is multiplied by 31 before each next
        // field is added. With all three strings null and station true, the result is
        // ((0*31+0)*31+0)*31 + 1231 = 1231, since Boolean.hashCode gives 1231 for true and 1237
        // for false.
        int result = this.artUrl == null ? 0 : this.artUrl.hashCode();
        result = result * 31 + (this.bgArt == null ? 0 : this.bgArt.hashCode());
        result = result * 31 + (this.bgImage == null ? 0 : this.bgImage.hashCode());
        return result * 31 + Boolean.hashCode(this.station);
    }
}
