package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * An ordered chain of elements decorating a layout node (Modifier). Elements that draw implement
 * DrawNode, elements that measure implement MeasureModifier, and key and pointer elements implement
 * KeyInputNode and PointerEventHandler.
 */
public interface Modifier {
    /** Folds op over the elements from the outermost in. */
    default Object foldIn(Object initial, Function2 op) {
        return op.invoke(initial, this);
    }

    default Modifier then(Modifier other) {
        return other == EmptyModifier.INSTANCE ? this : new CombinedModifier(this, other);
    }

    final class CombinedModifier implements Modifier {
        public final Modifier outer;
        public final Modifier inner;

        CombinedModifier(Modifier outer, Modifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public Object foldIn(Object initial, Function2 op) {
            return inner.foldIn(outer.foldIn(initial, op), op);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof CombinedModifier && outer.equals(((CombinedModifier) other).outer)
                    && inner.equals(((CombinedModifier) other).inner);
        }

        @Override
        public int hashCode() {
            return outer.hashCode() * 31 + inner.hashCode();
        }
    }
}
