/*
 * A Function0 whose index picks one of five telemetry reactions for a NowPlaying request on an
 * EffectRunner. Index 0 sends a launch click event, 1 reports a scrub with the current scrub
 * value, and 2 reports the device picker. Index 3 clears the runner's telemetry and pending state,
 * then notifies the native upsell handle. Any other index ensures a session and notifies the
 * handle through a different native function. Branches return Unit on success; the handle paths
 * return null after Assert.fail.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.OncePerImpressionTelemetry;
import com.amazon.audiohome.core.TelemetryUpsellHandle;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryAction implements Function0 {
    /**
     * Values 0 to 3 pick their own branch; every other value, negative ones included, takes the
     * default branch.
     */
    public final int index;

    public final EffectRunner owner;

    public final NowPlaying request;

    public TelemetryAction(final EffectRunner owner, final NowPlaying request, final int index) {
        this.index = index;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        Unit unit = Unit.INSTANCE;
        NowPlaying request = this.request;
        EffectRunner owner = this.owner;
        switch (index) {
            case 0: {
                BiPage page = EffectRunner.PAGE;
                // The click event carries a zero IntText and the LAUNCH action type. It goes
                // straight to the scope's listener, while the other branches go through
                // owner.dispatch.
                owner.scope.dispatchListener(CoreBindingsKt.biNowPlayingClick(NowPlayingBiEvent.of(request), "MusicAndMoreEgress",
                        CoreBindingsKt.npUiName(PlayerAction.SUBGROUP_CARD),
                        CoreBindingsKt.npUiName(PlayerAction.MUSIC_AND_MORE), new IntText(0), BiActionType.LAUNCH));
                return unit;
            }
            case 1: {
                // The scrub value is read when the action runs, not when it was created.
                int scrub = owner.getScrub().value;
                IntText scrubValue = new IntText(scrub);
                owner.dispatch(request, "NowPlayingCoreItem", PlayerAction.PROGRESS_BAR_SCRUB, scrubValue);
                return unit;
            }
            case 2:
                owner.dispatch(request, "NowPlayingCoreItem", PlayerAction.DEVICE_PICKER, null);
                return unit;
            case 3: {
                // The runner's request state is reset first, then the telemetry state, whose open
                // telemetry object is closed before the reference is dropped.
                owner.reset(request, null, false);
                owner.upsellRequest = null;
                owner.activeRequest = null;
                owner.selections.clear();
                TelemetryState state = owner.state;
                OncePerImpressionTelemetry telemetry = (OncePerImpressionTelemetry) state.telemetry;
                if (telemetry != null) {
                    telemetry.close();
                }
                state.telemetry = null;
                ((HashMap) state.sentImpressions).clear();
                state.lastImpression = null;
                ((HashMap) state.counts).clear();
                ((HashSet) state.keys).clear();
                owner.pendingTrack = null;
                owner.pendingAction = null;
                owner.lastRequest = null;
                // The handle itself is kept on the owner, so the default branch reuses it rather
                // than creating a new one.
                TelemetryUpsellHandle handle = owner.upsellHandle;
                if (handle != null) {
                    Cleaner2 cleaner = handle.cleaner;
                    AtomicLong refCount = handle.refCount;
                    // Hold a reference while calling into the native handle; clean up when the last one is released
                    while (true) {
                        // A count of 0 means the handle is already destroyed; Long.MAX_VALUE is
                        // treated as the point where incrementing would overflow, and the loop
                        // exits to report that.
                        long count = refCount.get();
                        if (count == 0L) {
                            Assert.fail(TelemetryUpsellHandle.class.getSimpleName()
                                    + " object has already been destroyed");
                            return null;
                        }
                        if (count == Long.MAX_VALUE) {
                            break;
                        }
                        // compareAndSet retries if another thread changed the count in between;
                        // e.g. reading 1 and succeeding holds 2 during the call, and the finally
                        // drops it back to 1.
                        if (refCount.compareAndSet(count, count + 1L)) {
                            try {
                                // The native call gets a cloned handle value, and its status
                                // object is checked through CallErrorHandler afterwards.
                                long clonedHandle = handle.cloneHandle();
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryupsellappear_left(clonedHandle,
                                        status);
                                CoreBindingsKt.checkCallStatus(errorHandler, status);
                            } finally {
                                // The cleaner runs only on the release that brings the count to 0.
                                if (refCount.decrementAndGet() == 0L && cleaner != null) {
                                    cleaner.clean();
                                }
                            }
                            return unit;
                        }
                    }
                    Assert.fail(TelemetryUpsellHandle.class.getSimpleName() + " call counter would overflow");
                    return null;
                }
                return unit;
            }
            default: {
                // A session is ensured first, and the handle is created lazily and stored on the
                // owner, so later calls and the reset branch share it.
                owner.ensureSession(request);
                TelemetryUpsellHandle handle = owner.upsellHandle;
                if (handle == null) {
                    handle = new TelemetryUpsellHandle();
                    owner.upsellHandle = handle;
                }
                Cleaner2 cleaner = handle.cleaner;
                AtomicLong refCount = handle.refCount;
                // Hold a reference while calling into the native handle; clean up when the last one is released
                while (true) {
                    long count = refCount.get();
                    if (count == 0L) {
                        Assert.fail(TelemetryUpsellHandle.class.getSimpleName()
                                + " object has already been destroyed");
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        break;
                    }
                    if (refCount.compareAndSet(count, count + 1L)) {
                        try {
                            long clonedHandle = handle.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            // Same guarded call as the reset branch, but to the native 'held'
                            // function instead of 'left'.
                            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryupsellappear_held(clonedHandle, status);
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            if (refCount.decrementAndGet() == 0L && cleaner != null) {
                                cleaner.clean();
                            }
                        }
                        return unit;
                    }
                }
                // Reached only when the count sits at Long.MAX_VALUE, so no call is made.
                Assert.fail(TelemetryUpsellHandle.class.getSimpleName() + " call counter would overflow");
                return null;
            }
        }
    }
}
