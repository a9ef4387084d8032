/*
 * Holds mutable measurement fields with no behaviour, so callers read and write each one directly.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MeasureState {
    public boolean flagD;
    public Function2 source;
    public boolean flagE;
    public OffsetValue offset;
    public IntStateRef pending;
    public boolean flagH;
    public Object value;
    public Refreshable lookup;
}
