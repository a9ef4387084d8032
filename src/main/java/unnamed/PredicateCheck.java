/*
 * Applies one of eight behaviours, picked by kind, to its argument using the stored int i. Kinds 0
 * to 4 ask an IntActionHandler and return its Boolean answer. Kinds 5 and 6 store i as a property
 * on a UniffiHandle and return Unit. Any other kind ignores the argument and returns i packed into
 * a PackedValue.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PredicateCheck implements Function1 {
    public final int kind;
    public final int i;

    public PredicateCheck(int i, int switchingField) {
        this.kind = switchingField;
        this.i = i;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        int i = this.i;
        boolean result;
        switch (kind) {
            case 0:
                result = ((IntActionHandler) p).handle(i);
                break;
            case 1:
                result = ((IntActionHandler) p).handle(i);
                break;
            case 2:
                result = ((IntActionHandler) p).handle(i);
                break;
            case 3:
                result = ((IntActionHandler) p).handle(i);
                break;
            case 4:
                result = ((IntActionHandler) p).handleSecondary(i);
                break;
            case 5:
                ((UniffiHandle) p).set(PropertyKeys.pairValueKey, new IntPairValue(1, i));
                return unit;
            case 6:
                ((UniffiHandle) p).set(PropertyKeys.intValueKey, new IntValue(i));
                return unit;
            default:
                // i is widened to long before the shift, because an int shifted by 32 would stay
                // unchanged. Example: i = 3 gives 3 << 32 = 12884901888, with the low 32 bits
                // zero.
                return new PackedValue(((long) i) << 32);
        }
        return result;
    }
}
