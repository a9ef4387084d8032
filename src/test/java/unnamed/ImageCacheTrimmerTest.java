package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's image memory (A15), as MainActivity joins the trimmer to the logo cache: the
 * cache loads once the screen starts, a trim once the UI is hidden drops the decoded bitmaps (a
 * lighter one keeps them), and stopping a finishing screen also stops the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTrimmerTest {
    @Test
    public void trimDropsBitmapsAndFinishingStopsTheCache() {
        LogoImageCache cache = new LogoImageCache(RuntimeEnvironment.getApplication(), new ImageConfig(), true, new AppDependencies(null, 7));
        Function0 images = () -> cache;
        boolean[] finishing = {false};
        ImageCacheTrimmer trimmer = new ImageCacheTrimmer(new ImageCacheAction(images, 0), new ImageCacheAction(images, 1),
                new ImageCacheAction(images, 2), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), action -> {
                    ((Function0) action).invoke();
                    return Unit.INSTANCE;
                }, () -> finishing[0]);
        cache.memoryCache.put("logo", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        cache.getSizedCache().put("logo@4x4", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        trimmer.onLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(cache.getEnabled());

        trimmer.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertTrue(cache.memoryCache.size() > 0);

        trimmer.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(0, cache.memoryCache.size());
        assertEquals(0, cache.getSizedCache().size());
        assertTrue(cache.getEnabled());

        finishing[0] = true;
        trimmer.onLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(cache.getEnabled());
    }
}
