/*
 * Draws a rectangle of a bitmap into a drawing scope. The constructor checks that the packed
 * source size is non-negative and fits inside the bitmap. Each draw records the alpha, colour
 * filter and layout direction it is given. It then insets the scope's draw context by the gap
 * between the scope size and the requested draw size, draws the image, and always takes the inset
 * back off. Equality, hashing and text depend only on the image, the source size and the filter
 * quality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapPainter {
    public float alpha = 1.0f;
    public TintFilter colorFilter;
    public int filterQuality;
    public final BitmapHolder image;
    public TintFilter lastColorFilter;
    public float lastAlpha;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public final long srcSize;
    public final long size;

    public BitmapPainter(BitmapHolder image, long srcSize) {
        this.image = image;
        this.srcSize = srcSize;
        this.filterQuality = 1;
        // srcSize packs the integer width into the high 32 bits and the height into the low 32
        // bits. For example, 200 by 100 is (200L << 32) | 100.
        int width = (int) (srcSize >> 32);
        if (width >= 0) {
            int height = (int) (srcSize & 4294967295L);
            if (height < 0 || width > image.bitmap.getWidth() || height > image.bitmap.getHeight()) {
                Assert.failRequirement("Failed requirement.");
                throw null;
            }
            this.size = srcSize;
            this.lastAlpha = 1.0f;
            return;
        }
        Assert.failRequirement("Failed requirement.");
        throw null;
    }

    /**
     * Unlike srcSize, drawSize packs two float bit patterns, which are unpacked with
     * Float.intBitsToFloat.
     */
    public final void draw(DrawingScope baseCanvas, long drawSize, float newAlpha, TintFilter filter) {
        if (alpha != newAlpha) {
            // lastAlpha, not alpha, is the value handed to drawImage.
            lastAlpha = newAlpha;
            alpha = newAlpha;
        }
        if (!Intrinsics.areEqual(lastColorFilter, filter)) {
            colorFilter = filter;
            lastColorFilter = filter;
        }
        LayoutDirection direction = baseCanvas.getLayoutDirection();
        if (layoutDirection != direction) {
            layoutDirection = direction;
        }
        // The insets are the scope size minus the draw size on each axis. For example, a 300-wide
        // scope and a 200-wide drawSize give insetRight 100.
        float insetRight = Float.intBitsToFloat((int) (baseCanvas.getSize() >> 32)) - Float.intBitsToFloat((int) (drawSize >> 32));
        float insetBottom = Float.intBitsToFloat((int) (baseCanvas.getSize() & 4294967295L)) - Float.intBitsToFloat((int) (drawSize & 4294967295L));
        // The scope's draw transform: it insets the canvas and the draw size.
        MultiTypeHolder transform = new MultiTypeHolder(0, baseCanvas.drawContext());
        transform.setBounds(0.0f, 0.0f, insetRight, insetBottom);
        // Nothing is drawn when alpha, width or height is zero or negative, but the inset is still
        // undone below.
        if (newAlpha > 0.0f) {
            try {
                if (Float.intBitsToFloat((int) (drawSize >> 32)) > 0.0f) {
                    if (Float.intBitsToFloat((int) (drawSize & 4294967295L)) > 0.0f) {
                        // The destination size is the scope size rounded to integers on each axis
                        // and repacked, in the same layout as srcSize.
                        DrawingScope.drawImage(baseCanvas, this.image, 0L, this.srcSize, 0L, (((long) Math.round(Float.intBitsToFloat((int) (baseCanvas.getSize() >> 32)))) << 32) | (4294967295L & ((long) Math.round(Float.intBitsToFloat((int) (baseCanvas.getSize() & 4294967295L))))), this.lastAlpha, this.colorFilter, this.filterQuality, 328);
                    }
                }
            } catch (Throwable th) {
                // Negating the insets restores the shared draw context when drawing throws, so
                // later drawing in the scope is not left shifted.
                transform.setBounds(-0.0f, -0.0f, -insetRight, -insetBottom);
                throw th;
            }
        }
        // Undoes the inset on the normal path, including when drawing was skipped.
        transform.setBounds(-0.0f, -0.0f, -insetRight, -insetBottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapPainter)) {
            return false;
        }
        BitmapPainter bitmapPainter = (BitmapPainter) obj;
        if (Intrinsics.areEqual(this.image, bitmapPainter.image)) {
            // Alpha, colour filter and layout direction are left out, so a painter keeps its
            // equality and hash as draw calls change them.
            if (!PackedOffset.same(0L, 0L) || !PackedSize.equalsPacked(this.srcSize, bitmapPainter.srcSize) || this.filterQuality != bitmapPainter.filterQuality) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares.
        return Integer.hashCode(this.filterQuality) + CommonUtils.hashLong(CommonUtils.hashLong(this.image.hashCode() * 31, 31, 0L), 31, this.srcSize);
    }

    @Override
    public final String toString() {
        String offsetText = PackedOffset.describe(0L);
        String sizeText = PackedSize.toStringPacked(this.srcSize);
        int i = this.filterQuality;
        // Filter quality 0 to 3 maps to a name and any other value prints "Unknown". The
        // constructor sets it to 1, which prints "Low".
        return "BitmapPainter(image=" + this.image + ", srcOffset=" + offsetText + ", srcSize=" + sizeText + ", filterQuality=" + (i == 0 ? "None" : i == 1 ? "Low" : i == 2 ? "Medium" : i == 3 ? "High" : "Unknown") + ")";
    }
}
