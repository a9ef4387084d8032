package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The key function of a lazy list's items, chosen by kind; kind 6 keys a device or group of the
 * device picker (StateOutput) by its id.
 */
public final class ItemKeys implements Function1 {
    public final int kind;

    public ItemKeys(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((StateOutput) item).id;
    }
}
