/*
 * Runs one of six deferred actions for a host EffectRunner, chosen by kind and applied to a
 * captured argument string and NowPlaying context. Most branches build analytics events and pass
 * them to host.scope.dispatchListener; others change host state through applyAction, applyTab or
 * the host's previous and telemetry fields. Kinds 1 and 4 and the default case call into the
 * native core, and each checks the call status before using the returned buffer. invoke returns
 * Unit on each path that completes and rethrows any failure unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter;
import com.amazon.audiohome.core.FourStringRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.SequenceConverter;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.TelemetryVideoBackground;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class ActionTask implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 4 pick their own case, and any other value runs the
     * default case.
     */
    public final int kind;
    public final EffectRunner host;
    public final NowPlaying context;
    public final String argument;

    /**
     * Always builds kind 2, the extension-impression case; the other two constructors differ only
     * in parameter order and take kind explicitly.
     */
    public ActionTask(EffectRunner host, String argument, NowPlaying context) {
        this.kind = 2;
        this.host = host;
        this.argument = argument;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            StringConverter3 stringConverter3 = StringConverter3.INSTANCE;
            CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
            Unit unit = Unit.INSTANCE;
            NowPlaying nowPlaying = this.context;
            EffectRunner host = this.host;
            String argument = this.argument;
            switch (kind) {
                case 0:
                    {
                        // Each branch compares the string's hash first and then confirms with
                        // equals; strings other than the three alarm actions do nothing.
                        int hashCode = argument.hashCode();
                        if (hashCode != 246492188) {
                            if (hashCode != 1551823247) {
                                if (hashCode == 1830478488 && argument.equals("SNOOZE_ALARM")) {
                                    // Snooze and dismiss go through host.applyAction with the
                                    // matching index read from the host's current state when the
                                    // task runs, not when it was built.
                                    host.applyAction(nowPlaying, false, PlayerAction.SNOOZE_ALARM, host.currentState().snoozeIndex);
                                }
                            } else if (argument.equals("ALARM_TO_MUSIC")) {
                                // ALARM_TO_MUSIC only dispatches a click event carrying the
                                // continue index and BiActionType.PLAY; it does not call
                                // applyAction.
                                Scope sink = host.scope;
                                BiPage page = EffectRunner.PAGE;
                                NowPlayingBiEvent biEvent = NowPlayingBiEvent.of(nowPlaying);
                                String cardUiName = CoreBindingsKt.npUiName(PlayerAction.SUBGROUP_CARD);
                                String actionUiName = CoreBindingsKt.npUiName(PlayerAction.CONTINUE_ALARM);
                                int continueIndex = host.currentState().continueIndex;
                                sink.dispatchListener(CoreBindingsKt.biNowPlayingClick(biEvent, "NowPlayingCoreItem", cardUiName, actionUiName, new IntText(continueIndex), BiActionType.PLAY));
                            }
                        } else if (argument.equals("DISMISS_ALARM")) {
                            host.applyAction(nowPlaying, false, PlayerAction.DISMISS_ALARM, host.currentState().dismissIndex);
                        }
                        return unit;
                    }
                case 1:
                    {
                        // The telemetry object is created on first use and cached on the host, so
                        // later kind-1 tasks reuse the same one.
                        TelemetryVideoBackground telemetryVideoBackground = host.telemetry;
                        if (telemetryVideoBackground == null) {
                            telemetryVideoBackground = new TelemetryVideoBackground();
                            host.telemetry = telemetryVideoBackground;
                        }
                        BiPage page = EffectRunner.PAGE;
                        NowPlayingBiEvent biEvent = NowPlayingBiEvent.of(nowPlaying);
                        Cleaner2 cleaner = telemetryVideoBackground.cleaner;
                        AtomicLong refCount = telemetryVideoBackground.refCount;
                        // Reference-count guard around the native calls: a count of zero means the
                        // object was destroyed, Long.MAX_VALUE means the increment would overflow,
                        // and a failed compareAndSet means another thread changed the count, so
                        // the loop re-reads and retries.
                        while (true) {
                            long count = refCount.get();
                            if (count == 0L) {
                                Assert.fail(TelemetryVideoBackground.class.getSimpleName() + " object has already been destroyed");
                                return null;
                            }
                            if (count == Long.MAX_VALUE) {
                                break;
                            }
                            if (refCount.compareAndSet(count, count + 1L)) {
                                RustBuffer.ByValue byValue;
                                try {
                                    long handle = telemetryVideoBackground.handle;
                                    // A zero handle fails before any native call; the finally
                                    // block still releases the count taken by compareAndSet.
                                    if (handle == 0L) {
                                        throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
                                    }
                                    UniffiRustCallStatus cloneStatus = new UniffiRustCallStatus();
                                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                                    // The update runs on a cloned handle, and each status is
                                    // checked before the next step.
                                    long clonedHandle = uniffiLib.uniffi_music_and_more_core_fn_clone_telemetryvideobackground(handle, cloneStatus);
                                    CoreBindingsKt.checkCallStatus(callErrorHandler, cloneStatus);
                                    UniffiRustCallStatus updateStatus = new UniffiRustCallStatus();
                                    byValue = uniffiLib.uniffi_music_and_more_core_fn_method_telemetryvideobackground_update(clonedHandle, FourStringRecordConverter.INSTANCE.lower(biEvent), stringConverter3.lower(argument), updateStatus);
                                    CoreBindingsKt.checkCallStatus(callErrorHandler, updateStatus);
                                } finally {
                                    // The count is released even when a native call throws; the
                                    // release that brings it to zero runs the cleaner, if one is
                                    // set.
                                    if (refCount.decrementAndGet() == 0L && cleaner != null) {
                                        cleaner.clean();
                                    }
                                }
                                // The returned buffer is lifted as a list of events, which are
                                // dispatched in list order after the count has been released.
                                Iterable events = (List) SequenceConverter.INSTANCE.liftChecked(byValue);
                                Scope sink = host.scope;
                                for (BiEvent event : (Iterable<BiEvent>) events) {
                                    sink.dispatchListener(event);
                                }
                                return unit;
                            }
                        }
                        Assert.fail(TelemetryVideoBackground.class.getSimpleName() + " call counter would overflow");
                        return null;
                    }
                case 2:
                    {
                        String previous = host.previous;
                        Scope sink = host.scope;
                        // Acts only when Intrinsics.areEqual(argument, previous) is false. previous is replaced
                        // before anything is emitted.
                        if (!Intrinsics.areEqual(argument, previous)) {
                            host.previous = argument;
                            BiPage page = EffectRunner.PAGE;
                            NowPlayingBiEvent biEvent = NowPlayingBiEvent.of(nowPlaying);
                            // Example: previous "A" and argument "B" dispatch the impression for
                            // "A" built with false, then the one for "B" built with true; a null
                            // argument dispatches only the first, and a repeated "A" dispatches
                            // nothing.
                            if (previous != null) {
                                BiEvent hiddenImpression = CoreBindingsKt.biNowPlayingExtensionImpression(biEvent, previous, false);
                                // A null result from the event builder is skipped rather than
                                // dispatched.
                                if (hiddenImpression != null) {
                                    sink.dispatchListener(hiddenImpression);
                                }
                            }
                            if (argument != null) {
                                BiEvent shownImpression = CoreBindingsKt.biNowPlayingExtensionImpression(biEvent, argument, true);
                                if (shownImpression != null) {
                                    sink.dispatchListener(shownImpression);
                                }
                            }
                        }
                        return unit;
                    }
                case 3:
                    // Save-playlist click keyed by the context's page key; no host state changes.
                    host.scope.dispatchListener(CoreBindingsKt.biMediaListSavePlaylist(InteractionType.CLICK, EffectRunner.pageKey(nowPlaying), argument));
                    return unit;
                case 4:
                    {
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
                        // The native call maps the argument to a tab value, which is lifted as a
                        // string and handed to host.applyTab only after the status check.
                        RustBuffer.ByValue byValue = uniffiLib.uniffi_music_and_more_core_fn_func_bi_extension_tab_interaction(stringConverter2.lowerString(argument), status);
                        CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                        host.applyTab(nowPlaying, stringConverter2.liftString(byValue));
                        return unit;
                    }
                default:
                    // Dispatches only when the argument equals the host's current stateFlow value;
                    // otherwise the task does nothing. The event is built natively from the page
                    // key alone.
                    if (argument.equals((String) host.stateFlow.getValue())) {
                        Scope sink = host.scope;
                        String pageKey = EffectRunner.pageKey(nowPlaying);
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        RustBuffer.ByValue byValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_media_list_view_playlist_click(stringConverter3.lower(pageKey), status);
                        CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                        sink.dispatchListener((BiEvent) DetailedRecordConverter.INSTANCE.lift(byValue));
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, since invoke declares no
            // exceptions; sneakyThrow never returns, so the throw only ends the block.
            throw sneakyThrow(thrown);
        }
    }

    public ActionTask(EffectRunner host, NowPlaying context, String argument, int kind) {
        this.kind = kind;
        this.host = host;
        this.context = context;
        this.argument = argument;
    }

    public ActionTask(String argument, EffectRunner host, NowPlaying context, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.host = host;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
