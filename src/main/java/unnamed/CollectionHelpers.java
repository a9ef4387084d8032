package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps every element of a list through a function into a new list.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static List transform(List items, Function1 mapping) {
        ArrayList out = new ArrayList(items.size());
        for (Object item : items) {
            out.add(mapping.invoke(item));
        }
        return out;
    }
}
