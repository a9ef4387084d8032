package unnamed;

/** While active, a repeated app open asks for a flush of the foreground time instead of a report. */
public final class FlushGate {
    public boolean active;
    public boolean flushRequested;
}
