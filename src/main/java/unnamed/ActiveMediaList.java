package unnamed;

import android.content.Context;

/**
 * The active media list (what plays where, the voice service's screen): opening it asks the voice
 * service, through Aria, to render the list locally, and reports the click as a BI event on the
 * telemetry thread.
 */
public final class ActiveMediaList {
    public final Context context;
    public final Scope telemetry;
    /** The list's render target (uri, then the source app), the core's, read on first use. */
    public final kotlin.Lazy sourceProvider = kotlin.LazyKt.lazy(new CompositionLocalDefault(0));
    public final Clocks.Source clock = Clocks.elapsedRealtime;

    public ActiveMediaList(Context context, Scope telemetry) {
        this.context = context;
        this.telemetry = telemetry;
    }
}
