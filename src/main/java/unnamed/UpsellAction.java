/*
 * Upsell telemetry action run by an EffectRunner for a now-playing item and its upsell info. Kind
 * 0 asks the native core for an upsell-click event and dispatches it. Any other kind tracks the
 * item, lazily creates the runner's TelemetryUpsellHandle, asks the native core whether this is
 * the first show, and only then builds and dispatches an upsell-appear event. Both paths lower
 * their inputs with record converters and check the call status, then lift the returned buffer
 * into a BiEvent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter;
import com.amazon.audiohome.core.FourStringRecordConverter;
import com.amazon.audiohome.core.RecordConverter5;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.TelemetryUpsellHandle;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

public final class UpsellAction implements Function0 {
    public final int kind;
    public final EffectRunner owner;
    public final NowPlaying request;
    public final UpsellInfo context;

    public UpsellAction(EffectRunner upsellTelemetry, NowPlaying nowPlaying, UpsellInfo upsellInfo, int i) {
        this.kind = i;
        this.owner = upsellTelemetry;
        this.request = nowPlaying;
        this.context = upsellInfo;
    }

    @Override // unnamed.CoreLoadable
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RecordConverter5 recordConverter5 = RecordConverter5.INSTANCE;
        FourStringRecordConverter fourStringRecordConverter = FourStringRecordConverter.INSTANCE;
        DetailedRecordConverter detailedRecordConverter = DetailedRecordConverter.INSTANCE;
        CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
        UpsellInfo upsellInfo = this.context;
        NowPlaying nowPlaying = this.request;
        EffectRunner upsellTelemetry = this.owner;
        switch (this.kind) {
            case 0: {
                Scope scope = upsellTelemetry.scope;
                // The now-playing item is first converted to its BI event form, which is lowered
                // as a four-string record.
                NowPlayingBiEvent nowPlayingBiEvent = NowPlayingBiEvent.of(nowPlaying);
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                RustBuffer.ByValue clickBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_upsell_click(fourStringRecordConverter.lower(nowPlayingBiEvent), recordConverter5.lower(upsellInfo), uniffiRustCallStatus);
                // The status is checked before lifting, so a native error stops the event from
                // being dispatched.
                CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus);
                scope.dispatchListener((BiEvent) detailedRecordConverter.lift(clickBuffer));
                return unit;
            }
            default: {
                // track runs before the handle is touched, so the item is tracked even if the
                // native call later fails.
                upsellTelemetry.track(nowPlaying);
                TelemetryUpsellHandle upsellHandle = upsellTelemetry.upsellHandle;
                // The handle is created on first use and cached on the runner for later calls.
                if (upsellHandle == null) {
                    upsellHandle = new TelemetryUpsellHandle();
                    upsellTelemetry.upsellHandle = upsellHandle;
                }
                Cleaner2 cleaner2 = upsellHandle.cleaner;
                AtomicLong atomicLong = upsellHandle.refCount;
                // Hold a call reference on the native handle for the duration of the call.
                while (true) {
                    // A reference count of 0 means the handle is already destroyed, so the call is
                    // rejected.
                    long count = atomicLong.get();
                    if (count == 0L) {
                        Assert.illegalState(TelemetryUpsellHandle.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return null;
                    }
                    // At Long.MAX_VALUE the counter cannot grow, so the loop exits to the overflow
                    // error below.
                    if (count == Long.MAX_VALUE) {
                        break;
                    }
                    // compareAndSet fails and the loop retries if another thread changed the count
                    // between get and increment. For example, a step from 1 to 2 succeeds only if
                    // the count is still 1.
                    if (atomicLong.compareAndSet(count, count + 1L)) {
                        UniffiLib uniffiLib;
                        byte firstShow;
                        try {
                            // The native method receives a clone of the handle rather than the
                            // stored value.
                            long clonedHandle = upsellHandle.cloneHandle();
                            UniffiRustCallStatus uniffiRustCallStatus2 = new UniffiRustCallStatus();
                            uniffiLib = UniffiLib.INSTANCE;
                            firstShow = uniffiLib.uniffi_music_and_more_core_fn_method_telemetryupsellappear_first_show(clonedHandle, uniffiRustCallStatus2);
                            CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus2);
                        } finally {
                            // The call reference is released even when the native call throws.
                            // Whichever release brings the count to 0 runs the cleaner, if one is
                            // set.
                            if (atomicLong.decrementAndGet() == 0L && cleaner2 != null) {
                                cleaner2.clean();
                            }
                        }
                        // A nonzero byte from the native call means first show; only then is the
                        // appear event built and dispatched.
                        if (firstShow != 0) {
                            Scope scope2 = upsellTelemetry.scope;
                            NowPlayingBiEvent nowPlayingBiEvent2 = NowPlayingBiEvent.of(nowPlaying);
                            UniffiRustCallStatus uniffiRustCallStatus3 = new UniffiRustCallStatus();
                            // uniffiLib was assigned inside the try, which completed normally to
                            // reach this point.
                            RustBuffer.ByValue appearBuffer = uniffiLib.uniffi_music_and_more_core_fn_func_bi_upsell_appear(fourStringRecordConverter.lower(nowPlayingBiEvent2), recordConverter5.lower(upsellInfo), uniffiRustCallStatus3);
                            CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus3);
                            scope2.dispatchListener((BiEvent) detailedRecordConverter.lift(appearBuffer));
                        }
                        return unit;
                    }
                }
                // Reached only when the counter sits at Long.MAX_VALUE.
                Assert.illegalState(TelemetryUpsellHandle.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
        }
    }
}
