/*
 * Wraps an Android Bitmap as image content and maps its pixel config to a small integer code.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapHolder implements ImageContent {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The bitmap's pixel format as an image config code (BitmapConfig's codes). */
    public final int getConfig() {
        Bitmap.Config config = bitmap.getConfig();
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        // RGBA_F16 and HARDWARE exist only from API 26, so the SDK check guards them. ARGB_8888, a
        // null config, or any config not matched above falls through to 0.
        if (android.os.Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) {
            return 3;
        }
        if (android.os.Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
            return 4;
        }
        return 0;
    }
}
