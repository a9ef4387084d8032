package unnamed;

/** The app-open session AppOpenReporter keeps: its flush gate. */
public final class AppOpenSession {
    public final FlushGate flushGate = new FlushGate();
}
