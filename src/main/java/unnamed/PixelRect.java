package unnamed;

/**
 * A rectangle in whole screen pixels: left and top inclusive, right and bottom exclusive.
 */
public final class PixelRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PixelRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The rectangle of the given dp edges on a device class, each edge scaled and rounded. */
    public static PixelRect scaled(AhDeviceClass deviceClass, float left, float top, float right, float bottom) {
        return new PixelRect(deviceClass.scalePx(left), deviceClass.scalePx(top), deviceClass.scalePx(right), deviceClass.scalePx(bottom));
    }

    /** The float rectangle with each edge rounded to the nearest pixel. */
    public static PixelRect round(FloatRect rect) {
        return new PixelRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    public final PixelRect translate(int dx, int dy) {
        return new PixelRect(left + dx, top + dy, right + dx, bottom + dy);
    }

    /** The centre as a packed offset (x high, y low). */
    public final long center() {
        return (long) ((left + right) / 2) << 32 | ((top + bottom) / 2) & 0xffffffffL;
    }

    public final int getWidth() {
        return right - left;
    }

    public final int getHeight() {
        return bottom - top;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PixelRect)) {
            return false;
        }
        PixelRect rect = (PixelRect) other;
        return left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom;
    }

    @Override
    public final int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public final String toString() {
        return "PixelRect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
