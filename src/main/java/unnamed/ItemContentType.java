package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The content type function of a lazy list over items, by index; kind 2 (the device picker's list)
 * gives its items no content type (null).
 */
public final class ItemContentType implements Function1 {
    public final int kind;
    public final List items;

    public ItemContentType(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
