package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The Now Playing page's rows as last loaded and the same rows stamped with their BI ids; a load
 * whose rows equal the last ones reuses the stamped rows, any other draws one new id per row from
 * idFactory.
 */
public final class RowStampCache {
    public List lastRows = new ArrayList();
    public List stampedRows = new ArrayList();
    public final Function0 idFactory;

    public RowStampCache(Function0 idFactory) {
        this.idFactory = idFactory;
    }
}
