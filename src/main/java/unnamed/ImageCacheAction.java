package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One of the image cache's memory steps, on the cache the provider yields: kind 0 lets it load
 * again, kind 1 drops the decoded bitmaps it holds in memory, kind 2 also stops it loading.
 */
public final class ImageCacheAction implements Function0 {
    public final Function0 images;
    public final int kind;

    public ImageCacheAction(Function0 images, int kind) {
        this.images = images;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        LogoImageCache cache = (LogoImageCache) images.invoke();
        if (kind == 0) {
            cache.setEnabled(true);
            return Unit.INSTANCE;
        }
        cache.memoryCache.evictAll();
        cache.getSizedCache().evictAll();
        if (kind == 2) {
            cache.setEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
