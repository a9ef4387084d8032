package unnamed;

import com.amazon.audiohome.core.LyricsViewedTracker;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reports the lyrics views of an account when the account changes (the MAP token's listener
 * launches that report in scope): tracker is the core's lyrics-viewed tracker, endpointProvider
 * gives the DCP endpoint, contextProvider the locale tag (read from locale on each get) and
 * dcpClient sends a request built once (request, continuation).
 */
public final class BuiltTokenSource {
    public final CoroutineScope scope;
    public final Provider endpointProvider;
    public final Provider contextProvider;
    public final Function2 dcpClient;
    public final LyricsViewedTracker tracker = new LyricsViewedTracker();

    public BuiltTokenSource(CoroutineScope scope, Provider endpointProvider, Function0 locale, Function2 dcpClient) {
        this.scope = scope;
        this.endpointProvider = endpointProvider;
        this.contextProvider = locale::invoke;
        this.dcpClient = dcpClient;
    }
}
