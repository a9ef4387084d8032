/*
 * Action listener that, for source 1 with a positive float in the low half of available, reads a
 * Function0 from a MutableValue and runs it; it returns 0L in every case.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyActionListener implements ActionListener {
    public final MutableValue lazyCallback;

    public LazyActionListener(final MutableValue lazyCallback) {
        super();
        this.lazyCallback = lazyCallback;
    }

    @Override
    public final long onAction(final int source, final long consumed, final long available) {
        // The low 32 bits of the packed value hold a float component.
        if (source == 1) {
            // Example: low bits holding 0.0f or a negative float leave the callback uninvoked.
            if (Float.intBitsToFloat((int) (available & 0xFFFFFFFFL)) > 0.0f) {
                // Read on each qualifying action rather than at construction, so whatever the
                // MutableValue holds at that moment is what runs.
                final Function0 coreLoadable = (Function0) this.lazyCallback.getValue();
                coreLoadable.invoke();
            }
        }
        return 0L;
    }
}
