/*
 * Interface for a string-keyed registry whose entries are registered as Function0 values, with a
 * membership test and a map view of the entries.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.Map;

public interface Registry {
    boolean contains(Object obj);

    Map entries();

    Registration register(String str, Function0 coreLoadable);

    Object get(String str);
}
