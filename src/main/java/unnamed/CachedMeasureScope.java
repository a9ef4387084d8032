/*
 * Serves as a layout scope whose density, unit conversion and measure-result creation all come
 * from the wrapped delegate. Beside that, it builds and memoizes per-index item lists. On a miss,
 * the index is turned into a key and content type by a provider, which the density factory
 * supplies once at construction. The density factory then turns that into a content loader, and
 * the delegate loads the lists with it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Map;

// Measure scope that forwards to a delegate scope and caches the measured
// item lists by index.
public final class CachedMeasureScope implements LayoutFactory {
    public final SubcomposeFactory density;
    public final KeyedListSource delegate;
    public final SubcomposeProvider subcompose;
    public final ItemCache cache;

    /**
     * The provider factory's result is cast to SubcomposeProvider, so any other type throws
     * ClassCastException here. ComposeRuntime.init runs before the cache is created.
     */
    public CachedMeasureScope(SubcomposeFactory density, KeyedListSource delegate) {
        this.density = density;
        this.delegate = delegate;
        this.subcompose = (SubcomposeProvider) density.providerFactory.create();
        ComposeRuntime.init();
        this.cache = new ItemCache();
    }

    /**
     * Every conversion and query below returns the delegate's answer unchanged, so this scope
     * measures with the delegate's density, font scale and layout direction.
     */
    @Override
    public float toDp(long j) {
        return this.delegate.toDp(j);
    }

    @Override
    public MeasureResult create(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock) {
        return this.delegate.create(width, height, alignmentLines, rulers, placementBlock);
    }

    @Override
    public int roundToPx(float v) {
        return this.delegate.roundToPx(v);
    }

    @Override
    public long toPxSize(long packedSize) {
        return this.delegate.toPxSize(packedSize);
    }

    @Override
    public float toDpUnit(long packedSize) {
        return this.delegate.toDpUnit(packedSize);
    }

    /**
     * A null from the cache counts as a miss. Key, content type and loader are computed only then,
     * so later calls for the same index reuse the stored list. For example, asking for index 3
     * twice loads once, and the second call returns the cached list.
     */
    public List getCachedLists(int index) {
        ItemCache cache = this.cache;

        List cached = (List) cache.get(index);
        if (cached != null) {
            return cached;
        }

        SubcomposeProvider subcompose = this.subcompose;
        Object itemKey = subcompose.getKey(index);
        Object contentType = subcompose.getContentType(index);

        Function2 loader = density.createContent(index, itemKey, contentType);

        // The item key is passed along with the loader, so the delegate can associate the loaded
        // lists with that key.
        List lists = this.delegate.loadList(loader, itemKey);

        cache.put(index, lists);
        return lists;
    }

    @Override
    public float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public MeasureResult createDefault(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.delegate.createDefault(width, height, alignmentLines, placementBlock);
    }

    @Override
    public float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public long toSpSize(float v) {
        return this.delegate.toSpSize(v);
    }

    @Override
    public boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public long toDpSize(float v) {
        return this.delegate.toDpSize(v);
    }


    @Override
    public long toSizeCompat(long p1) {
        return this.delegate.toSizeCompat(p1);
    }


    @Override
    public float toDpFloat(float f) {
        return this.delegate.toDpFloat(f);
    }

    @Override
    public float toPx(float f) {
        return this.delegate.toPx(f);
    }

}
