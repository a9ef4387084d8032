/*
 * Immutable record of a SessionKey, a timestamp and a scale; the fullGc and used constructor
 * arguments are not stored.
 */
package unnamed;

public final class ServiceSnapshot {
    public final SessionKey service;
    public final long timestamp;
    public final float scale;

    public ServiceSnapshot(SessionKey service, long timestamp, float scale, boolean fullGc, long used) {
        this.service = service;
        this.timestamp = timestamp;
        this.scale = scale;
    }
}
