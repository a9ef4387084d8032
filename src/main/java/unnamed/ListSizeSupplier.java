/*
 * Returns a value computed from host.items, picked by kind. Kinds 1 to 3 return its size as a
 * boxed Integer. Kind 4 returns whether it holds fewer elements than host.limit. Kind 0, or any
 * other value, returns whether it is non-empty.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ListSizeSupplier implements Function0 {
    public final int kind;
    public final PointerHoverHost host;

    public ListSizeSupplier(PointerHoverHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public final Object invoke() {
        PointerHoverHost host = this.host;
        int size;
        switch(this.kind) {
            case 0:
                return host.items.size() > 0;
            case 1:
                size = host.items.size();
                break;
            case 2:
                size = host.items.size();
                break;
            case 3:
                size = host.items.size();
                break;
            case 4:
                return host.items.size() < host.limit.size();
            default:
                return host.items.size() > 0;
        }

        return size;
    }
}
