/*
 * A no-argument function whose invoke branches on kind to act on target using the long value. Kind
 * 0 samples an animation at a time in nanoseconds, kind 1 compares value with a controller's
 * generation, and kind 2 seeks a sink. Every other kind asks the Rust core for a loading-metric
 * event and dispatches it on a view model's dispatcher. The two constructors take their arguments
 * in different orders, and the second one always sets kind 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.MetadataConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class DispatchTask3 implements Function0 {
    public final int kind;
    public final long value;
    public final Object target;

    /**
     * target and value are stored without type checks. invoke casts target to the type that the
     * kind expects, so a mismatched pair fails with ClassCastException when it runs.
     */
    public DispatchTask3(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.value = j;
    }

    @Override // unnamed.CoreLoadable
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TargetAnimation source = (TargetAnimation) this.target;
                long j = this.value;
                // value is treated as the play time in nanoseconds.
                return source.getValueFromNanos(j);
            case 1:
                // Returns true only when value differs from the controller's generation at the time
                // load runs.
                return Boolean.valueOf(this.value != ((MediaPlayerController) this.target).generation);
            case 2:
                ((RequestContext) this.target).sink.seekTo(this.value);
                return Unit.INSTANCE;
            default:
                // The default branch covers every kind other than 0, 1 and 2.
                NowPlayingViewModel nowPlayingViewModel = (NowPlayingViewModel) this.target;
                long j2 = this.value;
                Scope scope = nowPlayingViewModel.dispatcher;
                MetadataConverter2 converter = MetadataConverter2.INSTANCE;
                CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // The metric call receives value and fills status, which is checked before the
                // returned buffer is used.
                RustBuffer.ByValue buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_eoq_loading_metric(j2,
                        status);
                // The call status is checked before the buffer is lifted, so a failed call never
                // reaches dispatchResult.
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                scope.dispatchResult((OperationalEvent) converter.liftChecked(buffer));
                return Unit.INSTANCE;
        }
    }

    public DispatchTask3(long j, MediaPlayerController mediaPlayerController) {
        this.kind = 1;
        this.value = j;
        this.target = mediaPlayerController;
    }
}
