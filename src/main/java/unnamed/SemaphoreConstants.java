package unnamed;

public abstract class SemaphoreConstants {
    public static final MarkerSymbol PERMIT = new MarkerSymbol("PERMIT", 3);
    public static final MarkerSymbol TAKEN = new MarkerSymbol("TAKEN", 3);
    public static final MarkerSymbol BROKEN = new MarkerSymbol("BROKEN", 3);
    public static final MarkerSymbol CANCELLED = new MarkerSymbol("CANCELLED", 3);
    /**
     * Both limits can be overridden through system properties; the defaults are 100 spin cycles
     * and a segment size of 16.
     */
    public static final int MAX_SPIN_CYCLES = FloatUtils.systemPropertyInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final int SEGMENT_SIZE = FloatUtils.systemPropertyInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
