package unnamed;

/** A place focus can move to; active while focus stands on it. */
public final class FocusLockTarget {
    public boolean active;
}
