package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The draw block of a border that has nothing to draw (a negative width or an empty area): the
 * content alone. The kind is the one its caller passes.
 */
public final class BorderPlaceholder implements Function1 {
    public final int kind;

    public BorderPlaceholder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ((ContentDrawer) receiver).drawContent();
        return Unit.INSTANCE;
    }
}
