package unnamed;

/**
 * The clock of a group of endless transitions: when it started (Long.MIN_VALUE before the first
 * frame), its transitions, and whether any of them still runs.
 */
public final class AnimationClock {
    public long startTime = Long.MIN_VALUE;
    public final ObjectArrayList transitions = new ObjectArrayList(new Object[16]);
    public final MutableValue running = MutableStateFactory.createState(Boolean.FALSE);
    public final MutableValue idle = MutableStateFactory.createState(Boolean.TRUE);
}
