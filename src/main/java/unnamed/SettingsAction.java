/*
 * Zero-argument action for the now-playing view model; kind picks one of six tasks. Kinds 0 and 1
 * dispatch a background-video metric that the native core builds from flag 0 or 1. Kind 2 lazily
 * creates and caches the provider-logos native handle, and kind 3 returns the merge store. Kind 4
 * clears the UI playback state, and any other kind bumps the seek counter and publishes a
 * MoveFailed lyrics state. Kinds 2 and 3 return their object; the rest return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import android.content.SharedPreferences;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.MetadataConverter2;
import com.amazon.audiohome.core.NativeHandle;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

public final class SettingsAction implements Function0 {
    public final int kind;
    public final NowPlayingViewModel owner;

    public SettingsAction(NowPlayingViewModel nowPlayingViewModel, int i) {
        this.kind = i;
        this.owner = nowPlayingViewModel;
    }

    @Override // unnamed.CoreLoadable
    public final Object invoke() {
        MetadataConverter2 metadataConverter2 = MetadataConverter2.INSTANCE;
        CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
        Unit unit = Unit.INSTANCE;
        NowPlayingViewModel nowPlayingViewModel = this.owner;
        switch (this.kind) {
            case 0:
                Scope scope = nowPlayingViewModel.dispatcher;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                // The native call builds the metric from a single byte flag, here 0. The status is
                // checked before liftChecked turns the buffer into an OperationalEvent.
                RustBuffer.ByValue metricBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_background_video_metric((byte) 0, uniffiRustCallStatus);
                CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus);
                // The lifted event is dispatched on the view model's scope.
                scope.dispatchResult((OperationalEvent) metadataConverter2.liftChecked(metricBuffer));
                break;
            case 1:
                Scope scope2 = nowPlayingViewModel.dispatcher;
                UniffiRustCallStatus uniffiRustCallStatus2 = new UniffiRustCallStatus();
                // Same as kind 0, but with flag 1.
                RustBuffer.ByValue metricBuffer2 = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_background_video_metric((byte) 1, uniffiRustCallStatus2);
                CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus2);
                scope2.dispatchResult((OperationalEvent) metadataConverter2.liftChecked(metricBuffer2));
                break;
            case 2:
                ProviderLogosStore providerLogosStore = nowPlayingViewModel.logosStore;
                NativeHandle nativeHandle = providerLogosStore.coreHandle;
                // The handle is built once and cached on the store, so later calls return the same
                // instance.
                if (nativeHandle == null) {
                    // The saved JSON comes from shared preferences. Without a stored value, the
                    // no-argument NativeHandle constructor is used instead.
                    String string = ((SharedPreferences) providerLogosStore.prefs.getValue()).getString("providerLogos", null);
                    if (string != null) {
                        UniffiRustCallStatus uniffiRustCallStatus3 = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        // REPORT is passed so malformed or unmappable input is reported rather
                        // than replaced.
                        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, string);
                        long length = encoded.limit();
                        // The native buffer is sized to the encoded byte count, and the bytes are
                        // copied in before the constructor call. For example, a 10-character ASCII
                        // string gives limit 10.
                        RustBuffer.ByValue jsonBuffer = RustBufferAllocator.allocRustBuffer(length);
                        ByteBuffer byteBuffer = jsonBuffer.asByteBuffer();
                        byteBuffer.put(encoded);
                        // The native constructor parses the JSON and returns a raw handle. A parse
                        // failure surfaces through checkCallStatus before any NativeHandle wraps
                        // it.
                        long handle = uniffiLib.uniffi_music_and_more_core_fn_constructor_providerlogos_from_json(jsonBuffer, uniffiRustCallStatus3);
                        CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus3);
                        nativeHandle = new NativeHandle(handle);
                    } else {
                        nativeHandle = new NativeHandle();
                    }
                    providerLogosStore.coreHandle = nativeHandle;
                }
                return nativeHandle;
            case 3:
                return nowPlayingViewModel.getMergeStore();
            case 4:
                nowPlayingViewModel.setUiPlaybackState(null);
                break;
            default:
                // Each call raises lastSeekTimeMs by one, so successive MoveFailed states carry
                // new values; for example, 5 becomes 6.
                long j = nowPlayingViewModel.lastSeekTimeMs + 1;
                nowPlayingViewModel.lastSeekTimeMs = j;
                nowPlayingViewModel.setLyricsState(new MoveFailed(j));
                break;
        }
        return unit;
    }
}
