/*
 * Holds one value, c, on top of ba3's timestamp. a copies c from another i73, and b makes a copy
 * at a new timestamp.
 */
package unnamed;

/** State record holding a single value. */
public final class i73 extends ba3 {
    public Object c;

    public i73(long timestamp, Object value) {
        super(timestamp);
        this.c = value;
    }

    @Override
    public final void a(ba3 value) {
        this.c = ((i73) value).c;
    }

    @Override
    public final ba3 b(long timestamp) {
        return new i73(timestamp, c);
    }
}
