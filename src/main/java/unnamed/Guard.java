package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set by the first completion that SwitchAdapter's default case hands on, so it completes once. */
public final class Guard {
    public static final AtomicBoolean flag = new AtomicBoolean(false);

    private Guard() {
    }
}
