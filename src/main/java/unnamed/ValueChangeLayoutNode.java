/*
 * Layout node that passes a packed size to onChange only when it differs from the last one
 * reported.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueChangeLayoutNode extends LayoutNode implements TimestampListener
{
    public long lastValue;
    public Function1 onChange;
    
    @Override
    public final void onValueChanged(final long n) {
        if (!PackedSize.equalsPacked(this.lastValue, n)) {
            this.onChange.invoke(new PackedSize(n));
            // Updated after the callback, so if onChange throws, the same value is reported again
            // next time.
            this.lastValue = n;
        }
    }
    
    @Override
    public final boolean shouldAutoInvalidate() {
        return true;
    }
}
