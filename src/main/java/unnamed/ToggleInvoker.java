package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FlaggedOptionalStringConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class ToggleInvoker implements Function0 {

    /**
     * kind 0 runs the captions toggle and returns Unit. Any other value returns the current level
     * as a Float.
     */
    public final int kind;
    public final RequestContext state;
    public final boolean enabled;

    public ToggleInvoker(RequestContext context, boolean enabled, int kind){
        this.kind = kind;
        this.state = context;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        RequestContext state = this.state;
        switch (kind) {
            case 0:
                ListState listState = state.listState;
                TrackOptions items = listState.trackOptions;
                if (items != null && items.tracks.isEmpty()) {
                    state.setCaptionsEnabled(enabled);
                }
                // Re-read after setCaptionsEnabled, so the branch below sees the options as they
                // are now.
                TrackOptions current = listState.trackOptions;
                if (current != null) {
                    // With no tracks, the preferences are toggled through the core library. With
                    // tracks, navigation goes to the captions tab instead.
                    if (current.tracks.isEmpty()) {
                        CaptionPreferences prefs = listState.captionPrefs;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        RustBuffer.ByValue byValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_captions_prefs_toggled(FlaggedOptionalStringConverter.INSTANCE.lower(prefs), status);
                        // The status is checked before the buffer is lifted, so a failed call
                        // throws rather than storing a result.
                        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                        listState.setCaptionPrefs((CaptionPreferences) FlaggedOptionalStringConverter.INSTANCE.liftChecked(byValue));
                    } else {
                        CaptionsTab tab = CaptionsTab.INSTANCE;
                        state.navigator.navigate(tab);
                    }
                }
                return Unit.INSTANCE;
            default:
                // With no pending value, or when it is disabled or inactive, the stored level is
                // returned.
                LevelState state2 = state.levelState();
                PendingLevel bound = state2.pending;
                float volume;
                if (bound != null) {
                    // The pending value only counts while enabled and active
                    if (!enabled || !state2.active) {
                        bound = null;
                    }
                    if (bound != null) {
                        volume = bound.value;
                    } else {
                        volume = state2.level;
                    }
                } else {
                    volume = state2.level;
                }
                return volume;
        }
    }
}
