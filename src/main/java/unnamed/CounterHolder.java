package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the packed counter ActionRunner's case 1 decrements: bits 27..30 name the slot it belongs
 * to, the low bits the count.
 */
public final class CounterHolder {
    public final AtomicInteger counter = new AtomicInteger();
}
