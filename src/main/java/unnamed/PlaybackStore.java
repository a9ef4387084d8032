package unnamed;

import java.util.List;

/**
 * The home screen's store: the feeds it shows (sources, through feedController), the clock it
 * stamps with, and its telemetry: the playback tracker, the executor metric tasks run on and the
 * lazily opened browse session (a kotlin.Lazy of TelemetryBrowseSession).
 */
public final class PlaybackStore {
    public static final PlaybackStore EMPTY = new PlaybackStore();

    public NowPlayingFeedController feedController;
    public Object clock;
    public List sources;
    public Object tracker;
    public Object executor;
    public Object browseSession;
    /** The app's context and the remote-config sections, from which TaskDispatcher kind 3 builds the config stores. */
    public Object context;
    public List sections;
    /** The store's work under way; SuspendActionRunner 4 calls back only while it is zero. */
    public final Counter activeCount = new Counter();
}
