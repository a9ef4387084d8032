package unnamed;

/**
 * A font resolve interceptor. It adjusts nothing unless an implementation says so: the
 * implementations are compared by the adjustment they carry.
 */
public interface DrmEventListener {
}
