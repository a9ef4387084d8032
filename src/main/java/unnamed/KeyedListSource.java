/*
 * A layout factory that can also produce a List from a two-argument function and an input value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.util.List;

public interface KeyedListSource extends LayoutFactory {
    List loadList(Function2 block, Object input);
}
