/*
 * Zero-argument callback over a request context and an enabled flag, with two behaviours chosen by
 * kind. Kind 0 acts on the list state's captions. With no caption options, it sets captions
 * enabled and flips the caption preferences through a native core call. With options, it opens the
 * captions tab overlay. Other kinds work out a progress value from the screen state.
 */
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
     * kind 0 runs the captions toggle and returns Unit. Any other value returns the progress
     * shown (the scrub position while scrubbing) as a Float.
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
                CaptionsView items = listState.captionsState;
                // Nothing happens when captionsState is null.
                if (items != null && items.options.isEmpty()) {
                    state.setCaptionsEnabled(enabled);
                }
                // captionsState is read again after setCaptionsEnabled, so the branch below sees
                // its value after that call.
                CaptionsView current = listState.captionsState;
                if (current != null) {
                    if (current.options.isEmpty()) {
                        CaptionPreferences prefs = listState.prefs;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // prefs are lowered into a native buffer, and the call status is checked
                        // with CallErrorHandler before the result is lifted. The lifted value then
                        // replaces listState.prefs.
                        RustBuffer.ByValue byValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_captions_prefs_toggled(FlaggedOptionalStringConverter.INSTANCE.lower(prefs), status);
                        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                        listState.setPrefs((CaptionPreferences) FlaggedOptionalStringConverter.INSTANCE.liftChecked(byValue));
                    } else {
                        CaptionsTab tab = CaptionsTab.INSTANCE;
                        state.sink.showOverlay(tab);
                    }
                }
                return Unit.INSTANCE;
            default:
                // With no scrub position, or when it is disabled or the progress line is off, the
                // screen's progress is returned.
                StateValue state2 = state.getState();
                Float bound = state2.weight;
                float volume;
                if (bound != null) {
                    // The scrub position only counts while enabled and the progress line shows
                    if (!enabled || !state2.hasProgress) {
                        bound = null;
                    }
                    if (bound != null) {
                        volume = bound;
                    } else {
                        volume = state.progress;
                    }
                } else {
                    volume = state.progress;
                }
                // Example: a weight of 0.4 with enabled and hasProgress both true returns 0.4. The
                // same weight with enabled false returns state.progress instead. Either way, the
                // float is returned boxed.
                return volume;
        }
    }
}
