package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The audio Now Playing skeleton (np_grid_audio_skeleton): the header, art and controls blocks and
 * the text lines and buttons drawn as placeholders while the page loads.
 */
public final class SkeletonData {
    public Rect2 header;
    public Rect2 art;
    public ArrayList lines;
    public Rect2 controls;
    public ArrayList buttons;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkeletonData)) {
            return false;
        }
        SkeletonData that = (SkeletonData) other;
        return Objects.equals(header, that.header) && Objects.equals(art, that.art) && Objects.equals(lines, that.lines)
                && Objects.equals(controls, that.controls) && Objects.equals(buttons, that.buttons);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(header, art, lines, controls, buttons);
    }
}
