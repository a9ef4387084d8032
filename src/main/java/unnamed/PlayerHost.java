package unnamed;

import dagger.Lazy;

/**
 * What the playback service takes from the application's graph: the settings, the app state and
 * the content client (each built on first use), the surface controller shared with the screens,
 * the telemetry scope and the playback reporter.
 */
public final class PlayerHost {
    public final Lazy settings;
    public final Lazy state;
    public final Lazy content;
    public final SurfaceController surfaceController;
    public final Scope scope;
    public final Lazy reporter;

    public PlayerHost(Lazy settings, Lazy state, Lazy content, SurfaceController surfaceController, Scope scope, Lazy reporter) {
        this.settings = settings;
        this.state = state;
        this.content = content;
        this.surfaceController = surfaceController;
        this.scope = scope;
        this.reporter = reporter;
    }
}
