package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor picks kind. The constructor taking enabled before the Function0 gives 0 and the
 * one taking the Function0 first gives 1; both restart renderBanner with visible and onClick.
 * callback is stored as Object and cast back according to kind.
 */
public final class ReplayableAction implements Function2 {
    public final int kind;
    public final NpUiState config;
    public final RequestContext state;
    public final int changedFlags;
    public final GridSpec scope;
    public final boolean enabled;
    public final Object callback;

    /**
     * Takes callback before enabled, which separates this constructor from the kind-0 one.
     */
    public ReplayableAction(RequestContext state, NpUiState config, GridSpec scope, Function0 callback, boolean enabled, int changedFlags) {
        this.kind = 1;
        this.state = state;
        this.config = config;
        this.scope = scope;
        this.callback = callback;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerParam, Object changed) {
        switch (this.kind){
            case 0:
                final RequestContext state = this.state;
                final NpUiState args0 = this.config;
                final GridSpec gridSpec = this.scope;
                final Function0 content = (Function0) this.callback;

                final boolean controlsVisible = this.enabled;
                final int changedFlags = this.changedFlags;

                final Composer composer = (Composer) composerParam;

                // Bit 0 of the captured flags is always set before they are spread. The changed
                // argument of invoke is not read.
                final int sl = changedFlags | 0x1;
                final int spreadBits = UiUtils.spreadBits(sl);

                // Both kinds render the banner with the flag before the click action; they differ
                // only in the order their constructors take them.
                NowPlayingKt.renderBanner(state, args0, gridSpec, controlsVisible, content, composer, spreadBits);
                return Unit.INSTANCE;
            default:
                final RequestContext state1 = this.state;
                final NpUiState args00 = this.config;
                final GridSpec scope = this.scope;
                final boolean enabled = this.enabled;

                final Function0 panel = (Function0) this.callback;

                final int changedFlags1 = this.changedFlags;

                final Composer composer1 = (Composer) composerParam;

                final int sl1 = changedFlags1 | 0x1;

                final int spreadBits1 = UiUtils.spreadBits(sl1);

                NowPlayingKt.renderBanner(state1, args00, scope, enabled, panel, composer1, spreadBits1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes enabled before callback, which separates this constructor from the kind-1 one.
     */
    public ReplayableAction(RequestContext state, NpUiState config, GridSpec scope, boolean enabled, Function0 callback, int changedFlags) {
        this.kind = 0;
        this.state = state;
        this.config = config;
        this.scope = scope;
        this.enabled = enabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
}
