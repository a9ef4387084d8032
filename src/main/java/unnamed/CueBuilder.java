/*
 * Collects cue settings in public mutable fields and passes all seventeen of them, in a fixed
 * positional order, to one SubtitleCue constructor call in build(). The constructor fixes size,
 * windowColorSet and windowColor, and bitmap is final null, so none of those four can change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {
    public final Bitmap bitmap = null;
    /**
     * Float fields start at -Float.MAX_VALUE and int fields at Integer.MIN_VALUE; build() copies
     * these starting values unchanged unless a caller assigns the field first.
     */
    public float bitmapHeight = -3.4028235E38f;
    public final float size;
    public final boolean windowColorSet;
    public final int windowColor;
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -3.4028235E38f;
    public int verticalType = Integer.MIN_VALUE;
    public float shearDegrees = 0.0f;

    public CueBuilder() {
        this.size = -3.4028235E38f;
        this.windowColorSet = false;
        this.windowColor = -16777216;
    }

    public final SubtitleCue build() {
        return new SubtitleCue(this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.textSizeType, this.textSize, this.bitmapHeight, this.size, this.windowColorSet, this.windowColor, this.verticalType, this.shearDegrees);
    }

    public CharSequence text = null;
    public Layout.Alignment textAlignment = null;
    public Layout.Alignment multiRowAlignment = null;
}
