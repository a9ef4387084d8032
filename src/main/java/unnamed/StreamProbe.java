package unnamed;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads playlist files for the player. connection is the read in progress, if any; executor is
 * where it is closed from, so closing never waits behind a blocked read.
 */
public final class StreamProbe {
    public volatile HttpURLConnection connection;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("EmpPlayer.probe", 1));
}
