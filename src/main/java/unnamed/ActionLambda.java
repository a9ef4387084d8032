/*
 * Routes one-argument Kotlin callbacks to many unrelated receivers. The integer opId picks a
 * branch of invoke, and that branch casts the bound receiver and the argument to the types it
 * needs. Several branches call the native core through handles guarded by an atomic call counter.
 * Each such call takes a reference before the call and releases it in a finally block, and the
 * result buffer is converted only after the release. Most branches return Unit. A few return a
 * value: a Boolean from the validation and permission checks, a cached Modifier, a built
 * notification, a JSON string, or a press flag.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.media.MediaSessionManager.RemoteUserInfo;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.collection.MutableScatterMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EmpUpNext;
import com.amazon.audiohome.core.EventConverter;
import com.amazon.audiohome.core.MiniResumeHandle;
import com.amazon.audiohome.core.OptionalConverter;
import com.amazon.audiohome.core.OptionalRecordConverter5;
import com.amazon.audiohome.core.PlayQueue;
import com.amazon.audiohome.core.QueueListConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.TrackInfoConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.audiohome.player.EmpService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Bound function reference that dispatches on {@code opId} to one of several receivers.
 */
public final class ActionLambda extends FunctionReferenceImpl implements Function1 {
    /**
     * Chooses the branch in invoke. Each branch casts the receiver to its own type, so an opId
     * only works with a receiver of the matching class. Any value outside 0–28 runs the default
     * branch.
     */
    public final int opId;

    /**
     * The arity, receiver, owner, name, signature and flags all go to the Kotlin
     * function-reference base, which exposes the receiver to invoke as this.receiver. Case 4
     * builds a reference this way with opId 3, so that rail ids go through the rail-selection
     * branch.
     */
    public ActionLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int opId) {
        super(arity, receiver, owner, name, signature, flags);
        this.opId = opId;
    }

    /** A reference with no bound receiver, for callers that only hold it as a Function1. */
    public ActionLambda(int opId) {
        // Binds no receiver and an empty name and signature. Only opIds 6 and 7 never read the
        // receiver.
        this(1, NO_RECEIVER, Object.class, "", "", 0, opId);
    }

    @Override
    public final Object invoke(Object arg) {
        int op = this.opId;
        // The artist value stays empty unless case 11 finds a non-null summary. The result value
        // stays null on the early exits after a failed handle check, so those paths return null
        // rather than Unit.
        String artist = "";
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        String appPackage = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (op) {
            case 0:
                {
                    // Case 0: true pauses the controller's updates. False cancels every
                    // outstanding call, resets the call state and resumes updates, so the two
                    // calls must come in pairs.
                    boolean enabled = (Boolean) arg;
                    PendingCallController controller = (PendingCallController) receiver;
                    MutableScatterMap pendingMap = controller.pendingMap;
                    if (enabled) {
                        controller.suspendUpdates();
                    } else {
                        // Cleanup coroutines start only while a session is active. The map and the
                        // pending call are cleared in both cases.
                        if (controller.activeSession != null) {
                            Object[] values = pendingMap.values;
                            long[] keys = pendingMap.metadata;
                            // If the metadata array has fewer than two words, no group is scanned
                            // and the walk ends at once.
                            int lastGroup = keys.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Walk the occupied slots of the open-addressing map, eight control bytes per group
                                while (true) {
                                    long word = keys[group];
                                    // The decimal constant is the same high-bit mask
                                    // 0x8080808080808080 written as a signed long. A group is
                                    // scanned only when its control word does not mark every slot
                                    // as unused.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Traced: with lastGroup = 2, group 0 gives ~(0-2) = 1 and
                                        // 1 >>> 31 = 0, so 8 slots. At group 2, ~0 = -1 and -1 >>>
                                        // 31 = 1, so 7 slots.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // A low control byte below 128 marks a filled slot.
                                            // The shift at the end of each pass brings the next
                                            // slot's byte into the low eight bits.
                                            if ((0xffL & word) < 128L) {
                                                // The values index is group * 8 + slot, for example
                                                // group 2, slot 3 gives index 19. Each filled slot
                                                // gets its own cleanup coroutine with variant 0.
                                                PendingCall call = (PendingCall) values[(group << 3) + slot];
                                                CoroutineLauncher.launchCoroutine(controller.getScope(), null,
                                                        new CallCleanup(controller, call, null, 0), 3);
                                            }
                                            word >>= 8;
                                        }
                                        // A group shorter than eight slots is the last one, so the
                                        // outer walk stops there.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // The single pending call is not kept in the map, so it gets its own
                            // cleanup, with variant 1.
                            PendingCall pending = controller.pending;
                            if (pending != null) {
                                CoroutineLauncher.launchCoroutine(controller.getScope(), null,
                                        new CallCleanup(controller, pending, null, 1), 3);
                            }
                        }
                        // Each cleanup coroutine was given its call object before the map and the
                        // pending call are cleared here.
                        pendingMap.clear();
                        controller.pending = null;
                        controller.resumeUpdates();
                    }
                    return unit;
                }
            case 1:
                {
                    ControlAction action = (ControlAction) arg;
                    PlaybackService viewModel = (PlaybackService) receiver;
                    // Case 1: handles a mini-player control action. Ordinals 0–6 are handled, and
                    // any other ordinal reaches the unreachable assertion.
                    EffectRunner eventQueue = viewModel.getScopeBinding();
                    // The mini player's state: its view (the core's) plays while its toggle shows pause, and its title names
                    // the item to resume.
                    MutableStateFlow miniState = viewModel.mutableState;
                    NowPlayingFeedController feed = viewModel.getHost();
                    MutableStateFlow lastItem = feed.lastItem;
                    // The item is read once, before the switch. Ordinals 1, 3, 5 and 6 do nothing
                    // without an item, while ordinals 0 and 4 report the click even when it is
                    // null.
                    NowPlaying nowPlaying = (NowPlaying) lastItem.getValue();
                    switch (action.ordinal()) {
                        case 0:
                            // Ordinal 0 reports a click with its fourth flag false and type 0,
                            // then sends dispatch 15. Ordinal 4 is the same with the flag true and
                            // dispatch 17.
                            eventQueue.scope.dispatchCallback(new TransportClickAction(eventQueue, nowPlaying, true, false, 0));
                            viewModel.getSessionTracker().send(new DispatchFunction(15));
                            break;
                        case 1:
                            if (nowPlaying != null) {
                                eventQueue.scope.dispatchCallback(new TransportClickAction(eventQueue, nowPlaying, true, false, 2));
                                // Ordinals 1 and 3 both report a type-2 click. They differ only in
                                // the flag they report and the boolean they pass to applyPlayback
                                // (false here, true in ordinal 3).
                                viewModel.applyPlayback(false);
                            }
                            break;
                        case 2:
                            {
                                // Ordinal 2 toggles the mini player. With no mini-player state,
                                // nothing is reported or sent.
                                SpeedState state = ((MiniPlayerState) miniState.getValue()).getMiniPlayer();
                                if (state != null) {
                                    // A click that activates the player is a PLAY click, else PAUSE. The state is then
                                    // read again, because it may have been cleared meanwhile.
                                    boolean activate = !state.paused;
                                    // The reported flag equals state.paused, because !activate is
                                    // !!paused.
                                    eventQueue.scope.dispatchCallback(new TransportClickAction(eventQueue, nowPlaying, true, !activate, 3));
                                    SpeedState current = ((MiniPlayerState) miniState.getValue()).getMiniPlayer();
                                    if (current == null) {
                                        break;
                                    }
                                    // Traced: if paused is false and the last item is not the
                                    // app's own player, the request is null and the held sample is
                                    // cleared. If paused is true, requested is false and is
                                    // stamped with the current elapsed realtime.
                                    boolean wasActive = current.paused;
                                    boolean nowActive = !wasActive;
                                    NowPlaying latest = (NowPlaying) lastItem.getValue();
                                    boolean ownPlayer = latest != null && CoreBindingsKt.isOwnPlayer(latest.packageName);
                                    PlayToggleRequest request;
                                    if (!wasActive && !ownPlayer) {
                                        request = null;
                                    } else {
                                        Boolean requested = nowActive;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Candidate candidate = new Candidate(elapsedRealtime);
                                        request = new PlayToggleRequest(requested, candidate);
                                    }
                                    // The held sample is either replaced by (requested, timestamp)
                                    // or set to null. It is never left unchanged.
                                    viewModel.setHeldSample(request == null ? null : new Pair(request.requested, new Timestamp(request.askedAt.value)));
                                    // The native resume path runs only when the fresh state's
                                    // paused flag is false. Otherwise dispatch 16 is sent below.
                                    if (!wasActive) {
                                        NowPlaying resumeItem = (NowPlaying) lastItem.getValue();
                                        SpeedState resumeState = ((MiniPlayerState) miniState.getValue()).getMiniPlayer();
                                        String resumeId;
                                        if (resumeState != null) {
                                            resumeId = resumeState.title;
                                        } else {
                                            resumeId = null;
                                        }
                                        // A missing title becomes an empty id. The cloud task and
                                        // the timeout message both receive this value.
                                        if (resumeId == null) {
                                            resumeId = "";
                                        }
                                        MiniResumeHandle miniResume = viewModel.getMiniResume();
                                        // The clock is an injected supplier rather than the system
                                        // clock, so the time passed to the native call comes from
                                        // the view model.
                                        long now = ((Number) viewModel.getClock().invoke()).longValue();
                                        List queue = (List) viewModel.queueSource.get();
                                        Cleaner2 cleaner = miniResume.cleaner;
                                        AtomicLong callCount = miniResume.callCounter;
                                        // Hold a call reference so the native handle stays alive during the call
                                        while (true) {
                                            // A count of zero means the native object is already
                                            // destroyed. No native call is made, and null is
                                            // returned if the failure call returns.
                                            long count = callCount.get();
                                            if (count == 0L) {
                                                Assert.failWith(MiniResumeHandle.class.getSimpleName()
                                                        .concat(" object has already been destroyed"));
                                                return null;
                                            }
                                            // Long.MAX_VALUE leaves the loop and reaches the
                                            // overflow failure after it instead of incrementing.
                                            if (count == Long.MAX_VALUE) {
                                                break;
                                            }
                                            // A failed compare-and-set means another thread
                                            // changed the count, so the loop reads it again and
                                            // retries.
                                            if (callCount.compareAndSet(count, count + 1L)) {
                                                RustBuffer.ByValue buffer;
                                                try {
                                                    long handle = miniResume.cloneHandle();
                                                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                                                    buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_resume_with(handle,
                                                            OptionalRecordConverter5.INSTANCE.lower(resumeItem), now,
                                                            QueueListConverter.INSTANCE.lower(queue), status);
                                                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                                                } finally {
                                                    // The reference is released even when the status
                                                    // check throws. Whichever caller brings the count to
                                                    // zero runs the cleaner.
                                                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                                                        cleaner.clean();
                                                    }
                                                }
                                                // The buffer is converted only after the handle's
                                                // reference is released. The classification below
                                                // checks the five known result types in order.
                                                ResumeActionBase resume = (ResumeActionBase) EventConverter.INSTANCE.lift(buffer);
                                                boolean transport = resume instanceof Started;
                                                String kind;
                                                if (transport) {
                                                    kind = "Transport";
                                                } else if (resume instanceof KeyedEntry) {
                                                    kind = "Relaunch";
                                                } else if (resume instanceof StringTriple) {
                                                    kind = "Cloud";
                                                } else if (resume instanceof Paused) {
                                                    kind = "OwnPlayer";
                                                } else {
                                                    if (!(resume instanceof Finished)) {
                                                        Assert.unreachable();
                                                        return null;
                                                    }
                                                    kind = "Unavailable";
                                                }
                                                Log.i("MiniPlayer", "resume: ".concat(kind));
                                                if (transport) {
                                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                                    // The Transport and OwnPlayer outcomes both push a
                                                    // type-2 feed update, stamped twice with the same
                                                    // elapsed-realtime reading.
                                                    feed.launchUpdate(elapsedRealtime, false, new TimeEvent(2, elapsedRealtime));
                                                    viewModel.getSessionTracker().send(new DispatchFunction(18));
                                                } else if (resume instanceof KeyedEntry) {
                                                    TileLaunchController tileLauncher = viewModel.getTileLaunchController();
                                                    KeyedEntry relaunch = (KeyedEntry) resume;
                                                    // Relaunch hands the entry's key and value to the
                                                    // tile launcher, with flag mask 8.
                                                    TileLaunchController.launch(tileLauncher, relaunch.key, relaunch.value, null, 8);
                                                } else if (resume instanceof StringTriple) {
                                                    AppScope appScope = viewModel.getScope();
                                                    StringTriple cloud = (StringTriple) resume;
                                                    // Cloud resumes in a coroutine on the app scope,
                                                    // carrying the cloud triple and the resume id.
                                                    CoroutineLauncher.launchCoroutine(appScope, null,
                                                            new SuspendingTask(viewModel, cloud, resumeId, null, 24), 3);
                                                } else if (resume instanceof Paused) {
                                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                                    feed.launchUpdate(elapsedRealtime, false, new TimeEvent(2, elapsedRealtime));
                                                    ConfigPayload config = viewModel.getConfigPayload();
                                                    // The holder is created empty and filled only after
                                                    // the connection exists. The cache and its callback
                                                    // can reach the connection through it, even though
                                                    // they are built first.
                                                    ValueHolder deferred = new ValueHolder();
                                                    Context context = (Context) config.context;
                                                    ComponentName name = new ComponentName(context, EmpService.class);
                                                    BrowserConnectionHolder cache = new BrowserConnectionHolder();
                                                    cache.pending = deferred;
                                                    cache.config = config;
                                                    cache.callback = new MediaBrowserCallback(cache);
                                                    MediaBrowserConnection connection = new MediaBrowserConnection(context, name, cache);
                                                    deferred.value = connection;
                                                    // The browser connects only after the holder, cache
                                                    // and callback are all wired up.
                                                    connection.impl.browser.connect();
                                                } else {
                                                    if (!(resume instanceof Finished)) {
                                                        Assert.unreachable();
                                                        return null;
                                                    }
                                                    // The sequence number is incremented before use. The
                                                    // overlay message carries the new value together
                                                    // with the resume id, and a finish is then
                                                    // scheduled.
                                                    long sequence = viewModel.sequence += 1L;
                                                    viewModel.updateOverlay(new ResumeTimeoutMessage(sequence, resumeId));
                                                    viewModel.scheduleFinish();
                                                }
                                                // Every resolved outcome ends with a state refresh
                                                // and Unit.
                                                viewModel.refreshState();
                                                return unit;
                                            }
                                        }
                                        Assert.failWith(MiniResumeHandle.class.getSimpleName()
                                                .concat(" call counter would overflow"));
                                        return null;
                                    }
                                    // In the paused-true path, the toggle only sends dispatch 16
                                    // and refreshes.
                                    viewModel.getSessionTracker().send(new DispatchFunction(16));
                                    viewModel.refreshState();
                                }
                                break;
                            }
                        case 3:
                            if (nowPlaying != null) {
                                eventQueue.scope.dispatchCallback(new TransportClickAction(eventQueue, nowPlaying, true, true, 2));
                                viewModel.applyPlayback(true);
                            }
                            break;
                        case 4:
                            eventQueue.scope.dispatchCallback(new TransportClickAction(eventQueue, nowPlaying, true, true, 0));
                            viewModel.getSessionTracker().send(new DispatchFunction(17));
                            break;
                        case 5:
                            if (nowPlaying != null) {
                                eventQueue.scope.dispatchCallback(new TransportClickAction(eventQueue, nowPlaying, true, true, 1));
                                // Ordinals 5 and 6 report a type-1 click and scroll up and down
                                // respectively, again only when an item exists.
                                viewModel.onDirection(ScrollDirection.UP);
                            }
                            break;
                        case 6:
                            if (nowPlaying != null) {
                                eventQueue.scope.dispatchCallback(new TransportClickAction(eventQueue, nowPlaying, true, false, 1));
                                viewModel.onDirection(ScrollDirection.DOWN);
                            }
                            break;
                        default:
                            // An ordinal with no branch asserts and returns null.
                            Assert.unreachable();
                            return result;
                    }
                    result = unit;
                    return result;
                }
            case 2:
                {
                    // Case 2: returns one Modifier per page number and caches it in pageKeys.
                    int page = ((Number) arg).intValue();
                    PagedSource source = (PagedSource) receiver;
                    HashMap pageKeys = source.pageKeys;
                    Integer key = page;
                    Object modifier = pageKeys.get(key);
                    // Only the first request for a page, or a page cached with null, builds a
                    // modifier. Later calls for the same page get the same instance.
                    if (modifier == null) {
                        FocusItem loaded = source.getPage(page);
                        SuspendActionRunner runner = new SuspendActionRunner(23, source, loaded);
                        // The page's loaded item feeds both the dispatcher modifier and its action
                        // runner. The focus-properties action gets the page index with variant 3.
                        modifier = FocusPropertiesElement.focusProperties(
                                ComposeHelpersKt.withDispatcherModifier(EmptyModifier.INSTANCE, loaded, runner),
                                new ActionRunnable(page, source, 3));
                        pageKeys.put(key, modifier);
                    }
                    return (Modifier) modifier;
                }
            case 3:
                {
                    // Case 3: selects a rail by id. Three special ids are handled before the
                    // normal tab switch.
                    String railId = (String) arg;
                    HomeScreenViewModel homeViewModel = (HomeScreenViewModel) receiver;
                    int hashCode = railId.hashCode();
                    // Each hash comparison is only a quick pre-check. A branch is taken only after
                    // equals confirms the exact string.
                    if (hashCode != -1512296123) {
                        if (hashCode != 39490630) {
                            // The search rail opens search and selects nothing. The playing and
                            // active-media rails return with no effect at all.
                            if (hashCode == 1189068432 && railId.equals("rail:search")) {
                                homeViewModel.setSearchOpen(true);
                                return unit;
                            }
                        } else if (railId.equals("rail:playing")) {
                            return unit;
                        }
                    } else if (railId.equals("rail:active-media")) {
                        return unit;
                    }
                    // Any other rail closes an open search first, even when it turns out to be the
                    // tab already selected.
                    if (homeViewModel.isSearchOpen()) {
                        homeViewModel.setSearchOpen(false);
                    }
                    if (!railId.equals(homeViewModel.tabId)) {
                        // With no tab id set, the tab of the current selection counts as selected,
                        // so re-selecting it does nothing.
                        if (homeViewModel.tabId == null) {
                            HomePage layout = homeViewModel.currentSelection;
                            if (railId.equals(layout != null ? layout.tab : null)) {
                                return unit;
                            }
                        }
                        // When the carousel is on, the fixed for-you rail is skipped if the core
                        // reports that the current layout tab is the carousel tab.
                        if (homeViewModel.carouselEnabled && railId.equals("AudioHome.ForYou")) {
                            HomePage layout = homeViewModel.currentSelection;
                            if (layout != null) {
                                String layoutId = layout.tab;
                                if (CoreBindingsKt.browseIsCarouselTab(
                                        homeViewModel.carouselEnabled ? HomeLayout.CAROUSEL : HomeLayout.SHELVES, layoutId)) {
                                    return unit;
                                }
                            }
                        }
                        // A rail event is posted before the selection, and only when metrics are
                        // enabled. It is stamped with the view model's own clock.
                        if (homeViewModel.metricsEnabled) {
                            RailMetrics railMetrics = homeViewModel.railMetrics;
                            long now = homeViewModel.now();
                            railMetrics.queue.post(new RailEvent(railMetrics, railId, now, 4));
                        }
                        homeViewModel.selectTab(railId);
                    }
                    return unit;
                }
            case 4:
                {
                    String railId = (String) arg;
                    ItemActions actions = (ItemActions) receiver;
                    // Both actions are read from their state holders before the id is checked,
                    // even though at most one of them runs.
                    Function0 primary = (Function0) actions.primaryAction.getValue();
                    Function0 secondary = (Function0) actions.secondaryAction.getValue();
                    HomeScreenViewModel homeViewModel = actions.viewModel;
                    // Bound to the home view model with opId 3, so ordinary ids take exactly the
                    // case-3 path, including its search and metrics handling.
                    ActionLambda railSelect = new ActionLambda(1, homeViewModel, HomeScreenViewModel.class, "railSelect",
                            "railSelect(Ljava/lang/String;)V", 0, 3);
                    if (railId.equals("rail:playing")) {
                        primary.invoke();
                    } else if (railId.equals("rail:active-media")) {
                        secondary.invoke();
                    } else {
                        railSelect.invoke(railId);
                    }
                    return unit;
                }
            case 5:
                {
                    // Case 5: records focus on a rail.
                    String railId = (String) arg;
                    ItemActions actions = (ItemActions) receiver;
                    HomeScreenViewModel homeViewModel = actions.viewModel;
                    int hashCode = railId.hashCode();
                    // The condition is true only for ids other than the three special rails. Those
                    // rails skip tracking, and both paths return Unit.
                    if (hashCode != -1512296123
                            ? hashCode != 39490630 ? hashCode != 1189068432 || !railId.equals("rail:search")
                            : !railId.equals("rail:playing") : !railId.equals("rail:active-media")) {
                        RailTracker tracker = homeViewModel.railTracker;
                        // A linear search over the current rail entries finds the position of the
                        // first entry with this id.
                        Iterator iterator = homeViewModel.getUiState().getValue().getRail().getEntries().iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (((NavEntry) iterator.next()).getId().equals(railId)) {
                                break;
                            }
                            index++;
                        }
                        // An id that is not listed is reported at position 0. For example, a
                        // missing id gives -1, which is then clamped to 0.
                        if (index < 0) {
                            index = 0;
                        }
                        // The focus event is posted only when the tracker is enabled. The position
                        // is still computed when it is disabled.
                        if (tracker.enabled) {
                            ((SerialQueue) tracker.queue).post(new RailFocusEvent(tracker, railId, index, 0));
                        }
                        return unit;
                    }
                    return unit;
                }
            case 6:
                {
                    String launchId = (String) arg;
                    // Case 6 returns the launch-id check as a boxed Boolean.
                    return DeepLinkValidator.isValidLaunchId(launchId);
                }
            case 7:
                {
                    String shortId = (String) arg;
                    // Case 7 converts the Kotlin regex to a java Pattern. matches() requires the
                    // whole id to match, not just a substring.
                    return DeepLinkValidator.SHORT_ID_PATTERN.toPattern().matcher(shortId).matches();
                }
            case 8:
                {
                    TrackInfo track = (TrackInfo) arg;
                    EmpService service = (EmpService) receiver;
                    // Cases 8 and 12 are identical: each asks the service to play the given track.
                    service.playTrack(track);
                    return unit;
                }
            case 9:
                {
                    EnumValue value = (EnumValue) arg;
                    ((PlaybackListener) receiver).onEvent(value);
                    return unit;
                }
            case 10:
                {
                    TrackInfo info = (TrackInfo) arg;
                    // Cases 10 and 18 are identical: each returns the provider's JSON for the
                    // given track.
                    return ((QaQueueProvider) receiver).nextTrackJson(info);
                }
            case 11:
                {
                    // Case 11: builds the playback notification from a track, which may be null.
                    TrackInfo track = (TrackInfo) arg;
                    EmpService service = (EmpService) receiver;
                    MediaNotification notification = service.notification;
                    // An unset notification throws Kotlin's uninitialized-property error instead
                    // of building.
                    if (notification == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notification");
                        throw null;
                    }
                    String title;
                    if (track != null) {
                        title = track.metadata.label;
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = "";
                    }
                    String firstArtist;
                    String artistName;
                    // A null track or null summary leaves the artist as the empty string set at
                    // the top of invoke.
                    if (track != null && (firstArtist = track.metadata.summary) != null) {
                        artistName = firstArtist;
                    } else {
                        artistName = null;
                    }
                    if (artistName != null) {
                        artist = artistName;
                    }
                    NowPlayingOpener opener = service.getOpener();
                    if (track != null) {
                        appPackage = track.appPackage;
                    }
                    EmpService openerService = opener.service;
                    // The request code is always 0. When the track is null, the intent is built
                    // with a null package.
                    PendingIntent activity = PendingIntent.getActivity(openerService, 0,
                            IntentFactory.build(openerService, appPackage), 201326592);
                    return notification.build(title, artist, activity);
                }
            case 12:
                {
                    TrackInfo track = (TrackInfo) arg;
                    EmpService service = (EmpService) receiver;
                    service.playTrack(track);
                    return unit;
                }
            case 13:
                {
                    String packageName = (String) arg;
                    // Case 13: opens the now-playing screen for a package.
                    EmpService service = ((NowPlayingOpener) receiver).service;
                    Intent intent = IntentFactory.build(service, packageName).addFlags(805306368);
                    // A failed start is logged with the exception's description and swallowed, so
                    // the callback always returns Unit.
                    try {
                        service.startActivity(intent);
                    } catch (Exception e) {
                        Log.e("AudioHomeEmp", "couldn't open Now Playing: " + ThrowableText.describe(e));
                    }
                    return unit;
                }
            case 14:
                {
                    // Case 14: decides whether a media-session caller may connect.
                    RemoteUserInfo caller = (RemoteUserInfo) arg;
                    Context context = (EmpService) receiver;
                    int sdk = Build.VERSION.SDK_INT;
                    int myUid = android.os.Process.myUid();
                    int uid = caller.getUid();
                    boolean allowed;
                    // Below API level 28, or for this app's own uid, or for uid 1000, the caller
                    // is allowed without further checks.
                    if (sdk >= 28 && uid != myUid && uid != 1000) {
                        if (Intrinsics.areEqual(caller.getPackageName(), "com.amazon.alexa.externalmediaplayer.fireos")) {
                            // A matching package name is not enough on its own. The name must also
                            // be among the packages the package manager lists for the caller's
                            // uid.
                            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                            if (packagesForUid != null
                                    && ArraysKt.contains(packagesForUid, "com.amazon.alexa.externalmediaplayer.fireos")) {
                                allowed = true;
                            } else {
                                allowed = false;
                            }
                        } else {
                            allowed = false;
                        }
                    } else {
                        allowed = true;
                    }
                    return allowed;
                }
            case 15:
                {
                    // Case 15: counts a transport action under a metric name supplied by the
                    // native core.
                    TransportAction event = (TransportAction) arg;
                    EmpService service = (EmpService) receiver;
                    TrackPlaybackCoordinator metrics = service.metrics;
                    if (metrics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("metrics");
                        throw null;
                    }
                    PlaybackMetricsSink counter = metrics.dispatcher.reporter;
                    String label = event.label;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    StringConverter2 converter = StringConverter2.INSTANCE;
                    // The label is converted to a native string, and the call status is checked
                    // before the returned buffer is read.
                    RustBuffer.ByValue buffer = lib.uniffi_music_and_more_core_fn_func_player_media_session_metric_name(
                            converter.lowerString(label), status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                    // The counter is incremented by 1 under the native metric name.
                    counter.playSessionByKey(1L, converter.liftString(buffer));
                    // Only ordinals 3 and 4 set the skip direction, to true and false
                    // respectively. All other actions only count.
                    int ordinal = event.ordinal();
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            // The metrics field is read and checked again before use, and still
                            // throws if it was never set.
                            TrackPlaybackCoordinator current = service.metrics;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("metrics");
                                throw null;
                            }
                            current.setSkipDirection(false);
                        }
                    } else {
                        TrackPlaybackCoordinator current = service.metrics;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("metrics");
                            throw null;
                        }
                        current.setSkipDirection(true);
                    }
                    return unit;
                }
            case 16:
                {
                    Boolean flag = (Boolean) arg;
                    ((SurfaceController) receiver).errorState.setValue(flag);
                    return unit;
                }
            case 17:
                {
                    EnumValue value = (EnumValue) arg;
                    ((PlaybackListener) receiver).onEvent(value);
                    return unit;
                }
            case 18:
                {
                    TrackInfo info = (TrackInfo) arg;
                    return ((QaQueueProvider) receiver).nextTrackJson(info);
                }
            case 19:
                {
                    // Case 19: restores the play queue to a track through the native handle, then
                    // reports the result to the index listener.
                    TrackInfo track = (TrackInfo) arg;
                    TrackQueueRepository repository = (TrackQueueRepository) receiver;
                    Function1 indexListener = repository.indexListener;
                    PlayQueue queue = repository.handle;
                    Cleaner2 cleaner = queue.cleaner;
                    AtomicLong callCount = queue.callCounter;
                    TrackInfoConverter2 converter = TrackInfoConverter2.INSTANCE;
                    long count;
                    // Hold a call reference so the native handle stays alive during the call
                    do {
                        count = callCount.get();
                        if (count == 0L) {
                            Assert.failWith(PlayQueue.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return result;
                        }
                        if (count == Long.MAX_VALUE) {
                            Assert.failWith(PlayQueue.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return result;
                        }
                    } while (!callCount.compareAndSet(count, count + 1L));
                    RustBuffer.ByValue buffer;
                    try {
                        long handle = queue.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_restore(handle,
                                converter.lower(track), status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                    } finally {
                        // The release runs in finally even if the status check throws. The last
                        // holder runs the cleaner.
                        if (callCount.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    // The listener receives the converted result only after the reference is
                    // released.
                    indexListener.invoke(converter.lift(buffer));
                    result = unit;
                    return result;
                }
            case 20:
                {
                    String tab = (String) arg;
                    RequestContext context = (RequestContext) receiver;
                    // Case 20 forwards the selected extension tab to the sink.
                    context.sink.onExtensionTabSelected(tab);
                    return unit;
                }
            case 21:
                {
                    Throwable error = (Throwable) arg;
                    ((AbstractChildJob) receiver).cancelInternal(error);
                    return unit;
                }
            case 22:
                {
                    // Case 22: turns session snapshots into tracks and pushes them to the feed.
                    Iterable entries = (List) arg;
                    NowPlayingFeedController feed = (NowPlayingFeedController) receiver;
                    // The list's own size presizes the array. The default of 10 applies only to a
                    // non-collection iterable.
                    int size = CollectionsKt.collectionSizeOrDefault(entries, 10);
                    ArrayList items = new ArrayList<>(size);
                    for (SessionSnapshot entry : (Iterable<SessionSnapshot>) entries) {
                        String id = entry.id;
                        Map extras = entry.extras;
                        String player = entry.player;
                        int typeIndex = entry.typeIndex;
                        Object type;
                        // An out-of-range type index falls back to NONE. For example, -1, or an
                        // index equal to the number of types, both give NONE.
                        if (typeIndex >= 0) {
                            List types = java.util.Arrays.asList(TrackType.values());
                            if (typeIndex < types.size()) {
                                type = types.get(typeIndex);
                            } else {
                                type = TrackType.NONE;
                            }
                        } else {
                            type = TrackType.NONE;
                        }
                        TrackType trackType = (TrackType) type;
                        long duration = entry.durationMs;
                        long rawPosition = entry.positionMs;
                        // Negative positions are clamped, so -500 becomes 0. The duration is not
                        // clamped.
                        long position = rawPosition < 0L ? 0L : rawPosition;
                        double speed = entry.speed;
                        long bitrate = entry.bitrate;
                        int index = entry.index;
                        int count = entry.count;
                        // Traced: a style other than "2" gives NOT_THUMBS. With style "2" and
                        // rated not "true", the result is UNRATED. With rated "true", thumb_up
                        // "true" gives UP and anything else gives DOWN.
                        ThumbsRating rating = !Intrinsics.areEqual(extras.get("android.media.metadata.USER_RATING.style"), "2") ? ThumbsRating.NOT_THUMBS
                                : !Intrinsics.areEqual(extras.get("android.media.metadata.USER_RATING.rated"), "true") ? ThumbsRating.UNRATED
                                : Intrinsics.areEqual(extras.get("android.media.metadata.USER_RATING.thumb_up"), "true") ? ThumbsRating.UP
                                : ThumbsRating.DOWN;
                        Map metadata = entry.metadata;
                        long queueItemId = entry.queueItemId;
                        boolean isActive = entry.isActive;
                        items.add(new Track2(id, player, trackType, duration, position, speed, bitrate, index, count,
                                rating, metadata, extras, queueItemId, isActive));
                    }
                    // A second pass over the same list collects the ids in the same order as the
                    // tracks.
                    int idCount = CollectionsKt.collectionSizeOrDefault(entries, 10);
                    ArrayList ids = new ArrayList<>(idCount);
                    for (SessionSnapshot entry : (Iterable<SessionSnapshot>) entries) {
                        ids.add(entry.id);
                    }
                    // The tracks are stored before the update is launched, and the update gets the
                    // same list along with the ids.
                    feed.sessionItems.set(items);
                    feed.launchUpdate(SystemClock.elapsedRealtime(), true, new BridgeFunction(23, items, ids));
                    return unit;
                }
            case 23:
                {
                    // Case 23: plays the up-next row at the given index.
                    long index = ((Number) arg).longValue();
                    ServiceParts binding = ((NowPlayingViewModel) receiver).launchController.sessionHolder.controllerHolder;
                    // With no controller binding, nothing happens and Unit is returned.
                    if (binding != null) {
                        TrackQueueRepository repository = binding.queue;
                        UpNextController upNext = repository.clientFactory;
                        EmpUpNext nextHandle = upNext.nextHandle;
                        Cleaner2 cleaner = nextHandle.cleanable;
                        AtomicLong callCount = nextHandle.callCounter;
                        long count;
                        // Hold a call reference so the native handle stays alive during the call
                        do {
                            count = callCount.get();
                            if (count == 0L) {
                                Assert.failWith(EmpUpNext.class.getSimpleName()
                                        .concat(" object has already been destroyed"));
                                return result;
                            }
                            if (count == Long.MAX_VALUE) {
                                Assert.failWith(EmpUpNext.class.getSimpleName()
                                        .concat(" call counter would overflow"));
                                return result;
                            }
                        } while (!callCount.compareAndSet(count, count + 1L));
                        RustBuffer.ByValue buffer;
                        try {
                            long handle = nextHandle.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            // The core returns an optional track for the index, and the reference
                            // is released before it is converted.
                            buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_track(handle, index,
                                    status);
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            if (callCount.decrementAndGet() == 0L && cleaner != null) {
                                cleaner.clean();
                            }
                        }
                        TrackInfo track = (TrackInfo) OptionalConverter.INSTANCE.lift(buffer);
                        // An index the core does not list is only logged. The queue is not
                        // changed.
                        if (track == null) {
                            Log.w("AudioHomeEmp", "up next: index " + index + " isn't listed");
                        } else {
                            try {
                                // Keeps the checked exception catch below valid
                                if (false) {
                                    throw (BaseErrorException) null;
                                }
                                Log.i("AudioHomeEmp", "up next: playing index " + index);
                                // The tap is recorded first, then the queue is restored to the
                                // chosen track and the listener gets the result.
                                upNext.tapItem(index);
                                // a row picked while the track plays plays once prepared, as a skip does
                                MediaPlayerController player = repository.getPrefsCache();
                                // Play-when-ready is read before the restore, so the player's
                                // state before the jump decides whether it resumes.
                                boolean resume = player.player != null && player.player.getPlayWhenReady();
                                repository.indexListener.invoke(repository.handle.restore(track));
                                if (resume) {
                                    player.resumeIfPrepared();
                                }
                            } catch (BaseErrorException e) {
                                // A core error during tap or restore is logged as a warning and
                                // not rethrown.
                                CommonUtils.logWarning("up next: ", ThrowableText.describe(e), "AudioHomeEmp");
                            }
                        }
                    }
                    result = unit;
                    return result;
                }
            case 24:
                {
                    boolean pressed = (Boolean) arg;
                    BackgroundVideoController store = (BackgroundVideoController) receiver;
                    // Case 24: the chrome computes the new view state from the loader's current
                    // time and the pressed flag. It is stored with the tag "tap", and the state's
                    // press flag is returned.
                    VideoViewState state = store.chrome.tap(((Number) store.loader.invoke()).longValue(), pressed);
                    store.setState(state, "tap");
                    return state.press;
                }
            case 25:
                {
                    Float progress = (Float) arg;
                    ((NowPlayingViewModel) receiver).onProgressChanged(progress);
                    return unit;
                }
            case 26:
                {
                    float progress = ((Number) arg).floatValue();
                    ((RequestContext) receiver).setProgress(progress);
                    return unit;
                }
            case 27:
                {
                    String filter = (String) arg;
                    RequestContext context = (RequestContext) receiver;
                    // Case 27 forwards the filter text to the sink as the query.
                    context.sink.setQuery(filter);
                    return unit;
                }
            case 28:
                {
                    String value = (String) arg;
                    SessionHolder holder = (SessionHolder) receiver;
                    // Case 28 schedules a variant-0 action with the value on the session holder.
                    holder.schedule(new ScheduledAction(holder, value, 0));
                    return unit;
                }
            default:
                {
                    String value = (String) arg;
                    // Any opId not matched above schedules the variant-1 action on the session
                    // holder.
                    SessionHolder holder = (SessionHolder) receiver;
                    holder.schedule(new ScheduledAction(holder, value, 1));
                    return unit;
                }
        }
    }
}
