package unnamed;

/**
 * A bitmap's pixel format as an image config code: 0 ARGB_8888, 1 ALPHA_8, 2 RGB_565, 3 RGBA_F16,
 * 4 HARDWARE.
 */
public final class BitmapConfig {
    public final int value;

    public BitmapConfig(int value) {
        this.value = value;
    }
}
