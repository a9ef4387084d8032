/*
 * Resolves font requests to LoadedFont objects, applying a weight adjustment first. Results go
 * into a static LRU cache that every FontLoader shares. loadFont looks in the cache while holding
 * the cache lock and returns an entry only if it is cacheable. Otherwise it builds the typeface
 * outside the lock and stores the result under the lock only if no entry appeared meanwhile.
 * Default or null families get a platform typeface made for the weight and style, a
 * LoadedFontFamily supplies its own typeface, and any other family fails with
 * IllegalStateException.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.graphics.Typeface;

public final class FontLoader implements FontResolver {
    /** The typeface cache all loaders share: its lock and the 16 fonts loaded last. */
    public static final MultiHolder DEFAULT_CACHE = new MultiHolder(0, new TextMeasureBase(0));

    static {
        // The cache is filled in within the static initializer, so it exists before any
        // constructor reads DEFAULT_CACHE.
        DEFAULT_CACHE.secondary = new LruCache2(16);
    }

    /**
     * Always the shared DEFAULT_CACHE: the primary object is its lock and the secondary is the LRU
     * map.
     */
    public final MultiHolder cache;
    /**
     * Builds platform typefaces from a weight and style for null or default families.
     */
    public final DummyMediaDrm drmHolder;
    /**
     * Supplies the weight adjustment applied in resolveFont.
     */
    public final FontWeightAdjustmentInterceptor interceptor;

    public FontLoader(StateEqualityPolicy stateEqualityPolicy, FontWeightAdjustmentInterceptor fontWeightAdjustmentInterceptor) {
        MultiHolder multiHolder = DEFAULT_CACHE;
        CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(EmptyCoroutineContext.INSTANCE).plus(new SuppressingHandler(null)));
        // Kind 26 makes platform typefaces of the exact weight.
        DummyMediaDrm resumeBarState = new DummyMediaDrm(26);
        this.interceptor = fontWeightAdjustmentInterceptor;
        this.cache = multiHolder;
        this.drmHolder = resumeBarState;
        new SwitchAdapter(28, this);
    }

    public final LoadedFont loadFont(FontCacheKey fontCacheKey) {
        MultiHolder multiHolder = this.cache;
        // Lookup and eviction happen under the shared lock, so concurrent loaders never see a
        // half-updated cache.
        synchronized ((TextMeasureBase) multiHolder.primary) {
            LoadedFont cachedFont = (LoadedFont) ((LruCache2) multiHolder.secondary).get(fontCacheKey);
            if (cachedFont != null) {
                // Only cacheable entries are returned from the cache; an uncacheable one found
                // there is removed and the font is loaded again.
                if (cachedFont.cacheable) {
                    return cachedFont;
                }
                LruCache2 lruCache2 = (LruCache2) multiHolder.secondary;
                Object remove;
                // Removal also takes the LRU's own lock, and size is decreased only when a mapping
                // was really removed, so size stays equal to the number of entries.
                synchronized (lruCache2.lock) {
                    remove = ((MapHolder) lruCache2.storage).map.remove(fontCacheKey);
                    if (remove != null) {
                        lruCache2.size--;
                    }
                }
                LoadedFont removedFont = (LoadedFont) remove;
            }
        }
        LoadedFont loadedFont;
        // Loading runs outside the cache lock, so a slow typeface build does not block other
        // threads that read the cache.
        try {
            FontFamily fontFamilySpec = fontCacheKey.family;
            DummyMediaDrm drmHolder = this.drmHolder;
            resolved: {
                Typeface typeface;
                // A null family or DefaultFontFamily goes to the platform path; a LoadedFontFamily
                // gives its stored typeface; any other family leaves loadedFont null.
                if (fontFamilySpec != null && !(fontFamilySpec instanceof DefaultFontFamily)) {
                    if (!(fontFamilySpec instanceof LoadedFontFamily)) {
                        loadedFont = null;
                        break resolved;
                    }
                    typeface = (Typeface) ((LoadedFontFamily) fontFamilySpec).typeface.value;
                } else {
                    typeface = drmHolder.createTypeface(fontCacheKey.weight, fontCacheKey.style);
                }
                loadedFont = new LoadedFont(typeface);
            }
            if (loadedFont == null) {
                // This is thrown inside the try block, so the catch below wraps it: the caller
                // sees an IllegalStateException whose cause is this one.
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        // The check is repeated under the lock because another thread may have stored the key
        // while this one was loading; the first entry stored stays.
        synchronized ((TextMeasureBase) multiHolder.primary) {
            if (((LruCache2) multiHolder.secondary).get(fontCacheKey) == null && loadedFont.cacheable) {
                ((LruCache2) multiHolder.secondary).put(fontCacheKey, loadedFont);
            }
        }
        // The font built by this call is returned even when another thread's entry stayed in the
        // cache.
        return loadedFont;
    }

    @Override // unnamed.FontResolver
    public final LoadedFont resolveFont(FontFamily fontFamilySpec, FontWeight fontWeight, int i, int i2) {
        FontWeightAdjustmentInterceptor fontWeightAdjustmentInterceptor = this.interceptor;
        // An adjustment of 0 or Integer.MAX_VALUE leaves the weight as it is; any other value is
        // added and the sum clamped to 1..1000, for example 700 plus 400 gives 1000.
        if (fontWeightAdjustmentInterceptor.fontWeightAdjustment != 0 && fontWeightAdjustmentInterceptor.fontWeightAdjustment != Integer.MAX_VALUE) {
            fontWeight = new FontWeight(kotlin.ranges.RangesKt.coerceIn(fontWeight.value + this.interceptor.fontWeightAdjustment, 1, 1000));
        }
        // A new cache key is built per request, so cache hits depend on FontCacheKey equality over
        // family, weight and both int settings.
        return loadFont(new FontCacheKey(fontFamilySpec, fontWeight, i, i2, null));
    }
}
