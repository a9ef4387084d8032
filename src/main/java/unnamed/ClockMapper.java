/*
 * Mode 0 wraps an a73 in a new pp2 together with a fresh counter id and upstream; any other mode
 * passes a scaled-down long to upstream.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ClockMapper implements Function1 {
    public final int mode;
    public final Function1 upstream;

    public ClockMapper(Function1 upstream, int mode) {
        super();
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object invoke(Object input) {
        switch(this.mode) {
            case 0: {
                a73 snapshot = (a73)input;
                long id;
                // c73.e is read and raised by one under the c73.c lock, so each caller here gets
                // the value from before its own increment.
                synchronized(c73.c) {
                    id = c73.e;
                    c73.e = 1L + id;
                }
                return new pp2(id, snapshot, this.upstream);
            }
            // Any mode other than 0 lands here; the division truncates, so 2,999,999 becomes 2.
            default: {
                // Nanoseconds to milliseconds.
                return this.upstream.invoke(((Number)input).longValue() / 0xF4240L);
            }
        }
    }
}
