/*
 * An LruCache of bitmaps keyed by string, sized in bytes rather than by entry count.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public final int kind;

    public BitmapLruCache(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }

    @Override
    public final int sizeOf(String str, Bitmap bitmap) {
        str.getClass();
        bitmap.getClass();
        return bitmap.getAllocationByteCount();
    }
}
