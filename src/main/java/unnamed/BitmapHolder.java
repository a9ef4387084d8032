package unnamed;

import android.graphics.Bitmap;

public final class BitmapHolder implements ImageContent {
    /**
     * Keeps the given Bitmap reference as is; no copy is made.
     */
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
