package unnamed;

import java.util.List;

/**
 * Supplies a list by running block with the given input.
 */
public interface KeyedListSource extends LayoutFactory {
    List loadList(SuspendFunction2 block, Object input);
}
