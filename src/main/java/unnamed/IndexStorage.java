package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/**
 * Where a cache's content index is kept: the entries by key (map) and the keys by id (array).
 * store writes every entry, storeIfChanged only when an update or removal was seen since.
 */
public interface IndexStorage {
    void initialize(long uid);

    boolean exists();

    void delete();

    void load(HashMap map, SparseArray array);

    void store(HashMap map) throws IOException;

    void storeIfChanged(HashMap map) throws IOException;

    void onUpdate(SpanTracker entry);

    void onRemove(SpanTracker entry, boolean flag);
}
