package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.accessibility.CaptioningManager;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FlaggedOptionalStringConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The captions screen's store (ListState): the private "captions" preferences and the system's
 * CaptioningManager, each resolved on first use through CaptionsProvider.
 */
public final class CaptionStore {
    public final Object context;
    public final Lazy preferences;
    public final Lazy captioningManager;

    public CaptionStore(Context context, int kind) {
        this.context = context;
        this.preferences = LazyKt.lazy(new CaptionsProvider(0, this));
        this.captioningManager = LazyKt.lazy(new CaptionsProvider(kind, this));
    }

    /**
     * The stored preferences as the core reads them; without a stored value the core starts from
     * the system's captions setting.
     */
    public final CaptionPreferences loadCaptionPreferences() {
        String stored = ((SharedPreferences) preferences.getValue()).getString(CoreBindingsKt.captionsPrefKey(), null);
        CaptioningManager manager = (CaptioningManager) captioningManager.getValue();
        boolean systemOn = manager != null && manager.isEnabled();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_captions_prefs_initial(
                StringConverter3.INSTANCE.lower(stored), systemOn ? (byte) 1 : (byte) 0, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return (CaptionPreferences) FlaggedOptionalStringConverter.INSTANCE.liftChecked(result);
    }
}
