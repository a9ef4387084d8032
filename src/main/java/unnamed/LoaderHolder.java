package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * The loader entries of one holder, one per adjuster; the map is made on first use.
 */
public final class LoaderHolder {
    public MutableScatterMap loaders;
}
