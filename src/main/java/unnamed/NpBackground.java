/*
 * After the no-argument constructor the fields hold null or false until set directly; equals and
 * hashCode both span all six fields, so they stay consistent.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NpBackground {
    public MediaKind layer;
    public Filter video;
    public Tag image;
    public boolean glow;
    public boolean fadesControls;
    public boolean artLess;

    public NpBackground() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NpBackground)) {
            return false;
        }
        NpBackground that = (NpBackground) other;
        // Objects.equals boxes the three booleans and compares them by value, while the reference
        // fields use their own equals and treat two nulls as equal.
        return Objects.equals(layer, that.layer)
                && Objects.equals(video, that.video)
                && Objects.equals(image, that.image)
                && Objects.equals(glow, that.glow)
                && Objects.equals(fadesControls, that.fadesControls)
                && Objects.equals(artLess, that.artLess);
    }

    @Override
    public int hashCode() {
        return Objects.hash(layer, video, image, glow, fadesControls, artLess);
    }
}
