/*
 * Each instance is a deferred action: invoke casts first and second to the types its id expects
 * and runs that case, so the pair must match the id or a ClassCastException is thrown. The cases
 * update screen and playback state, run callbacks, launch coroutines, walk a scatter set, build a
 * view-model factory, open links and make native calls through UniffiLib. The native method calls
 * in cases 24 and 27 first take a share of the object's atomic call counter and give it back in a
 * finally block. Any Throwable raised inside invoke is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.compose.ui.platform.UriHandler;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.collection.MutableScatterSet;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RequestConverter;
import com.amazon.audiohome.core.NullableItemConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.TelemetryStartMetrics;
import com.amazon.audiohome.core.TelemetryTouchOutcome;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One action type whose behaviour is chosen by id; first and second are the captured values, and
 * their types depend on id. Most cases return Unit, while some return a float, a Boolean or a
 * factory.
 */
public final class SuspendActionRunner implements Function0 {
    /**
     * Chooses the case in invoke; values outside 0 to 27 reach the default case, which expects a
     * FloatHolder and a MutableValue.
     */
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * Builds the link-opening action, with id 26, the range as first and the UriHandler as second.
     */
    public SuspendActionRunner(Object scope, AnnotatedString.Range range, UriHandler uriHandler) {
        id = 26;
        this.first = range;
        this.second = uriHandler;
    }

    @Override
    public final Object invoke() {
        try {
            // Stays null until a case sets it, so the early returns in cases 24 and 27 give null
            // rather than Unit.
            Unit result = null;
            switch (this.id) {
                case 0: {
                    AppOpenReporter appOpenReporter = (AppOpenReporter) this.first;
                    ActivityValueProvider activityValueProvider = (ActivityValueProvider) this.second;
                    // pendingLaunch is cleared before the report, so a repeat call does nothing until
                    // it is set again.
                    if (appOpenReporter.resumed && appOpenReporter.pendingLaunch) {
                        appOpenReporter.pendingLaunch = false;
                        // The launch time is reported before activityValueProvider runs.
                        PlaybackTracker.reportTime(appOpenReporter.telemetry.playbackTracker);
                        activityValueProvider.invoke();
                    }
                    return Unit.INSTANCE;
                }
                // Overwrites the reporter's record without any check, so a null second clears it.
                case 1:
                    ((AppOpenReporter) this.first).record = (AppState) this.second;
                    return Unit.INSTANCE;
                case 2: {
                    MapAuthManager mapAuthManager = (MapAuthManager) this.first;
                    Object authResult = this.second;
                    SwitchAdapter callback = mapAuthManager.listener;
                    // With no listener registered, the auth result is dropped.
                    if (callback != null) {
                        callback.invoke(authResult);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    SceneState sceneState = (SceneState) this.first;
                    Function0 action = (Function0) this.second;
                    // The action runs once per back-stack entry beyond the current scene's entries, so 5
                    // entries and a scene of 3 give 2 calls. A zero or negative difference runs nothing.
                    int count = sceneState.entries.size() - sceneState.currentScene.getEntries().size();
                    for (int i = 0; i < count; i++) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    PlaybackStore playbackStore = (PlaybackStore) this.first;
                    Function0 actionCallback = (Function0) this.second;
                    // The callback runs only while the active count reads zero; otherwise this
                    // action does nothing.
                    if (((Counter) playbackStore.activeCount).get() == 0) {
                        actionCallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    RequestContext requestContext = (RequestContext) this.first;
                    NpGrid stateValue = (NpGrid) this.second;
                    requestContext.visual.setValue(stateValue);
                    return Unit.INSTANCE;
                }
                case 6: {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    ScrollState pointerHoverHost = (ScrollState) this.second;
                    // Launches a HoverTask over the scroll state in the given scope and returns
                    // without waiting for it.
                    CoroutineLauncher.launchCoroutine(scope, null, new HoverTask(pointerHoverHost, null, 2), 3);
                    return Unit.INSTANCE;
                }
                case 7: {
                    RequestContext requestContext = (RequestContext) this.first;
                    Function0 action = (Function0) this.second;
                    // reset runs first, so the action sees the context as it is after the reset.
                    requestContext.reset();
                    action.invoke();
                    return Unit.INSTANCE;
                }
                case 8: {
                    ListState listState = (ListState) this.first;
                    // Captions show while the screen's video is active (ListState.captionsEnabled).
                    boolean expanded = ((NowPlayingScreenState) ((IntStateRef) this.second).getValue()).videoActive;
                    // Refreshes only when the flag actually changes, so repeated calls with the
                    // same screen state do nothing.
                    if (expanded != listState.captionsEnabled) {
                        listState.captionsEnabled = expanded;
                        listState.refresh();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    RequestContext requestContext = (RequestContext) this.first;
                    boolean animate = ((NpBackgroundState) this.second).animateStatusBarText;
                    requestContext.animateStatusBarText.setValue(animate);
                    return Unit.INSTANCE;
                }
                case 10: {
                    NpBackgroundState npBackground = (NpBackgroundState) this.first;
                    Function0 progress = (Function0) this.second;
                    NpBackground state = npBackground.state;
                    // progress is invoked on every call, so the alpha follows its latest value.
                    float floatValue = ((Number) progress.invoke()).floatValue();
                    CallErrorHandler handler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The native call fills status, and checkCallStatus inspects it before the
                    // alpha is returned as a boxed Float.
                    float alpha = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_overlay_alpha(
                            RequestConverter.INSTANCE.lower(state), floatValue, status);
                    CoreBindingsKt.checkCallStatus(handler, status);
                    return alpha;
                }
                case 11:
                    ((RequestContext) this.first).selectTab(((TabSelection) this.second).tab);
                    return Unit.INSTANCE;
                case 12: {
                    RequestContext requestContext = (RequestContext) this.first;
                    TextStyleFactory textStyleFactory = (TextStyleFactory) this.second;
                    // Returns a Boolean that becomes true once scroll exceeds a tenth of height;
                    // for example, with a height of 500 it turns true past 50.
                    return requestContext.scroll.getValue() > textStyleFactory.height / 10;
                }
                case 13:
                    ((RequestContext) this.first).direction.setValue((ScrollDirection) this.second);
                    return Unit.INSTANCE;
                case 14: {
                    EffectRunner biTracker = (EffectRunner) this.first;
                    RowHolder rowHolder = (RowHolder) this.second;
                    // The row is converted into an event item first, then wrapped as a badge click
                    // under PAGE before it is dispatched.
                    biTracker.scope.dispatchListener(CoreBindingsKt.biItemBadgeClick(EffectRunner.PAGE, CoreBindingsKt.biRow(rowHolder.row)));
                    return Unit.INSTANCE;
                }
                case 15: {
                    EffectRunner biTracker = (EffectRunner) this.first;
                    // Writes the whole list under PAGE in one call.
                    biTracker.impressions.write(EffectRunner.PAGE, (ArrayList) this.second);
                    return Unit.INSTANCE;
                }
                case 16: {
                    RequestContext requestContext = (RequestContext) this.first;
                    ContentState contentState = (ContentState) this.second;
                    requestContext.contentState.setValue(contentState);
                    return Unit.INSTANCE;
                }
                case 17:
                    ((RequestContext) this.first).safeArea.setValue((SlotPlacement) this.second);
                    return Unit.INSTANCE;
                case 18: {
                    ListHolder listHolder = (ListHolder) this.first;
                    listHolder.items = ((ItemsResult) this.second).items;
                    return Unit.INSTANCE;
                }
                case 19: {
                    MutableScatterSet set = (MutableScatterSet) this.first;
                    Consumer itemConsumer = (Consumer) this.second;
                    Object[] elements = set.elements;
                    long[] metadata = set.metadata;
                    // Words 0 to length - 2 are scanned, so the final metadata word is never read,
                    // and with fewer than two words nothing is visited.
                    int lastIndex = metadata.length - 2;
                    // visit every occupied slot, eight control bytes per metadata word
                    if (lastIndex >= 0) {
                        int i = 0;
                        while (true) {
                            long word = metadata[i];
                            // A word whose eight slots are all free fails this test and is skipped
                            // as a whole.
                            if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                // slots is 8 except on the last scanned word: there i - lastIndex
                                // is 0, ~0 is -1 and -1 >>> 31 is 1, so only 7 slots are read.
                                int slots = 8 - (~(i - lastIndex) >>> 31);
                                for (int j = 0; j < slots; j++) {
                                    // A control byte below 128 marks an occupied slot; free slots
                                    // have the high bit set.
                                    if ((0xffL & word) < 128L) {
                                        // The element index is the word index times 8 plus the
                                        // slot, so slot 2 of word 3 is elements[26].
                                        itemConsumer.accept(elements[(i << 3) + j]);
                                    }
                                    word >>= 8;
                                }
                                // Only a short last word ends the scan here; full words go on to
                                // the index check below.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    ServiceHost mainScreenCoordinator = (ServiceHost) this.first;
                    ActionRunner actionRunner = (ActionRunner) this.second;
                    // Main-screen startup runs in this order: match the input mode to the current
                    // configuration, publish the browse-blocked flag, then restore and re-register
                    // the saved screen state.
                    mainScreenCoordinator.inputMode.follow(mainScreenCoordinator.activity.getResources().getConfiguration());
                    BrowseBlockChecker checker = (BrowseBlockChecker) mainScreenCoordinator.factory.browseBlockChecker.get();
                    MutableStateFlow blocked = checker.blockedState;
                    Boolean isBlocked = checker.isBrowseBlocked();
                    blocked.setValue(isBlocked);
                    // Reads and removes the restored bundle before a provider is registered under
                    // the same key; registering fails if that key already has a provider.
                    BaseBundle bundle = mainScreenCoordinator.activity.getSavedStateRegistry().consumeRestoredStateForKey("audiohome.screens");
                    mainScreenCoordinator.activity.getSavedStateRegistry().registerSavedStateProvider("audiohome.screens", new RestoreCallback(3, mainScreenCoordinator));
                    // A missing bundle, as on a fresh start, skips creating the view model.
                    if (bundle != null && bundle.getBoolean("nowPlayingMade")) {
                        mainScreenCoordinator.createViewModel();
                    }
                    PlaybackService miniPlayer = mainScreenCoordinator.getSessionSelector();
                    boolean active = mainScreenCoordinator.session().currentSession() != null;
                    // refreshState runs only when the presence of a current session has changed.
                    if (active != miniPlayer.sessionActive) {
                        miniPlayer.sessionActive = active;
                        miniPlayer.refreshState();
                    }
                    CoroutineScope scope = mainScreenCoordinator.coroutineScope;
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    // Four of the five startup tasks get the main immediate dispatcher with flag
                    // 2; task variant 3 gets no dispatcher and flag 3.
                    CoroutineLauncher.launchCoroutine(scope, mainDispatcher.getImmediate(), new StartupTask(mainScreenCoordinator, null, 0), 2);
                    CoroutineLauncher.launchCoroutine(mainScreenCoordinator.coroutineScope, mainDispatcher.getImmediate(), new StartupTask(mainScreenCoordinator, null, 1), 2);
                    CoroutineLauncher.launchCoroutine(mainScreenCoordinator.coroutineScope, mainDispatcher.getImmediate(), new StartupTask(mainScreenCoordinator, null, 2), 2);
                    // Handler.post only queues the runnable, so it runs on a later pass of the
                    // handler's looper, never inside this call.
                    mainScreenCoordinator.mainHandler.post(new MainActivityRunnable(mainScreenCoordinator, 1));
                    CoroutineLauncher.launchCoroutine(mainScreenCoordinator.coroutineScope, null, new StartupTask(mainScreenCoordinator, null, 3), 3);
                    CoroutineLauncher.launchCoroutine(mainScreenCoordinator.coroutineScope, mainDispatcher.getImmediate(), new StartupTask(mainScreenCoordinator, null, 4), 2);
                    // The passed action runs only after all startup tasks have been launched and
                    // the runnable has been posted.
                    actionRunner.invoke();
                    MainActivity activity = mainScreenCoordinator.activity;
                    LifecycleCallback configListener = new LifecycleCallback(1, mainScreenCoordinator.inputMode);
                    // The listeners are attached last, after the follow call above has applied the
                    // current configuration.
                    activity.addOnConfigurationChangedListener(configListener);
                    activity.getLifecycle().addObserver(new OffScreenVideoObserver(mainScreenCoordinator));
                    return Unit.INSTANCE;
                }
                case 21: {
                    InputMethodManager inputMethodManager = (InputMethodManager) this.first;
                    // A flags value of 0 requests the keyboard with no extra flags.
                    inputMethodManager.showSoftInput((SearchEditText) this.second, 0);
                    return Unit.INSTANCE;
                }
                case 22: {
                    View searchEditText = (SearchEditText) this.first;
                    IntStateRef state = (MutableValue) this.second;
                    // The checks run left to right and stop at the first false, so the state is
                    // read only for an attached, focused view; the result is a boxed Boolean.
                    return searchEditText.isAttachedToWindow() && searchEditText.isFocused()
                            && ((Boolean) ((ItemStateHolder) state.getValue()).focused.getValue()).booleanValue();
                }
                case 23: {
                    PagedSource pagedSource = (PagedSource) this.first;
                    FocusItem page = (FocusItem) this.second;
                    // A page that takes focus becomes the paging state's current page.
                    pagedSource.pagingState.refresh(page);
                    return Unit.INSTANCE;
                }
                case 24: {
                    PlaybackTracker playbackTracker = (PlaybackTracker) this.first;
                    MetricKey metricKey = (MetricKey) this.second;
                    // state() supplies the metrics object whose counter guards the native call
                    // below.
                    TelemetryStartMetrics metrics = playbackTracker.state();
                    String name = CoreBindingsKt.metricName(metricKey);
                    Cleaner2 cleanable = metrics.cleanable;
                    AtomicLong callCounter = metrics.callCounter;
                    long count;
                    do {
                        // compareAndSet fails if another thread changed the count after get, and
                        // the loop then rereads it; a count of 1, for example, becomes 2 for the
                        // duration of the call.
                        count = callCounter.get();
                        // A count of zero means no live reference remains, so the native method is
                        // not called.
                        if (count == 0L) {
                            Assert.report(TelemetryStartMetrics.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return result;
                        }
                        // Long.MAX_VALUE is the ceiling, because incrementing it would wrap to a
                        // negative count.
                        if (count == Long.MAX_VALUE) {
                            Assert.report(TelemetryStartMetrics.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return result;
                        }
                    } while (!callCounter.compareAndSet(count, count + 1L));
                    try {
                        // The handle is cloned only while this call's counter share is held.
                        long pointer = metrics.cloneHandle();
                        CallErrorHandler handler = CallErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib lib = UniffiLib.INSTANCE;
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        // REPORT makes malformed input throw CharacterCodingException, and the
                        // finally block below still gives back the counter share in that case.
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(name));
                        long size = encoded.limit();
                        // The native buffer is sized to the encoded byte count taken from limit,
                        // then filled with the encoded bytes.
                        RustBuffer.ByValue value = RustBufferAllocator.allocRustBuffer(size);
                        ByteBuffer target = value.asByteBuffer();
                        target.put(encoded);
                        lib.uniffi_music_and_more_core_fn_method_telemetrystartmetrics_prevent(pointer, value, status);
                        CoreBindingsKt.checkCallStatus(handler, status);
                    } finally {
                        // Gives back this call's share, for example 2 back to 1; cleanable runs
                        // only when this decrement brings the count to zero.
                        if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                            cleanable.clean();
                        }
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
                case 25:
                    // The Lazy is resolved when this case runs, not when the action is built.
                    return new SavedStateViewModelFactory((Application) this.first, (SavedStateRegistryOwner) ((kotlin.Lazy) this.second).getValue());
                case 26: {
                    AnnotatedString.Range range = (AnnotatedString.Range) this.first;
                    UriHandler uriHandler = (UriHandler) this.second;
                    // An item that is not a LinkAnnotation throws ClassCastException, which the
                    // catch below does not handle, so it leaves invoke.
                    LinkAnnotation link = (LinkAnnotation) range.getItem();
                    // Only LinkAnnotation.Url links are opened; any other link kind is ignored.
                    if (link instanceof LinkAnnotation.Url) {
                        try {
                            String url = ((LinkAnnotation.Url) link).getUrl();
                            try {
                                uriHandler.openUri(url);
                            } catch (ActivityNotFoundException e) {
                                // Turning the missing-activity error into an
                                // IllegalArgumentException lets the outer catch drop it, along
                                // with any IllegalArgumentException thrown by openUri itself.
                                throw new IllegalArgumentException(CommonUtils.concatThree("Can't open ", url, "."), e);
                            }
                        } catch (IllegalArgumentException e) {
                            // a link that cannot be opened is ignored
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    TouchHandler touchHandler = (TouchHandler) this.first;
                    TelemetryTouchOutcome telemetryTouchOutcome = (TelemetryTouchOutcome) this.second;
                    // One timestamp feeds both the native tick and retryLater, so both see the
                    // same time.
                    long now = System.currentTimeMillis();
                    Cleaner2 cleanable = telemetryTouchOutcome.cleaner;
                    AtomicLong callCounter = telemetryTouchOutcome.callCounter;
                    NullableItemConverter converter = NullableItemConverter.INSTANCE;
                    long count;
                    do {
                        count = callCounter.get();
                        if (count == 0L) {
                            Assert.report(TelemetryTouchOutcome.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return result;
                        }
                        if (count == Long.MAX_VALUE) {
                            Assert.report(TelemetryTouchOutcome.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return result;
                        }
                    } while (!callCounter.compareAndSet(count, count + 1L));
                    RustBuffer.ByValue value;
                    try {
                        long pointer = telemetryTouchOutcome.cloneHandle();
                        CallErrorHandler handler = CallErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_tick(pointer, now,
                                status);
                        CoreBindingsKt.checkCallStatus(handler, status);
                    } finally {
                        if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                            cleanable.clean();
                        }
                    }
                    // The result buffer is converted only after the counter share has been given
                    // back.
                    OperationalEvent operationalEvent = (OperationalEvent) converter.lift(value);
                    // A non-null event is offered to the events flow without suspending; a null
                    // one schedules a retry with the same object and time.
                    if (operationalEvent != null) {
                        touchHandler.events.tryEmit(operationalEvent);
                    } else {
                        touchHandler.retryLater(telemetryTouchOutcome, now);
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
                default: {
                    FloatHolder floatHolder = (FloatHolder) this.first;
                    IntStateRef state = (MutableValue) this.second;
                    // Only a strictly positive value runs the stored function; zero, negative
                    // values and NaN do nothing.
                    if (floatHolder.value > 0.0f) {
                        ((Function0) state.getValue()).invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Runtime exceptions and errors pass through as they are, and checked exceptions
            // escape without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor: the caller must pair id with a first and second of the types that id's
     * case casts to.
     */
    public SuspendActionRunner(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    // rethrows checked exceptions (such as encoder failures) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
