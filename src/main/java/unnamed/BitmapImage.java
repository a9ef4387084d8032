package unnamed;

import android.graphics.Bitmap;

/** An image held in memory as a bitmap, ready to be drawn on a canvas. */
public final class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
