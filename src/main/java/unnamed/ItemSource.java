/*
 * Abstract item provider that says whether it accepts an ItemQuery and returns that query's items
 * as a Continuation array.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ItemSource {
    public ItemSource() {
    }

    public abstract boolean accepts(ItemQuery query);

    public abstract Continuation[] getItems(ItemQuery query);
}
