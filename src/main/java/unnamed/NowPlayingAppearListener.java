package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import kotlin.Unit;

/**
 * The screen-name observer's listener (PlayerStateHandler's ValueObserver): each Now Playing session
 * the screen comes to show goes out, on the telemetry thread, as the BI event the core makes of it,
 * marked connected when the app was launched from a Now Playing link.
 */
public final class NowPlayingAppearListener implements ScreenNameListener {
    public final Scope scope;
    /** The observer this listens to; its connected flag is read at each change. */
    public ValueObserver observer;

    public NowPlayingAppearListener(Scope scope) {
        this.scope = scope;
    }

    @Override
    public void onChanged(String screenName) {
        boolean connected = this.observer.connected;
        this.scope.dispatchCallback(() -> {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_now_playing_screen_appear(
                    StringConverter2.INSTANCE.lowerString(screenName), (byte) (connected ? 1 : 0), status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            this.scope.dispatchListener((BiEvent) DetailedRecordConverter.INSTANCE.lift(result));
            return Unit.INSTANCE;
        });
    }
}
