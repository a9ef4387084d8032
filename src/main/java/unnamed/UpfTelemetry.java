package unnamed;

/**
 * The playback service's user-perceived-fatal (UPF) telemetry, as TrackPlaybackCoordinator reads
 * it: first the reporter that submits to the UPF service (MultiTypeHolder of the service), second
 * the source of the error's code and text, third where a failed submit goes, fourth the core's
 * UPF handle.
 */
public final class UpfTelemetry {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
