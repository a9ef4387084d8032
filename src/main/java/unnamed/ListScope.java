package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The receiver of a lazy list's content (LazyListScope): the list's items are declared through it,
 * each with its key, content type and composable content (the content lambda of the item).
 */
public interface ListScope {
    /** count items; key and contentType map an index to the item's key and type (null: none). */
    void items(int count, Function1 key, Function1 contentType, Object itemContent);

    /** One item with its key and content type. */
    void item(Object key, Object contentType, Object content);

    /** One item with a key and no content type. */
    static void item(ListScope scope, Object key, Object content) {
        scope.item(key, null, content);
    }
}
