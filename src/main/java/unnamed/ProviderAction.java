package unnamed;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.LyricsEvent;

/**
 * The Now Playing view model's sources from the activity's factories (ScreenFactory): mode 0 the
 * extension tab last picked (the preference ServiceFactory2 mode 0 stores, null when none), mode 2
 * the telemetry the timed calls report to, mode 3 the lyrics reporter, which counts a viewed lyrics
 * view for its playback context on that telemetry.
 */
public final class ProviderAction implements Provider, Function0 {
    public final Factories dependencies;
    public final int mode;

    public ProviderAction(Factories dependencies, int mode) {
        this.dependencies = dependencies;
        this.mode = mode;
    }

    @Override
    public Object get() {
        Factories dependencies = this.dependencies;
        switch (this.mode) {
            case 0:
                return ((android.content.SharedPreferences) dependencies.prefs.getValue()).getString(CoreBindingsKt.npExtensionTabPrefKey(), null);
            case 2:
                return dependencies.nowPlayingRegistry;
            case 3:
                Scope telemetry = dependencies.nowPlayingRegistry;
                return new LyricsReporter(event -> {
                    telemetry.recordEvent("LyricsViewed", ((LyricsEvent) event).contextId);
                    return kotlin.Unit.INSTANCE;
                });
            default:
                throw new IllegalArgumentException("ProviderAction mode " + this.mode);
        }
    }

    @Override
    public Object invoke() {
        return get();
    }
}
