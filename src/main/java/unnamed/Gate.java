package unnamed;

/**
 * Flag that only one caller can set until it is cleared.
 */
public final class Gate {
    public boolean locked = false;

    /**
     * Attempts to acquire the gate.
     * @return true if acquired, false if already held.
     */
    public synchronized boolean tryLock() {
        if (locked) return false;
        locked = true;
        // Wakes threads waiting on this object's monitor; unlock sends no such signal.
        notifyAll(); // signal to any waiters
        return true;
    }

    /**
     * Releases the gate.
     */
    public synchronized void unlock() {
        // Any thread can clear the gate, not only the one that set it.
        locked = false;
    }
}
