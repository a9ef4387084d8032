/*
 * Composable callback with two behaviours chosen by kind; first and fourth are untyped, and their
 * real types depend on kind. Kind 0 casts them to Boolean and String and calls
 * ObjectUtils.toggleRow. Every other kind casts them to IconSpec and Function1 and calls
 * ObjectUtils.iconRow. Both branches pass the same second, third and scope, with
 * UiUtils.spreadBits(index | 1) as the final argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Invoker extends Lambda implements Function2 {

    public final int kind;
    public final Object first;

    public final Modifier second;
    public final ExtendedListener third;

    public final Object fourth;
    public final ComposableContent scope;
    public final int index;

    public Invoker(Object mapper, Modifier item, ExtendedListener consumer, Object listener, ComposableContent scope, int index, int kind){
        // Lambda arity 2 matches invoke's two arguments, the Composer and an int.
        super(2);
        this.kind = kind;
        this.first = mapper;
        this.second = item;
        this.third = consumer;
        this.fourth = listener;
        this.scope = scope;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object fourth = this.fourth;
        Object first = this.first;
        switch (kind) {
            case 0:
                Composer m = (Composer) composer1;
                ((Number) composer2).intValue();
                // If first or fourth has the wrong type for this kind, these casts throw
                // ClassCastException.
                Boolean isLoading = (Boolean) first;
                String tag = (String) fourth;
                int updated = UiUtils.spreadBits(index | 1);
                ObjectUtils.toggleRow(isLoading, second, third, tag, scope, m, updated);
                return unit;
            default:
                Composer composer = (Composer) composer1;
                ((Number) composer2).intValue();
                IconSpec iconKey = (IconSpec) first;
                Function1 onClick = (Function1) fourth;
                int packed = UiUtils.spreadBits(index | 1);
                ObjectUtils.iconRow(iconKey, second, third, onClick, scope, composer, packed);
                return unit;
        }
    }
}
