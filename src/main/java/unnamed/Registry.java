package unnamed;

import java.util.Map;

/**
 * Keyed store of loadables; register returns a Registration for the entry.
 */
public interface Registry {
    boolean contains(Object obj);

    Map entries();

    Registration register(String str, CoreLoadable coreLoadable);

    Object get(String str);
}
