package unnamed;

import com.amazon.audiohome.video.services.pqm.model.enums.MediaCategoryTypeInternal;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.collections.immutable.ImmutableList;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.ContentKindConverter;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EmptyReturnTimer;
import com.amazon.audiohome.core.ExtensionListConverter;
import com.amazon.audiohome.core.GridProgressConverter;
import com.amazon.audiohome.core.RecordConverter5;
import com.amazon.audiohome.core.DocumentConverter2;
import com.amazon.audiohome.core.EntryListConverter;
import com.amazon.audiohome.core.GroupConverter;
import com.amazon.audiohome.core.LyricsViewedTracker;
import com.amazon.audiohome.core.NativeHandle;
import com.amazon.audiohome.core.StringPairConverter7;
import com.amazon.audiohome.core.MetaLinesConverter;
import com.amazon.audiohome.core.ModeEnumConverter;
import com.amazon.audiohome.core.DetailedRecordConverter3;
import com.amazon.audiohome.core.NowPlayingFeed;
import com.amazon.audiohome.core.NpExtensionViewHandle;
import com.amazon.audiohome.core.NpTransportHandle;
import com.amazon.audiohome.core.RecordConverter2;
import com.amazon.audiohome.core.NullableMediaItemConverter;
import com.amazon.audiohome.core.LyricsEvent;
import com.amazon.audiohome.core.OptionalLyricsEventConverter;
import com.amazon.audiohome.core.OptionalRecordConverter5;
import com.amazon.audiohome.core.NullableRecordConverter4;
import com.amazon.audiohome.core.HandleConverter;
import com.amazon.audiohome.core.OptionalTimestampConverter;
import com.amazon.audiohome.core.OptionalUpsellConnectionConverter;
import com.amazon.audiohome.core.PositionModel;
import com.amazon.audiohome.core.PlayerStateConverter;
import com.amazon.audiohome.core.SettingsConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.SeekHoldHandle;
import com.amazon.audiohome.core.SeekReleaseConverter;
import com.amazon.audiohome.core.SpeedCoalescer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.audiohome.core.VideoChrome;
import com.amazon.audiohome.core.CameraStateConverter;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class NowPlayingViewModel extends ViewModel implements NowPlayingListener {
    /**
     * Set by computeVideoState: true only while an item switch is under way and the native layout
     * picks VIDEO; buildControlState uses it to decide preferVideo, showSwitch and the pending
     * key.
     */
    public boolean videoLayoutActive;
    public String lastTabKey;
    /**
     * True when computeVideoState last saw the item's status as ERROR; during an active layout it
     * turns preferVideo off and showSwitch on.
     */
    public boolean hasError;
    /**
     * Set by computeVideoState when an item whose page key differs from lastItemKey is shown and
     * the video state is not video; it keeps showSwitch on while the layout is active.
     */
    public boolean pendingSwitch;
    /**
     * The coroutine launched after the latest skip; skip cancels it before launching the next, so
     * only one runs at a time.
     */
    public Job skipJob;
    /** The id of the last MoveFailed message; each failed skip counts it up. */
    public long lastSeekTimeMs;
    /**
     * The last state stored by applyVideoState, already passed through applyVideoAudioOverride;
     * while it is null, refreshControlState, refreshControlFlags' re-apply and onToggleAudioMode
     * do nothing.
     */
    public VideoViewState videoState;
    /**
     * The follow-up launched by tickSeekHold when the seek hold reports a wait; resetSeekHold,
     * cancelSeekHold and the next tickSeekHold cancel it.
     */
    public Job seekHoldJob;
    /**
     * True while onProgressChanged has a non-null fraction, that is while a drag position is
     * shown; it is one of the inputs of the FlagsRecord sent to the video chrome.
     */
    public boolean isScrubbing;
    /**
     * Set by onItemChanged; null when nothing plays, in which case the transport and rating
     * actions return early and refreshState takes its placeholder branch.
     */
    public NowPlaying currentItem;
    /**
     * The delayed speed flush from scheduleSpeedFlush; a new schedule cancels it first.
     */
    public Job speedJob;
    /**
     * The page data for the current context; onItemChanged clears it when the context id changes,
     * and the page-driven parts of the UI (tabs, recs, upsell, chapters, links) fall back to empty
     * or null while it is null.
     */
    public NpsPage currentPage;
    /**
     * The media list read by onActionSheetItem and loadMoreTab; both do nothing while it is null.
     */
    public MediaList actionSheet;
    /**
     * The context id of the current item; onItemChanged resets page state, native per-item state
     * and the query only when the id passed in differs from this.
     */
    public String currentContextId;
    public NowPlaying lastNowPlaying;
    /**
     * The running page request; it is cancelled when the context changes and when requestPage
     * starts a different request.
     */
    public Job pageRequestJob;
    public String lastPageKey;
    /**
     * The last request requestPage launched; an equal request is not launched again, and
     * onItemChanged sets it to null on a context change so the next request for the new context
     * always starts.
     */
    public PageRequest lastPageRequest;
    public Job nowPlayingJob;
    /**
     * Cleared on a context change; when set, refreshState passes a requested flag of 1 to the
     * feed's launch_video call.
     */
    public boolean videoLaunchRequested;
    /**
     * Copied into the loading slot of the NpUiState built by refreshState.
     */
    public boolean pageLoading;
    public boolean pageHint;
    /**
     * Whether updateQueue last produced a QueueState; onQueueOpen only opens the queue overlay
     * when it is true, and refreshState copies it into the UI state.
     */
    public boolean queueAvailable;
    public long shownAtMs;
    public long hiddenAtMs;
    /**
     * Together with cachedDurationMs, the cache of getDurationMs: the duration is read from the
     * merged metadata again only when this key of launch time, item and page cloud item changes.
     */
    public PositionKey durationKey;
    public long cachedDurationMs;
    /**
     * The page extension list getExtensionTabs last converted; an equal list returns extensionTabs
     * without calling native.
     */
    public List lastTabSource;
    /**
     * The (playback source id, lyrics state) pair last reported as shown; null when no lyrics are
     * being tracked, which also makes onLyricsLines return without a native call.
     */
    public Pair lyricsKey;
    /**
     * Compared by reference, not equals, in publishUiState: a new belowFold list object sends rec
     * impressions again even if its contents are equal.
     */
    public List lastRecGroups;
    /**
     * Set when tickEmptyReturn reports expiry while the feed is idle; cleared whenever a refresh
     * sees an item.
     */
    public String idleReason;
    /** Raised each time the screen must leave; published as the screen state's leaveVersion. */
    public int leaveVersion;
    /** Raised by each failed save (ArcusSyncJob kind 1); the rollback message carries it. */
    public long saveGeneration;
    public Job idleJob;
    /**
     * The elapsedRealtime at which the placeholder was first shown while the empty-return timer
     * had not shown yet; refreshState sets it once and never overwrites it.
     */
    public Long emptyShownAt;
    /**
     * The belowFold list refreshState last turned into recRows; an equal list reuses recRows.
     */
    public List lastRecSource;
    public boolean videoFlag;
    /**
     * Called by onLeftAction with the action's value; while null the action is dropped, and
     * rightActionHandler works the same way for onRightAction.
     */
    public ActionLambda leftActionHandler;
    public ActionLambda rightActionHandler;
    /**
     * The progress ticker; restartProgressTicker replaces it, and it is cancelled when the screen
     * goes inactive, when an inactive refresh runs with an item, and in the placeholder branch.
     */
    public Job progressJob;
    /**
     * Set by onItemChanged to the context id once the item is not buffering and both its position
     * and duration are known.
     */
    public String playingContextId;
    /**
     * The video flag of the last applied video state; computeVideoState asks the native layout for
     * VIDEO when it is true and AUDIO otherwise.
     */
    public boolean videoRequested;
    /**
     * The timer launched by applyVideoState from the state's recheck time; each applyVideoState
     * cancels the previous one.
     */
    public Job videoTimerJob;
    /**
     * The page key of the item last seen playing, or of the first item seen when none was
     * recorded; computeVideoState compares the current item's key against it to detect a switch.
     */
    public String lastItemKey;
    /**
     * Cleared by computeVideoState whenever an item plays; while non-null the screen counts as
     * switching, and buildControlState exposes it as the pending key during an active layout.
     */
    public String seekKey;
    /**
     * Whether the screen is active; telemetry, impressions, the full UI build and the progress
     * ticker only run while it is true.
     */
    public boolean active;
    /**
     * The layout mode the native layout chose during a switch, or null when no switch is under
     * way; applyVideoAudioOverride forces the video flag of every applied state to agree with it.
     */
    public Mode videoMode;
    public final DcpHttpClient client;
    public final NowPlayingFeedController controller;
    public final MediaSessionTracker eventBus;
    public final TimedCallWrapper timedCall;
    /** Sends the directives of the page's actions as voice-service events, through timedCall's sender. */
    public final FallbackSender directiveSender;
    public final TileLaunchController launchController;
    public final ProviderLogosStore logosStore;
    public final ArtWant artWant;
    public final AppScope appScope;
    /**
     * The Scope that SettingsAction and HeldTimeAction callbacks are dispatched on; distinct from
     * EffectRunner's own scope.
     */
    public final Scope dispatcher;
    /**
     * Its Boolean value is inverted and written into the first flag slot of every NpUiState passed
     * through publishUiState.
     */
    public final SharedFlowDelegate flagFlow;
    /**
     * Read each time a lyrics event must be reported, so a new reporter instance can be supplied
     * per event.
     */
    public final Provider lyricsReporterSource;
    /**
     * This and serialDispatcher are both views of Dispatchers.IO with parallelism 1, so each runs
     * at most one task at a time, independently of the other.
     */
    public final CoroutineDispatcher parallelDispatcher;
    public final CoroutineDispatcher serialDispatcher;
    /**
     * May be null, in which case onRecItemPin ignores pins; its state is only set when it is still
     * null, so the first pinned item wins.
     */
    public final RowTracker pinner;
    /**
     * Read on each full refresh and passed to the native meta-lines function together with the
     * merged record.
     */
    public final Provider metaConfigSource;
    /**
     * Holds the lyrics-viewed tracker and the scope its reports run on.
     */
    public final CoreBindings lyricsTracking;
    /**
     * Called with the tab id that the extension view reports as picked after a selection.
     */
    public final Function1 onTabPicked;
    public final DummyMediaDrm metaHelper;
    public final DummyMediaDrm tickQueue;
    /**
     * Telemetry and side-effect runner; each report goes through dispatchCallback on its scope,
     * and publishUiState also stores the alarm chips on it.
     */
    public final EffectRunner effects;
    /**
     * The screen state; every write is a compareAndSet loop over a copy, and the state field is
     * its read-only view.
     */
    public final MutableStateFlow stateFlow;
    public final SharedFlowDelegate state;
    /**
     * The progress bar state, written by onProgressChanged and reset in the placeholder branch of
     * refreshState, with progress as its read-only view.
     */
    public final MutableStateFlow progressFlow;
    public final SharedFlowDelegate progress;
    /**
     * Creates the merge-store handle on first use through SettingsAction case 2; getMergeStore
     * reads it, and refreshState stores provider logos when the store remembers a new wordmark.
     */
    public final LazyHolder mergeStoreHolder;
    public final PositionModel positionModel;
    public final EmptyReturnTimer emptyReturnTimer;
    public final VideoChrome videoChrome;
    /**
     * The last FlagsRecord sent to videoChrome.setHolds; starts all false so the first differing
     * record is sent.
     */
    public FlagsRecord controlFlags;
    public final NpTransportHandle transport;
    /**
     * Keeps the published QueueState that updateQueue compares against, and the transport and
     * onChange action that updateQueue reaches through it.
     */
    public final SessionTracker sessionTracker;
    /**
     * Up-next rows and the expanded flag, seeded from the session source's current value and
     * replaced by updateQueue; calls that pass defaults bits 2 or 4 reuse them.
     */
    public List upNextRows;
    public boolean upNextFlag;
    /**
     * Runs the picker dialog; its state callback writes the picker state into the screen state,
     * and setUiPlaybackState resets it whenever the overlay is not the dialog.
     */
    public final DialogPresenter dialogs;
    /**
     * Native extension view built with the stored tab; it holds the open tab, the tab list pushed
     * by getExtensionTabs and the picked tab read by onExtensionTabSelected.
     */
    public final NpExtensionViewHandle extensionView;
    /**
     * A lazily created Boolean; getExtensionTabs only forces it and checks it is not null.
     */
    public final LazyHolder tabsFlagHolder;
    /**
     * The TabUi list getExtensionTabs last built; starts as the shared empty list.
     */
    public ImmutableList extensionTabs;
    /**
     * Rec group indices whose impressions sendRecImpressions reports; setActive clears it when the
     * screen goes inactive.
     */
    public final HashSet expandedRecIndices;
    /** The expandable controls a key press opens while a video plays (MultiCaseCallback 9). */
    public final ExpandableController expandController = new ExpandableController();
    /**
     * Impression records keyed by a long whose upper 32 bits are the rec group index; cleared on
     * going inactive.
     */
    public final HashMap recImpressions;
    /**
     * Tile shapes per (section shape, item highlighted) pair, filled by refreshState so each pair
     * is resolved through native only once.
     */
    public final HashMap tileStyleCache;
    /**
     * The rec rows last built by refreshState; reused while the belowFold list stays equal.
     */
    public ImmutableList recRows;
    /**
     * Starts true; setVisible changes it and, while active, opens or closes the empty-return
     * timer.
     */
    public boolean visible;
    /**
     * The search query shown in the video launch info; starts empty, is reset on a context change,
     * and setQuery ignores an equal value.
     */
    public String currentQuery;
    /** Reset when the screen is shown anew, so the onboarding shows again. */
    public boolean onboardingDismissed;
    /** Whether launch failures show inline on this screen (then as transientError) while visible. */
    public boolean errorsInline;
    public String transientError;
    /**
     * Creates the seek-hold handle on first use; getSeekHold reads it.
     */
    public final LazyHolder seekHoldHolder;
    /**
     * Direction of the last seek press; onSeekRelease uses it for the telemetry it sends when the
     * release was not handled.
     */
    public boolean seekForward;
    /**
     * Creates the speed coalescer handle on first use from NativeValueFactory case 0;
     * getSpeedCoalescer reads it.
     */
    public final LazyHolder speedHolder;

    /**
     * Checks four arguments for null, assigns the fields, seeds the screen state with an empty UI,
     * reads the up-next state once, builds the native extension view from the stored tab and only
     * then launches its coroutines, so each launched coroutine sees every field already assigned.
     */
    public NowPlayingViewModel(DcpHttpClient client, NowPlayingFeedController controller, MediaSessionTracker eventBus,
            TimedCallWrapper timedCall, SurfaceController sessionSource, TileLaunchController launchController,
            ProviderLogosStore logosStore, int artWantTile, ArtWant artWant, AppScope appScope, Scope dispatcher,
            boolean isVisible, SharedFlowDelegate flagFlow, Provider lyricsReporterSource, RowTracker pinner,
            Provider metaLoader, CoreBindings lyricsTracking, Provider storedTabSource,
            ServiceFactory2 tabPickedCallback) {
        super(appScope);
        // Both dispatchers below are separate parallelism-1 views of the same IO pool.
        CoroutineDispatcher context = Dispatchers.getIO();
        CoroutineDispatcher parallel = context.limitedParallelism(1, null);
        CoroutineDispatcher serial = context.limitedParallelism(1, null);
        // These getClass calls throw NullPointerException for a null argument before the fields
        // are set.
        eventBus.getClass();
        sessionSource.getClass();
        dispatcher.getClass();
        flagFlow.getClass();
        this.client = client;
        this.controller = controller;
        this.eventBus = eventBus;
        this.timedCall = timedCall;
        // The sender is built around timedCall's delegate, so timedCall must be non-null here as
        // well.
        this.directiveSender = new FallbackSender(timedCall.getDelegate());
        this.launchController = launchController;
        this.logosStore = logosStore;
        this.artWant = artWant;
        this.appScope = appScope;
        this.dispatcher = dispatcher;
        this.flagFlow = flagFlow;
        this.lyricsReporterSource = lyricsReporterSource;
        this.parallelDispatcher = parallel;
        this.serialDispatcher = serial;
        this.pinner = pinner;
        this.metaConfigSource = metaLoader;
        this.lyricsTracking = lyricsTracking;
        this.onTabPicked = tabPickedCallback;
        metaHelper = new DummyMediaDrm(2);
        tickQueue = new DummyMediaDrm(1);
        effects = new EffectRunner(dispatcher, isVisible);
        PersistentList empty;
        // The initial screen state has an empty NpUiState, no overlay or picker, the MUSIC
        // category, the given art tile size and speed 1.0; the persistent empty list created here
        // is also used for extensionTabs and recRows below.
        stateFlow = StateFlowKt.MutableStateFlow(new NowPlayingScreenState(new NpUiState(null, false, false, false, null, null, null, false, null,
                null, null, null, false, null, null, null, null, null, false, false, false, false, null, null, null,
                null, false, false, null, null, null, null, null, -1, 32767), null, null, false, MediaCategoryTypeInternal.MUSIC,
                null, artWantTile, 1.0, empty = ExtensionsKt.persistentListOf(), null, null, null, false, null, null));
        state = new SharedFlowDelegate(stateFlow);
        // Progress starts at position 0 and fraction 0 with nothing playing.
        progressFlow = StateFlowKt.MutableStateFlow(new ProgressState(0L, 0.0F, false, false, null, null, null, false, null, null,
                null, 2047));
        progress = new SharedFlowDelegate(progressFlow);
        SettingsAction mergeStoreFactory = new SettingsAction(this, 2);
        mergeStoreHolder = new LazyHolder(mergeStoreFactory);
        positionModel = new PositionModel();
        emptyReturnTimer = new EmptyReturnTimer();
        videoChrome = new VideoChrome();
        controlFlags = new FlagsRecord(false, false, false, false, false);
        transport = new NpTransportHandle();
        // The SettingsAction case 3 passed here is the tracker's onChange, which updateQueue casts
        // back to SettingsAction to reach this view model's merge store, so it must stay a
        // SettingsAction.
        sessionTracker = new SessionTracker(controller, eventBus, sessionSource, transport, new SettingsAction(this, 3));
        // The up-next value is read once, synchronously; a null value gives empty rows and a false
        // flag, and Boolean.TRUE.equals also treats a null second element as false.
        Pair upNext = (Pair) sessionSource.upNextState.getValue();
        upNextRows = upNext != null ? (List) upNext.getFirst() : CollectionsKt.emptyList();
        upNextFlag = upNext != null && Boolean.TRUE.equals(upNext.getSecond());
        // The picker's state is the screen state's overlay detail, shown while the dialog overlay is up.
        dialogs = new DialogPresenter(client, appScope, (Function1) pickerState -> {
            Object value;
            // Reads the current state and retries compareAndSet until no other write lands in
            // between; the other loops on stateFlow and progressFlow use the same shape.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), NowPlayingScreenState.copy((NowPlayingScreenState) value,
                    null, null, pickerState, false, null, null, 0.0, null, null, null, null, false, null, null, 32763))) {}
            return Unit.INSTANCE;
        }, new SettingsAction(this, 4),
                new SettingsAction(this, 5));
        // The stored tab comes from the provider at construction time and is lowered into the
        // native constructor; the status is checked before the returned handle is wrapped.
        String storedTab = (String) storedTabSource.get();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long viewHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_npextensionview_with_stored_tab(
                com.amazon.audiohome.core.StringConverter3.INSTANCE.lower(storedTab), status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        extensionView = new NpExtensionViewHandle(viewHandle);
        NativeValueFactory tabsFlagFactory = new NativeValueFactory(19);
        tabsFlagHolder = new LazyHolder(tabsFlagFactory);
        // The extension tabs start as the shared empty list, so the first getExtensionTabs with an
        // empty page list returns it unchanged after caching.
        extensionTabs = empty;
        expandedRecIndices = new HashSet<>();
        recImpressions = new HashMap<>();
        tileStyleCache = new HashMap<>();
        recRows = empty;
        visible = true;
        currentQuery = "";
        // The seek-hold handle is only created when getSeekHold is first called.
        kotlin.jvm.functions.Function0 seekHoldFactory = SeekHoldHandle::new;
        seekHoldHolder = new LazyHolder(seekHoldFactory);
        seekForward = true;
        NativeValueFactory speedFactory = new NativeValueFactory(0);
        speedHolder = new LazyHolder(speedFactory);
        // The launches come last, after every field is assigned, because each coroutine receives
        // this.
        CoroutineLauncher.launchCoroutine(appScope, null, new NowPlayingCoroutine(this, null, 0), 3);
        CoroutineLauncher.launchCoroutine(appScope, null, new NowPlayingCoroutine(this, null, 1), 3);
        CoroutineLauncher.launchCoroutine(appScope, null, new UpNextCollector(sessionSource, this, null, 0), 3);
        CoroutineLauncher.launchCoroutine(appScope, null, new UpNextCollector(sessionSource, this, null, 1), 3);
        CoroutineLauncher.launchCoroutine(appScope, null, new NowPlayingCoroutine(this, null, 2), 3);
    }

    // Bits of defaults select which arguments fall back to the view model's current values.
    public static void updateQueue(NowPlayingViewModel viewModel, NowPlaying item, List rows, boolean expanded,
            int defaults) {
        // Each set bit of defaults replaces an argument with the stored value: bit 1 the item, bit
        // 2 the rows, bit 4 the expanded flag. With defaults 5, for example, currentItem and
        // upNextFlag are used together with the rows passed in; with 0 all passed values are used.
        NowPlaying target;
        if ((defaults & 1) != 0) {
            target = viewModel.currentItem;
        } else {
            target = item;
        }
        List entries;
        if ((defaults & 2) != 0) {
            entries = viewModel.upNextRows;
        } else {
            entries = rows;
        }
        if ((defaults & 4) != 0) {
            expanded = viewModel.upNextFlag;
        }
        // The rows and flag are stored before any check, so a later call with default bits reuses
        // them even when this call produces no queue.
        viewModel.upNextRows = entries;
        viewModel.upNextFlag = expanded;
        SessionTracker tracker = viewModel.sessionTracker;
        NpsPage page = viewModel.currentPage;
        CloudItem info = page != null ? page.cloud : null;
        NowPlayingFeedController controller = (NowPlayingFeedController) tracker.controller;
        // Fails with NullPointerException when the chosen rows are null.
        entries.getClass();
        // Only items of the app's own player get a queue; any other item is treated like no item,
        // which yields no QueueState.
        if (target == null || !CoreBindingsKt.isOwnPlayer(target.packageName)) {
            target = null;
        }
        QueueState queueState;
        // A queue is shown only with both an own-player item and at least one row; otherwise
        // queueState is null.
        if (target != null && !entries.isEmpty()) {
            // The header uses the merged page metadata when merge returns a record, and falls back
            // to the item's own title, subtitle and artwork when it returns null.
            InnerRecord record = controller.feedHandle.merge(info,
                    ((SettingsAction) tracker.onChange).owner.getMergeStore());
            Boolean shuffleOn;
            // Shuffle state is only asked of the transport for an item that can shuffle; otherwise
            // it stays null in the QueueState.
            if (target.canShuffle) {
                NpTransportHandle transport = (NpTransportHandle) tracker.transport;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Cleaner2 cleaner = transport.cleaner;
                AtomicLong callCount = transport.callCount;
                long count;
                // Reserves the transport handle: reads the counter and raises it by one with
                // compareAndSet, retrying if another thread changed it meanwhile. A count of 0
                // means the object is already destroyed and Long.MAX_VALUE means one more call
                // would overflow; both go to Assert.fail and return before the native call, so
                // this call publishes no queue. The native handle calls written out in this class
                // all use this reserve, call, release shape.
                do {
                    count = callCount.get();
                    if (count == 0L) {
                        Assert.fail(NpTransportHandle.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.fail(NpTransportHandle.class.getSimpleName().concat(" call counter would overflow"));
                        return;
                    }
                } while (!callCount.compareAndSet(count, count + 1L));
                byte shuffleResult;
                try {
                    long handle = transport.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    shuffleResult = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_shuffle_on(handle,
                            DetailedRecordConverter3.INSTANCE.lower(target), elapsedRealtime, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // Releases the reservation even when the call or checkCallStatus throws; the
                    // cleaner runs only when this release brings the count to 0.
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // The native byte is 0 for off and anything else for on.
                shuffleOn = shuffleResult != 0;
            } else {
                shuffleOn = null;
            }
            // The header row has an empty duration label, index -1 and no duration, unlike the
            // track rows below.
            UpNextRow header = new UpNextRow(record != null ? record.title : target.title,
                    record != null ? record.subtitle : target.subtitle, record != null ? record.imageUrl : target.artwork,
                    "", -1L, null);
            ArrayList upNext = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            // The rows are the up-next tracks (TrackInfo): each row shows the stream's title over
            // the track's label, its first art (none: no art) and its duration.
            for (TrackInfo entry : (List<TrackInfo>) entries) {
                // A track with no optionalNumber gets a null duration and an empty label; one with
                // a number gets DurationFormat's text for it.
                Long duration = entry.metadata.optionalNumber;
                Long durationMs;
                if (duration != null) {
                    durationMs = duration;
                } else {
                    durationMs = null;
                }
                String rowTitle = entry.streamInfo.title;
                String rowSubtitle = entry.metadata.label;
                // The first primary item's text is used as the art; a track with no primary items
                // gets an empty string.
                StringAndLongs art = (StringAndLongs) CollectionsKt.firstOrNull(entry.metadata.primaryItems);
                String artUrl = art != null ? art.text : "";
                String durationLabel;
                if (durationMs != null) {
                    durationLabel = DurationFormat.formatDuration(durationMs.longValue());
                } else {
                    durationLabel = null;
                }
                if (durationLabel == null) {
                    durationLabel = "";
                }
                // The row index is the track's own number, not its position in the list.
                long index = entry.number;
                upNext.add(new UpNextRow(rowTitle, rowSubtitle, artUrl, durationLabel, index, durationMs));
            }
            ImmutableList upNextList = ExtensionsKt.toPersistentList(upNext);
            queueState = new QueueState(header, upNextList, shuffleOn, expanded);
        } else {
            queueState = null;
        }
        // Only a QueueState that differs by equals is stored on the tracker and written into the
        // screen state, so an unchanged queue causes no emission.
        if (!Intrinsics.areEqual(queueState, (QueueState) tracker.queueState)) {
            tracker.queueState = queueState;
            MutableStateFlow flow = viewModel.stateFlow;
            Object value;
            while (!flow.compareAndSet(value = flow.getValue(),
                    NowPlayingScreenState.copy((NowPlayingScreenState) value, null, null, null, false, null, null, 0.0, null, null,
                    (QueueState) tracker.queueState, null, false, null, null, 31743))) {}
        }
        boolean hasQueue;
        if ((QueueState) tracker.queueState != null) {
            hasQueue = true;
        } else {
            hasQueue = false;
        }
        // queueAvailable changes only when a queue appears or disappears, and refreshState runs
        // only if the published UI's queue flag disagrees with the new value.
        if (hasQueue != viewModel.queueAvailable) {
            viewModel.queueAvailable = hasQueue;
            if (viewModel.getUiState().queue != hasQueue) {
                viewModel.refreshState();
            }
        }
        // When the queue disappears while the RetryState overlay opened by onQueueOpen is up, the
        // overlay is cleared.
        if (!hasQueue && Intrinsics.areEqual(viewModel.getCurrentState(), RetryState.INSTANCE)) {
            viewModel.setUiPlaybackState(null);
        }
    }

    /**
     * Forwards the value to rightActionHandler if one is set; otherwise the action is dropped.
     */
    @Override
    public final void onRightAction(String value) {
        ActionLambda handler = this.rightActionHandler;
        if (handler != null) {
            handler.invoke(value);
        }
    }

    /**
     * Takes a new or updated item: stores it, feeds its position to the position model unless
     * keepPosition is set, resets page and per-item native state when the context id changes, asks
     * for a page and refreshes. The order matters because requestPage and refreshState read
     * currentItem and the cleared page fields.
     */
    public final void onItemChanged(NowPlaying item, String contextId, boolean keepPosition) {
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        NowPlayingFeedController controller = this.controller;
        controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        currentItem = item;
        PositionModel model = positionModel;
        // With keepPosition true the position model keeps its current estimate; a null item is
        // never observed.
        if (item != null && !keepPosition) {
            model.observe(item, elapsedRealtime);
        }
        // A context change is detected by equals, so two null ids count as the same context and
        // keep the current page.
        if (!Intrinsics.areEqual(contextId, currentContextId)) {
            currentContextId = contextId;
            Job pageJob = pageRequestJob;
            if (pageJob != null) {
                // The pending page request belongs to the old context, so it is cancelled before
                // the page fields are cleared.
                pageJob.cancel(null);
            }
            lastPageRequest = null;
            currentPage = null;
            videoLaunchRequested = false;
            controller.activeSession.set(null);
            pageHint = false;
            // Tells the position model, below the speed coalescer, the seek hold and the transport
            // that a new item started, so none of them carries state over from the previous
            // context.
            Cleaner2 cleaner = model.cleanable;
            AtomicLong callCount = model.callCount;
            long count;
            do {
                count = callCount.get();
                if (count == 0L) {
                    Assert.fail(PositionModel.class.getSimpleName()
                            .concat(" object has already been destroyed"));
                    return;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.fail(PositionModel.class.getSimpleName().concat(" call counter would overflow"));
                    return;
                }
            } while (!callCount.compareAndSet(count, count + 1L));
            try {
                long handle = model.cloneHandle();
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_new_item(handle, status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
            } finally {
                if (callCount.decrementAndGet() == 0L && cleaner != null) {
                    cleaner.clean();
                }
            }
            SpeedCoalescer coalescer = getSpeedCoalescer();
            Cleaner2 cleaner2 = coalescer.cleaner;
            AtomicLong callCount2 = coalescer.callCounter;
            long count2;
            do {
                count2 = callCount2.get();
                if (count2 == 0L) {
                    Assert.fail(SpeedCoalescer.class.getSimpleName()
                            .concat(" object has already been destroyed"));
                    return;
                }
                if (count2 == Long.MAX_VALUE) {
                    Assert.fail(SpeedCoalescer.class.getSimpleName().concat(" call counter would overflow"));
                    return;
                }
            } while (!callCount2.compareAndSet(count2, count2 + 1L));
            try {
                long handle = coalescer.cloneHandle();
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_speedcoalescer_new_item(handle, status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
            } finally {
                if (callCount2.decrementAndGet() == 0L && cleaner2 != null) {
                    cleaner2.clean();
                }
            }
            resetSeekHold();
            transport.newItem();
            currentQuery = "";
            // The upsell and MoreAction overlays belong to the previous context's page and are
            // closed; other overlays stay.
            if (Intrinsics.areEqual(getCurrentState(), UpsellState.INSTANCE)
                    || Intrinsics.areEqual(getCurrentState(), MoreAction.INSTANCE)) {
                setUiPlaybackState(null);
            }
        }
        // Runs on every call, not only after a context change; requestPage itself skips a request
        // equal to the last one.
        requestPage(elapsedRealtime);
        // The playing context is recorded only once the item is not buffering and both position
        // and duration are known.
        if (item != null && item.status != PlaybackStatus.BUFFERING && model.isKnown() && model.isDurationKnown()) {
            playingContextId = contextId;
        }
        refreshState();
    }

    /**
     * Toggles the native extension view, reports the opposite of the state read before the toggle
     * and refreshes; wasOpen must be read before the native toggle for that report to be right.
     */
    @Override
    public final void onToggleExtension() {
        NpExtensionViewHandle view = this.extensionView;
        boolean wasOpen = view.openTab() != null;
        Cleaner2 cleaner = view.cleaner;
        AtomicLong callCount = view.callCount;
        // In this loop form a count of 0 breaks out to the destroyed-object failure after the
        // loop, while an overflow fails inside it.
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(NpExtensionViewHandle.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                try {
                    long handle = view.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npextensionview_toggle(handle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                NowPlaying item = currentItem;
                EffectRunner effects = this.effects;
                effects.scope.dispatchCallback(new ToggleAction(effects, item, !wasOpen, 2));
                refreshState();
                return;
            }
        }
        Assert.fail(NpExtensionViewHandle.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Derives the video control flags from the overridden state, the switch fields
     * computeVideoState set and the buffering flag.
     */
    public final VideoInfo buildControlState(VideoViewState raw, boolean buffering) {
        VideoViewState state = applyVideoAudioOverride(raw);
        String seekKey = this.seekKey;
        boolean video = state.video;
        boolean controls = state.controls;
        boolean playing = state.canSwitch;
        boolean audioOnly = state.audioMode;
        boolean layoutActive = videoLayoutActive;
        boolean none = false;
        boolean preferVideo;
        // The && binds tighter than ||: preferVideo is true for an active layout with no seek key
        // and no error, or for any buffering video. Example: layout inactive, buffering true,
        // video true gives true; layout active with an error and not buffering gives false.
        if (layoutActive && seekKey == null && !hasError || buffering && video) {
            preferVideo = true;
        } else {
            preferVideo = false;
        }
        // showSwitch needs an active layout plus a seek key, an error or a pending switch.
        boolean showSwitch = layoutActive && (seekKey != null || hasError || pendingSwitch) ? true : none;
        // The seek key is only exposed while the layout is active.
        String key = !layoutActive || seekKey == null ? null : seekKey;
        boolean hidesClock = state.hidesClock;
        return new VideoInfo(video, controls, playing, audioOnly, preferVideo, showSwitch, key, hidesClock, buffering);
    }

    /**
     * Finds the tapped item in the action sheet by id, closes the overlay and launches the item as
     * a tile; the callback receives the tab key, the item that was current at the tap and the
     * item's index.
     */
    @Override
    public final void onActionSheetItem(String id) {
        id.getClass();
        MediaList sheet = actionSheet;
        if (sheet != null) {
            ArrayList items = sheet.items;
            int size = items.size();
            int index = 0;
            int position = 0;
            // A linear search: index ends as the position of the first matching id, or -1 when
            // none matches, which getOrNull turns into null so the method returns without
            // launching.
            while (true) {
                if (position >= size) {
                    index = -1;
                    break;
                }
                Object element = items.get(position);
                position++;
                if (((Item) element).id.equals(id)) {
                    break;
                }
                index++;
            }
            Item item = (Item) CollectionsKt.getOrNull(items, index);
            if (item == null) {
                return;
            }
            String tabKey = lastTabKey;
            NowPlaying current = currentItem;
            // The overlay is cleared before the launch, so the sheet is gone even if the launch
            // fails.
            setUiPlaybackState(null);
            String source = item.source;
            LaunchCallback callback = new LaunchCallback(tabKey, this, current, item, index);
            // A row item launches as a tile of its category: the launch reads its id, title and kind.
            TileLaunchController.launchTile(launchController, new TileItem(item.id, item.title, item.category, item.category, false, false), source, callback, 4);
            return;
        }
    }

    /**
     * Makes the video flag agree with videoMode. VIDEO with a non-video state returns a fixed
     * video state; AUDIO with a video state returns a non-video state carrying the other flags and
     * the fade time from the input; with videoMode null, or when the state already agrees, the
     * input is returned as is.
     */
    public final VideoViewState applyVideoAudioOverride(VideoViewState state) {
        Mode mode = this.videoMode;
        if (mode == Mode.VIDEO && !state.video) {
            return new VideoViewState(true, true, false, false, null, false, false, 0L, true, false, false);
        }
        if (mode == Mode.AUDIO && state.video) {
            boolean playing = state.canSwitch;
            boolean audioOnly = state.audioMode;
            boolean fadeControls = state.press;
            boolean showClock = state.fades;
            long delayMs = state.fadeMs;
            boolean allowSeek = state.mounted;
            boolean hidesClock = state.holdsPage;
            boolean autoHide = state.hidesClock;
            return new VideoViewState(false, true, playing, audioOnly, null, fadeControls, showClock, delayMs,
                    allowSeek, hidesClock, autoHide);
        }
        return state;
    }

    /**
     * Clears the overlay.
     */
    @Override
    public final void retry() {
        setUiPlaybackState(null);
    }

    @Override
    public final void onLeftAction(String value) {
        ActionLambda handler = this.leftActionHandler;
        if (handler != null) {
            handler.invoke(value);
        }
    }

    /**
     * Reports an upsell click only while active and only when the current page has upsell info.
     */
    @Override
    public final void onUpsellClicked() {
        NpsPage page = currentPage;
        if (page != null) {
            UpsellInfo upsell = page.upsell;
            if (upsell != null && active) {
                NowPlaying item = currentItem;
                EffectRunner effects = this.effects;
                effects.getClass();
                effects.scope.dispatchCallback(new UpsellAction(effects, item, upsell, 1));
            }
        }
    }

    /**
     * Handles a seek tap only when the published seek controls are in SEEK mode. The seek hold
     * turns the tap into a target position, the position model is told to hold that target, and
     * tickSeekHold then performs any due seek and schedules the next tick.
     */
    @Override
    public final void onSeekTap(boolean forward) {
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        SeekControls controls = getUiState().seekControls;
        SeekMode mode;
        // Missing controls or a missing mode count as NONE, so the tap is ignored.
        if (controls == null || (mode = controls.seekMode) == null) {
            mode = SeekMode.NONE;
        }
        if (mode != SeekMode.SEEK) {
            return;
        }
        NowPlaying item = currentItem;
        EffectRunner effects = this.effects;
        // Telemetry is sent before any native call, so it is reported even if a handle turns out
        // to be destroyed.
        effects.scope.dispatchCallback(new TransportClickAction(effects, item, false, forward, 2));
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SeekHoldHandle seekHold = getSeekHold();
        long duration = getDurationMs();
        PositionModel model = positionModel;
        // The position is computed at the same elapsedRealtime passed to the tap, so the seek hold
        // and the position model share one instant.
        long position = model.position(elapsedRealtime, duration);
        long durationMs = getDurationMs();
        Cleaner2 cleaner = seekHold.cleaner;
        AtomicLong callCount = seekHold.refCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, count + 1L)) {
                long holdTarget;
                try {
                    long handle = seekHold.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    holdTarget = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_seekhold_tap(handle,
                            forward ? (byte) 1 : (byte) 0, elapsedRealtime, position, durationMs, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                Cleaner2 cleaner2 = model.cleanable;
                AtomicLong callCount2 = model.callCount;
                while (true) {
                    long count2 = callCount2.get();
                    if (count2 == 0L) {
                        break;
                    }
                    if (count2 == Long.MAX_VALUE) {
                        Assert.fail(PositionModel.class.getSimpleName().concat(" call counter would overflow"));
                        return;
                    }
                    if (callCount2.compareAndSet(count2, count2 + 1L)) {
                        try {
                            long handle = model.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            // The target from the tap is held in the position model, so the
                            // displayed position follows the tap before the actual seek is made.
                            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_hold_target(handle,
                                    holdTarget, elapsedRealtime, status);
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            if (callCount2.decrementAndGet() == 0L && cleaner2 != null) {
                                cleaner2.clean();
                            }
                        }
                        tickSeekHold();
                        return;
                    }
                }
                Assert.fail(PositionModel.class.getSimpleName().concat(" object has already been destroyed"));
                return;
            }
        }
        Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Shows an overlay. For the upsell overlay the current speed is first written into the screen
     * state; for the dialog overlay telemetry is sent and, when an item is current, a picker for
     * that item is started.
     */
    @Override
    public final void showOverlay(UiState overlay) {
        if (overlay.equals(UpsellState.INSTANCE)) {
            double speed = currentSpeed();
            MutableStateFlow flow;
            Object value;
            do {
                flow = this.stateFlow;
            } while (!flow.compareAndSet(value = flow.getValue(),
                    NowPlayingScreenState.copy((NowPlayingScreenState) value, null, null, null, false, null, null, speed, null, null, null,
                    null, false, null, null, 32639)));
        }
        // Dialog state is the one overlay setUiPlaybackState does not reset the dialogs for; the
        // explicit reset below starts a fresh picker session.
        setUiPlaybackState(overlay);
        if (overlay.equals(DialogState.INSTANCE)) {
            NowPlaying item = currentItem;
            EffectRunner effects = this.effects;
            effects.scope.dispatchCallback(new TelemetryAction(effects, item, 2));
            NowPlaying dialogItem = currentItem;
            if (dialogItem != null) {
                DialogPresenter dialogs = this.dialogs;
                dialogs.getClass();
                Request2 target = new Request2(dialogItem);
                // The picker model is built from the item's title, provider and artwork with the
                // same hint text in both string slots.
                PickerViewModel model = new PickerViewModel(dialogItem.title, dialogItem.provider, dialogItem.artwork, null,
                        false, false, com.amazon.audiohome.R.string.dp_hint_here,
                        com.amazon.audiohome.R.string.dp_hint_here);
                dialogs.reset();
                dialogs.session = target;
                dialogs.setState(model);
                // The pending job is kept on the presenter so a later reset can cancel it.
                dialogs.pendingJob = CoroutineLauncher.launchCoroutine(dialogs.dispatcher, null, new SuspendingTask(dialogs, target, null, 12), 3);
            }
        }
    }

    /**
     * Reports the drag position as a whole percentage and seeks when the duration is known.
     * Example: fraction 0.25 with a 200000 ms duration records 25 and seeks to 50000 ms; with
     * duration 0 only the telemetry is sent.
     */
    @Override
    public final void onSeekTo(float fraction) {
        long duration = getDurationMs();
        NowPlaying item = currentItem;
        EffectRunner effects = this.effects;
        effects.scrub = new IntText((int) (fraction * 100.0F));
        effects.scope.dispatchCallback(new TelemetryAction(effects, item, 1));
        if (duration > 0L) {
            performSeek((long) (fraction * duration));
        }
    }

    /**
     * Play and pause from this callback count as not coming from a transport button.
     */
    @Override
    public final void onPlayPause() {
        togglePlayPause(false);
    }

    @Override
    public final void onProgressFocused() {
        NowPlaying item = currentItem;
        EffectRunner effects = this.effects;
        effects.scope.dispatchCallback(new TelemetryAction(effects, item, 0));
    }

    /**
     * Ends a seek press. The seek hold returns an optional target and a handled flag: a target is
     * sought, telemetry for the last press direction is sent only when the release was not handled
     * yet produced a target, and the seek-hold ticking is rescheduled. Returns the handled flag,
     * or false when a handle is destroyed.
     */
    @Override
    public final boolean onSeekRelease() {
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SeekHoldHandle seekHold = getSeekHold();
        long position = positionModel.position(elapsedRealtime, getDurationMs());
        long duration = getDurationMs();
        Cleaner2 cleaner = seekHold.cleaner;
        AtomicLong callCount = seekHold.refCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" call counter would overflow"));
                return false;
            }
            if (callCount.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = seekHold.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_seekhold_release(handle,
                            elapsedRealtime, position, duration, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                SeekRelease release = (SeekRelease) SeekReleaseConverter.INSTANCE.liftChecked(value);
                Timestamp target = release.target;
                boolean handled = release.handled;
                if (target != null) {
                    performSeek(target.millis);
                }
                if (!handled && release.target != null) {
                    NowPlaying item = currentItem;
                    boolean forward = seekForward;
                    EffectRunner effects = this.effects;
                    effects.scope.dispatchCallback(new TransportClickAction(effects, item, false, forward, 2));
                }
                tickSeekHold();
                return handled;
            }
        }
        Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" object has already been destroyed"));
        return false;
    }

    /**
     * Reports the alarm action, then maps it to a media-session event: snooze, dismiss, or dismiss
     * with the extra flag true for switching to music. Any other action string sends
     * DispatchFunction 19 instead.
     */
    @Override
    public final void onAlarmAction(String action) {
        NowPlaying item = currentItem;
        EffectRunner effects = this.effects;
        effects.getClass();
        effects.scope.dispatchCallback(new ActionTask(effects, item, action, 0));
        int hashCode = action.hashCode();
        MediaSessionTracker eventBus = this.eventBus;
        // The hashCode checks only pick the candidate; equals confirms the string, so a different
        // action with a colliding hash still reaches the fallback event.
        if (hashCode != 246492188) {
            if (hashCode != 1551823247) {
                if (hashCode == 1830478488 && action.equals("SNOOZE_ALARM")) {
                    eventBus.getClass();
                    eventBus.send(new AlarmEvent(1, "SNOOZE_TYPE", false));
                    return;
                }
            } else if (action.equals("ALARM_TO_MUSIC")) {
                eventBus.getClass();
                eventBus.send(new AlarmEvent(1, "DISMISS_TYPE", true));
                return;
            }
        } else if (action.equals("DISMISS_ALARM")) {
            eventBus.getClass();
            eventBus.send(new AlarmEvent(1, "DISMISS_TYPE", false));
            return;
        }
        eventBus.send(new DispatchFunction(19));
    }

    /**
     * Seeks directly to the given position.
     */
    @Override
    public final void seekTo(long positionMs) {
        performSeek(positionMs);
    }

    /**
     * Passes the selection and whether it was confirmed to the dialog presenter.
     */
    @Override
    public final void onDialogSelection(Set selection, boolean confirmed) {
        dialogs.updateMatching(selection, confirmed);
    }

    /**
     * Stores a video state after the audio or video override, reports the video mode and replaces
     * the recheck timer. Without a recheck time no timer runs; with one, its millis value is
     * passed to a new SpeedCoalescingCoroutine case 0.
     */
    public final void applyVideoState(VideoViewState raw) {
        VideoViewState state = applyVideoAudioOverride(raw);
        videoState = state;
        videoRequested = state.video;
        reportVideoMode();
        Job timer = this.videoTimerJob;
        if (timer != null) {
            timer.cancel(null);
        }
        Timestamp hideAfter = state.recheckAtMs;
        if (hideAfter != null) {
            long delay = hideAfter.millis;
            SpeedCoalescingCoroutine task = new SpeedCoalescingCoroutine(delay, this, null, 0);
            this.videoTimerJob = CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
        }
    }

    /**
     * Reports an upsell impression while active. The tab key is only sent for a loaded overlay,
     * and ready is true only when that overlay's loading flag is exactly FALSE and its title is
     * non-empty; null loading counts as not ready.
     */
    public final void reportUpsellImpression() {
        if (!this.active) {
            return;
        }
        UiState state = getCurrentState();
        boolean loaded = state instanceof LoadedUiState;
        String none = null;
        LoadedUiState loadedState;
        if (loaded) {
            loadedState = (LoadedUiState) state;
        } else {
            loadedState = null;
        }
        NowPlaying item = currentItem;
        String tabKey = loadedState != null ? lastTabKey : none;
        boolean ready = (loadedState != null ? Intrinsics.areEqual(loadedState.loading, Boolean.FALSE) : false)
                && loadedState.title.length() > 0;
        EffectRunner effects = this.effects;
        effects.scope.dispatchCallback(new UpsellImpression(effects, item, tabKey, ready));
    }

    /**
     * Sends rec impressions while active: first a list of RecItems for the expanded group indices,
     * then one report per stored impression record. Indices with no matching group are skipped.
     */
    public final void sendRecImpressions() {
        if (active) {
            // Works on a copy of the set, so changes to expandedRecIndices during dispatch do not
            // affect this iteration.
            Iterable indices = CollectionsKt.toList(expandedRecIndices);
            ArrayList items = new ArrayList<>();
            for (Number number : (Iterable<Number>) indices) {
                RecItem rec = buildRecItem(number.intValue());
                if (rec != null) {
                    items.add(rec);
                }
            }
            EffectRunner effects = this.effects;
            effects.getClass();
            Scope scope = effects.scope;
            scope.dispatchCallback(new ListAction(15, effects, items));
            for (Map.Entry entry : (Set<Map.Entry>) recImpressions.entrySet()) {
                long key = ((Number) entry.getKey()).longValue();
                ImpressionRecord record = (ImpressionRecord) entry.getValue();
                // The group index is kept in the upper 32 bits of the key.
                RecItem rec = buildRecItem((int) (key >> 32));
                if (rec != null) {
                    record.getClass();
                    scope.dispatchCallback(new TripleAction(effects, rec, record, 15));
                }
            }
        }
    }

    /**
     * While active, reports whether video is shown: requested video that is not in audio mode
     * counts as shown; a null video state with video requested also counts as shown.
     */
    public final void reportVideoMode() {
        if (this.active) {
            NowPlaying item = currentItem;
            boolean showingVideo;
            if (videoRequested) {
                VideoViewState state = videoState;
                showingVideo = true;
                if (state != null && state.audioMode) {
                    showingVideo = false;
                }
            } else {
                showingVideo = false;
            }
            EffectRunner effects = this.effects;
            effects.scope.dispatchCallback(new ToggleAction(effects, item, showingVideo, 3));
        }
    }

    /**
     * Resets the seek hold for a new item, then cancels its pending tick so no stale due seek
     * fires.
     */
    public final void resetSeekHold() {
        SeekHoldHandle seekHold = getSeekHold();
        Cleaner2 cleaner = seekHold.cleaner;
        AtomicLong callCount = seekHold.refCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                try {
                    long handle = seekHold.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_seekhold_new_item(handle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                Job job = seekHoldJob;
                if (job != null) {
                    job.cancel(null);
                }
                return;
            }
        }
        Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Returns the current item's duration in milliseconds, or 0 with no item. The merged metadata
     * is read again only when the key of launch time, item and page cloud item differs from the
     * cached one, so repeated calls within one refresh cost one merge.
     */
    public final long getDurationMs() {
        NowPlaying item = currentItem;
        if (item == null) {
            return 0L;
        }
        NpsPage page;
        PositionKey key = new PositionKey(controller.launchedAt.getValue(), item,
                (page = currentPage) != null ? page.cloud : null);
        if (!key.equals(durationKey)) {
            cachedDurationMs = resolveMetadata(item).durationMillis;
            durationKey = key;
        }
        return cachedDurationMs;
    }

    /**
     * Works out whether the screen is switching items and, if so, which layout the native core
     * picks. Example: item A plays, so lastItemKey becomes A and seekKey is cleared; switching is
     * 0, videoMode null. Then item B arrives buffering: lastItemKey stays A, the keys differ,
     * switching is 1, the content kind is UNKNOWN, and videoMode takes the native layout.
     */
    public final void computeVideoState(VideoViewState state, NowPlaying item) {
        PlaybackStatus none = null;
        String itemKey;
        if (item != null) {
            itemKey = CoreBindingsKt.pageKey(item);
        } else {
            itemKey = null;
        }
        PlaybackStatus playerState = item != null ? item.status : null;
        PlaybackStatus playingState = PlaybackStatus.PLAYING;
        boolean pending = true;
        int isPlaying;
        if (playerState == playingState) {
            isPlaying = 1;
        } else {
            isPlaying = 0;
        }
        // lastItemKey moves only to a playing item, or to the first item seen; a buffering new
        // item keeps the old key so the switch stays detectable.
        if (item != null && (isPlaying != 0 || lastItemKey == null)) {
            lastItemKey = itemKey;
            if (isPlaying != 0) {
                seekKey = null;
            }
        }
        int switching;
        if (seekKey == null && (item == null || Intrinsics.areEqual(itemKey, lastItemKey))) {
            switching = 0;
        } else {
            switching = 1;
        }
        // No item and no switch: the video mode and active layout are cleared and nothing else is
        // computed.
        if (item == null && switching == 0) {
            videoMode = null;
            videoLayoutActive = false;
            return;
        }
        // The content kind is only known for a playing item whose key matches; then it follows
        // state.video, otherwise UNKNOWN.
        ContentKind kind = isPlaying != 0 && Intrinsics.areEqual(itemKey, lastItemKey)
                ? state.video ? ContentKind.VIDEO : ContentKind.AUDIO : ContentKind.UNKNOWN;
        boolean requested = this.videoRequested;
        Mode video = Mode.VIDEO;
        Mode requestedMode = requested ? video : Mode.AUDIO;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        ModeEnumConverter modeConverter = ModeEnumConverter.INSTANCE;
        RustBuffer.ByValue value = lib.uniffi_music_and_more_core_fn_func_nps_layout_during_launch(
                modeConverter.lower(requestedMode), (byte) switching, ContentKindConverter.INSTANCE.lower(kind), status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        Mode layoutMode = (Mode) modeConverter.liftChecked(value);
        // The native mode is only kept while switching; the layout counts as active only when that
        // mode is VIDEO.
        videoMode = switching != 0 ? layoutMode : null;
        videoLayoutActive = layoutMode == video && switching != 0;
        hasError = (item != null ? item.status : none) == PlaybackStatus.ERROR;
        // pendingSwitch is true only for a present item whose key differs from lastItemKey while
        // the state is not video.
        pendingSwitch = item == null || Intrinsics.areEqual(itemKey, lastItemKey) || state.video ? false : pending;
    }

    /**
     * Builds the extension tab UI from the page's extension list through the native
     * np_extension_tabs function, caches it by list equality and pushes the resolved tabs into the
     * extension view. A missing page or list is treated as empty.
     */
    public final ImmutableList getExtensionTabs() {
        NpsPage page = currentPage;
        List tabs;
        if (page != null) {
            tabs = page.extensions;
        } else {
            tabs = null;
        }
        if (tabs == null) {
            tabs = CollectionsKt.emptyList();
        }
        ((Boolean) tabsFlagHolder.getValue()).getClass();
        // An equal source list returns the cached tabs and skips both native calls.
        if (tabs.equals(lastTabSource)) {
            return extensionTabs;
        }
        // The source is recorded before the conversion, so a conversion that throws leaves a
        // recorded source with the old tabs.
        lastTabSource = tabs;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        ExtensionListConverter converter = ExtensionListConverter.INSTANCE;
        RustBuffer.ByValue value = lib.uniffi_music_and_more_core_fn_func_np_extension_tabs(converter.lower(tabs), status);
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        CoreBindingsKt.checkCallStatus(errorHandler, status);
        Iterable resolvedTabs = (List) converter.liftChecked(value);
        ArrayList tabUis = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resolvedTabs, 10));
        for (Extension tab : (Iterable<Extension>) resolvedTabs) {
            Lists content = tab.content;
            String title = tab.title;
            String id = tab.id;
            // EntryListValue (lyric lines) becomes a lyrics tab, and ItemListValue (cards) becomes a cards
            // tab with tiles. a Queue becomes a tab with both lists empty. Any other
            // content type is unreachable.
            boolean isLyrics = content instanceof EntryListValue;
            int index = 0;
            TabUi tabUi;
            if (isLyrics) {
                ArrayList lines = ((EntryListValue) content).entries;
                ArrayList lineUis = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
                int size = lines.size();
                while (index < size) {
                    Object element = lines.get(index);
                    index++;
                    LyricLine line = (LyricLine) element;
                    Timestamp start;
                    Timestamp end;
                    // Each lyric line keeps its text and its start and end in milliseconds, each
                    // null when absent.
                    lineUis.add(new LyricUi(line.text, (start = line.startMs) != null ? Long.valueOf(start.millis) : null,
                            (end = line.endMs) != null ? Long.valueOf(end.millis) : null));
                }
                ImmutableList lineList = ExtensionsKt.toPersistentList(lineUis);
                tabUi = new TabUi(id, title, false, lineList, ExtensionsKt.persistentListOf());
            } else if (content instanceof ItemListValue) {
                ArrayList cards = ((ItemListValue) content).values;
                ArrayList tiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
                int size = cards.size();
                while (index < size) {
                    Object element = cards.get(index);
                    index++;
                    Item card = (Item) element;
                    // Card tiles take id, title, image, enabled flag and subtitle; the last flag
                    // is false.
                    tiles.add(new TileUi(card.id, card.title, card.image, card.enabled, card.subtitle, false));
                }
                ImmutableList tileList = ExtensionsKt.toPersistentList(tiles);
                tabUi = new TabUi(id, title, true, ExtensionsKt.persistentListOf(), tileList);
            } else {
                if (!(content instanceof Queue)) {
                    Assert.noWhenBranchMatched();
                    return null;
                }
                PersistentList empty;
                tabUi = new TabUi(id, title, false, empty = ExtensionsKt.persistentListOf(), empty);
            }
            tabUis.add(tabUi);
        }
        // The new list is stored before being pushed to the native view, so the view gets the same
        // resolved tabs the UI shows.
        extensionTabs = ExtensionsKt.toPersistentList(tabUis);
        NpExtensionViewHandle view = this.extensionView;
        Cleaner2 cleaner = view.cleaner;
        AtomicLong callCount = view.callCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(NpExtensionViewHandle.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                try {
                    long handle = view.cloneHandle();
                    UniffiRustCallStatus setStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npextensionview_set_tabs(handle,
                            converter.lower(resolvedTabs), setStatus);
                    CoreBindingsKt.checkCallStatus(errorHandler, setStatus);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return extensionTabs;
            }
        }
        Assert.fail(NpExtensionViewHandle.class.getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /**
     * The merge store handle is created on the first call.
     */
    public final NativeHandle getMergeStore() {
        return (NativeHandle) mergeStoreHolder.getValue();
    }

    /**
     * Skips from this callback count as not coming from a transport button.
     */
    @Override
    public final void onSkip(boolean forward) {
        skip(forward, false);
    }

    /**
     * The overlay state currently published; null when no overlay is shown.
     */
    public final UiState getCurrentState() {
        return ((NowPlayingScreenState) stateFlow.getValue()).uiState;
    }

    @Override
    public final void requestRefresh() {
        // Reports the background-video metric (flag 1) through the dispatcher; the screen refreshes through refreshState.
        SettingsAction action = new SettingsAction(this, 1);
        dispatcher.dispatchCallback(action);
    }

    /**
     * The seek-hold handle is created on the first call.
     */
    public final SeekHoldHandle getSeekHold() {
        return (SeekHoldHandle) seekHoldHolder.getValue();
    }

    /**
     * Pins a rec item: finds the group by index and the item by id, sets the pinner's state only
     * if it is still null, and reports the pin with the section. An unknown group, unknown id or
     * null pinner does nothing.
     */
    @Override
    public final void onRecItemPin(int groupIndex, String id) {
        id.getClass();
        NpsPage page = currentPage;
        if (page != null) {
            List groups = page.belowFold;
            if (groups != null) {
                TrackRecord section = (TrackRecord) CollectionsKt.getOrNull(groups, groupIndex);
                if (section != null) {
                    Iterator iterator = section.arrayList.iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((Item) found).id.equals(id));
                    Item item = (Item) found;
                    if (item == null) {
                        return;
                    }
                    RowTracker pinner = this.pinner;
                    if (pinner == null) {
                        return;
                    }
                    pinner.state.compareAndSet(null, item);
                    EffectRunner effects = this.effects;
                    effects.getClass();
                    effects.scope.dispatchCallback(new ListAction(14, effects, section));
                    return;
                }
            }
        }
    }

    /**
     * The speed coalescer handle is created on the first call.
     */
    public final SpeedCoalescer getSpeedCoalescer() {
        return (SpeedCoalescer) speedHolder.getValue();
    }

    /**
     * Saves the shown media list to its save target. A save already in progress (loading TRUE) is
     * ignored, and null or FALSE proceed. The loading flag is set before the coroutine starts.
     */
    @Override
    public final void loadMoreTab() {
        MediaList sheet = actionSheet;
        if (sheet != null) {
            SaveTarget target = sheet.saveTarget;
            if (target != null) {
                // Only a loaded overlay can start a save; any other overlay, or none, ignores the
                // call.
                UiState state = getCurrentState();
                LoadedUiState loaded;
                if (state instanceof LoadedUiState) {
                    loaded = (LoadedUiState) state;
                } else {
                    loaded = null;
                }
                if (loaded != null) {
                    Boolean loading = loaded.loading;
                    Boolean yes = Boolean.TRUE;
                    if (!Intrinsics.areEqual(loading, yes)) {
                        // Telemetry needs a tab key; without one the save still runs.
                        String tabKey = lastTabKey;
                        if (tabKey != null) {
                            NowPlaying item = currentItem;
                            EffectRunner effects = this.effects;
                            effects.getClass();
                            effects.scope.dispatchCallback(new ActionTask(effects, item, tabKey, 3));
                        }
                        setUiPlaybackState(LoadedUiState.withLoading(loaded, yes));
                        ArcusSyncJob task = new ArcusSyncJob(this, target, null, 1);
                        CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
                        return;
                    }
                }
            }
        }
    }

    /**
     * The NpUiState part of the current screen state.
     */
    public final NpUiState getUiState() {
        return ((NowPlayingScreenState) stateFlow.getValue()).npUi;
    }

    /**
     * Asks the native core whether the upsell counts as shown at the given time; false without a
     * page. A negative time is clamped, so -5 is sent as 0, and null is sent as no timestamp.
     */
    @Override
    public final boolean isUpsellShown(Long atMs) {
        NpsPage page = currentPage;
        if (page != null) {
            Timestamp at;
            if (atMs != null) {
                long value = atMs;
                long clamped = value < 0L ? 0L : value;
                at = new Timestamp(clamped);
            } else {
                at = null;
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            byte shown = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_upsell_shown(
                    RecordConverter2.INSTANCE.lower(page), OptionalTimestampConverter.INSTANCE.lower(at), (byte) 0,
                    (byte) 1, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            if (shown != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns merged metadata for the item: the feed's merge with the page cloud item and merge
     * store when it gives a record, otherwise the native merge function applied to the item
     * itself.
     */
    public final InnerRecord resolveMetadata(NowPlaying item) {
        NowPlayingFeed feed = this.controller.feedHandle;
        NpsPage page = currentPage;
        CloudItem none = null;
        InnerRecord record = feed.merge(page != null ? page.cloud : null, getMergeStore());
        if (record == null) {
            NpsPage current = currentPage;
            CloudItem info = current != null ? current.cloud : none;
            NativeHandle store = getMergeStore();
            item.getClass();
            store.getClass();
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_merge(
                    DetailedRecordConverter3.INSTANCE.lower(item), NullableMediaItemConverter.INSTANCE.lower(info),
                    store.cloneHandle(), status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return (InnerRecord) DocumentConverter2.INSTANCE.liftChecked(value);
        }
        return record;
    }

    /**
     * Opens the queue overlay only when updateQueue reported a queue; updateQueue closes the
     * overlay again if the queue disappears.
     */
    @Override
    public final void onQueueOpen() {
        if (queueAvailable) {
            showOverlay(RetryState.INSTANCE);
        }
    }

    /**
     * Publishes a UI state. Before writing it stores the alarm chips, and while active it reports
     * the open extension, the first rec group when recs are SHOWN and fresh rec impressions when
     * the belowFold list object changed. It then builds the metadata row, the badges from the
     * item's creators and writes them with the context id, speed and videoActive in one
     * compareAndSet.
     */
    public final void publishUiState(NpUiState ui, boolean videoActive) {
        NpUiState updated = NpUiState.copy(ui, !(Boolean) flagFlow.getValue(), false, false, false, null, false, false,
                false, false, false, false, false, 0.0, null, null, -131073, 32767);
        this.effects.alarmChips = updated.alarm;
        boolean active = this.active;
        List badgeList = null;
        if (active) {
            NowPlaying item = currentItem;
            String contextKey = updated.extOpen;
            EffectRunner effects = this.effects;
            effects.scope.dispatchCallback(new ActionTask(effects, contextKey, item));
            if (updated.recsState == RecsVisibility.SHOWN) {
                NpsPage page = currentPage;
                if (page != null) {
                    List groups = page.belowFold;
                    if (groups != null) {
                        TrackRecord first = (TrackRecord) CollectionsKt.firstOrNull(groups);
                        if (first != null) {
                            NowPlaying shownItem = currentItem;
                            effects.scope.dispatchCallback(new TripleAction(first, shownItem, effects, 16));
                        }
                    }
                }
            }
            NpsPage page = currentPage;
            // A reference comparison, so only a new list object triggers impressions again.
            if ((page != null ? page.belowFold : null) != lastRecGroups) {
                lastRecGroups = page != null ? page.belowFold : null;
                sendRecImpressions();
            }
        }
        String contextId = currentContextId;
        double speed = currentSpeed();
        NowPlaying item = currentItem;
        MetaRow metaRow;
        if (item == null) {
            metaRow = null;
        } else {
            // The metadata row uses the same merged record as the rest of the screen and 600 as
            // the image size for its art.
            InnerRecord record = resolveMetadata(item);
            String title = record.title;
            String subtitle = record.subtitle;
            String art = ImageUrls.pick(record.tags, record.imageUrl, 600.0F);
            NowPlaying playing = currentItem;
            NowPlayingFeedController controller = this.controller;
            boolean isPlaying;
            if (playing != null) {
                controller.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                isPlaying = positionModel.showsPlaying(playing, elapsedRealtime);
            } else {
                isPlaying = false;
            }
            controller.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The row's playing flag is what transport.setPlaying returns for the position model's
            // showsPlaying value at this instant.
            boolean playingNow = transport.setPlaying(elapsedRealtime, isPlaying);
            boolean canSkipBack = item.canPrevious;
            boolean canSkipForward = item.canNext;
            boolean hasDuration = getDurationMs() > 0L;
            metaRow = new MetaRow(title, subtitle, art, playingNow, true, canSkipBack, canSkipForward, hasDuration);
        }
        NowPlaying badgeItem = currentItem;
        if (badgeItem != null) {
            badgeList = badgeItem.creators;
        }
        // An item with no creators, or no item, gives an empty badge list.
        ImmutableList badges = ExtensionsKt.toPersistentList(badgeList == null ? CollectionsKt.emptyList() : badgeList);
        MutableStateFlow flow;
        Object current;
        NowPlayingScreenState viewState;
        do {
            flow = this.stateFlow;
            Object value;
            current = value = flow.getValue();
            viewState = (NowPlayingScreenState) value;
        } while (!flow.compareAndSet(current, NowPlayingScreenState.copy(viewState, updated, null, null, false, null, contextId,
                speed, badges, metaRow, null, null, videoActive, null, null, 27742)));
    }

    /**
     * Rates the current item. Telemetry records whether the direction is not DOWN; the transport
     * decides the resulting rating, and only a non-null result notes the rating on the feed, sends
     * the media-session event, refreshes and starts NowPlayingCoroutine case 4.
     */
    @Override
    public final void onRate(ScrollDirection direction) {
        NowPlaying item = currentItem;
        if (item != null) {
            ScrollDirection down = ScrollDirection.DOWN;
            boolean up = true;
            boolean notDown = direction != down;
            EffectRunner effects = this.effects;
            effects.scope.dispatchCallback(new TransportClickAction(effects, item, false, notDown, 1));
            NowPlayingFeedController controller = this.controller;
            controller.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ScrollDirection rated = transport.tapThumb(item, direction, elapsedRealtime);
            if (rated != null) {
                controller.feedHandle.noteRated();
                // The event carries true only for an UP rating.
                boolean ratedUp = rated != ScrollDirection.UP ? false : up;
                MediaSessionTracker eventBus = this.eventBus;
                eventBus.getClass();
                eventBus.send(new MediaSessionAction(3, ratedUp));
                refreshState();
                NowPlayingCoroutine task = new NowPlayingCoroutine(this, null, 4);
                CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
                return;
            }
        }
    }

    /**
     * Sends hold flags to the video chrome when they change. Re-applying the returned state leads
     * to refreshControlState, which calls this method again; the flags then equal controlFlags, so
     * the recursion stops after one round.
     */
    public final void refreshControlFlags() {
        VideoInfo controls = getUiState().video;
        FlagsRecord flags = new FlagsRecord(getCurrentState() != null, false, isScrubbing, controls.preferVideo,
                controls.pendingKey != null);
        if (!flags.equals(controlFlags)) {
            controlFlags = flags;
            if (videoState != null) {
                this.controller.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                applyVideoState(videoChrome.setHolds(flags, elapsedRealtime));
                refreshControlState();
                return;
            }
        }
    }

    /**
     * Shows the hover label for a drag position and updates the scrubbing flag. Example: fraction
     * 0.5 with a 180000 ms duration formats 90000 ms; a null fraction clears the label and ends
     * scrubbing.
     */
    @Override
    public final void onProgressChanged(Float fraction) {
        String label = fraction != null ? DurationFormat.formatDuration((long) (fraction.floatValue() * getDurationMs()))
                : null;
        MutableStateFlow progressFlow;
        Object current;
        long positionMs;
        float position;
        boolean playing;
        boolean buffering;
        String elapsedLabel;
        String remainingLabel;
        String durationLabel;
        boolean live;
        ProgressRecord record;
        do {
            progressFlow = this.progressFlow;
            Object value;
            current = value = progressFlow.getValue();
            ProgressState progressState = (ProgressState) value;
            positionMs = progressState.positionMs;
            position = progressState.fraction;
            playing = progressState.playing;
            buffering = progressState.buffering;
            elapsedLabel = progressState.elapsedLabel;
            remainingLabel = progressState.remainingLabel;
            durationLabel = progressState.durationLabel;
            live = progressState.live;
            record = progressState.record;
            // The getClass calls fail with NullPointerException if the current progress state or
            // one of its labels is null.
            progressState.getClass();
            elapsedLabel.getClass();
            remainingLabel.getClass();
            durationLabel.getClass();
        } while (!progressFlow.compareAndSet(current, new ProgressState(positionMs, position, playing, buffering,
                elapsedLabel, remainingLabel, durationLabel, live, label, fraction, record)));
        isScrubbing = fraction != null;
        refreshControlFlags();
    }

    /**
     * Returns the rec item for a group index, or null when there is no page, no groups or no group
     * at that index. Example: index 2 gives id "recs:2".
     */
    public final RecItem buildRecItem(int groupIndex) {
        NpsPage page = currentPage;
        if (page != null) {
            List groups = page.belowFold;
            if (groups != null) {
                TrackRecord section = (TrackRecord) CollectionsKt.getOrNull(groups, groupIndex);
                if (section != null) {
                    return new RecItem("recs:" + groupIndex, section, groupIndex);
                }
            }
        }
        return null;
    }

    /**
     * Opens a page link tab by its position in the page's links, which matches the indices
     * refreshState gives the tab labels. The overlay shows the link's title at once, and a
     * WorkerContinuation loads the tab.
     */
    @Override
    public final void onTabSelected(int index) {
        NpsPage page = currentPage;
        if (page != null) {
            List links = page.pageLinks;
            if (links != null) {
                PageLink link = (PageLink) CollectionsKt.getOrNull(links, index);
                if (link != null) {
                    String key = link.pageId;
                    NowPlaying item = currentItem;
                    EffectRunner effects = this.effects;
                    effects.getClass();
                    effects.scope.dispatchCallback(new ActionTask(effects, item, key, 5));
                    lastTabKey = key;
                    setUiPlaybackState(new LoadedUiState(link.title, null, false, null));
                    WorkerContinuation task = new WorkerContinuation(this, link, null);
                    CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
                }
            }
        }
    }

    /**
     * Recomputes the video control state from the stored video state and the current buffering
     * status, writes it only when it changed, then updates the hold flags.
     */
    public final void refreshControlState() {
        VideoViewState state = videoState;
        if (state == null) {
            return;
        }
        NowPlaying item = currentItem;
        VideoInfo controls = buildControlState(state, (item != null ? item.status : null) == PlaybackStatus.BUFFERING);
        if (!controls.equals(getUiState().video)) {
            updateUi(NpUiState.copy(getUiState(), false, false, false, false, null, false, false, false, false, false,
                    false, false, 0.0, controls, null, -1, 32703));
        }
        refreshControlFlags();
    }

    /**
     * Reports the shown text with the current item.
     */
    @Override
    public final void onTextShown(String text) {
        NowPlaying item = currentItem;
        EffectRunner effects = this.effects;
        effects.scope.dispatchCallback(new ActionTask(effects, item, text, 1));
    }

    /**
     * Rebuilds the screen from the current item, page and native state. It first refreshes the
     * extension tabs and lyrics tracking; inactive with an item it only ticks timers and logos;
     * active with an item it builds and publishes the full UI; with no item it shows a placeholder
     * or a cleared copy of the previous UI and restarts the idle job.
     */
    public final void refreshState() {
        try {
            StartupToken startupToken = StartupToken.TOKEN;
            tickQueue.getClass();
            // Refreshes the cached tabs and the native view's tab list before the open tab is read
            // below.
            getExtensionTabs();
            NpExtensionViewHandle extensionView = this.extensionView;
            String selectedTab = extensionView.openTab();
            List noItems = CollectionsKt.emptyList();
            int lyricsTabSelected;
            // lyricsTabSelected is 1 only when a tab is selected and a tab with that id in the
            // current page's extensions holds lyric lines (EntryListValue). A missing page, an empty
            // list or a non-lyrics tab with that id all give 0.
            found: {
                notFound: {
                    if (selectedTab != null) {
                        NpsPage page = currentPage;
                        List tabs;
                        if (page != null) {
                            tabs = page.extensions;
                        } else {
                            tabs = null;
                        }
                        if (tabs == null) {
                            tabs = noItems;
                        }
                        if (!tabs.isEmpty()) {
                            Iterator iterator = tabs.iterator();
                            Extension tab;
                            do {
                                if (!iterator.hasNext()) {
                                    break notFound;
                                }
                                tab = (Extension) iterator.next();
                            } while (!tab.id.equals(selectedTab) || !(tab.content instanceof EntryListValue));
                            lyricsTabSelected = 1;
                            break found;
                        }
                    }
                }
                lyricsTabSelected = 0;
            }
            NpsPage page = currentPage;
            LyricsViewedState lyrics;
            if (page != null) {
                lyrics = page.lyricsViewed;
            } else {
                lyrics = null;
            }
            NowPlaying item = currentItem;
            String contextId;
            if (item != null) {
                contextId = item.playbackSourceId;
            } else {
                contextId = null;
            }
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            CoreBindings lyricsTracking = this.lyricsTracking;
            // Reports lyrics shown once per (playback source id, lyrics state) pair, so repeated
            // refreshes while the same lyrics tab stays open make one native lyrics_shown call; a
            // new source id or a new lyrics state starts a new report.
            if (lyricsTabSelected != 0 && lyrics != null && contextId != null) {
                Pair key = new Pair(contextId, lyrics);
                if (!key.equals(lyricsKey)) {
                    lyricsKey = key;
                    LyricsViewedTracker tracker = lyricsTracking.tracker;
                    Cleaner2 cleaner = tracker.cleaner;
                    AtomicLong callCount = tracker.refCount;
                    long count;
                    do {
                        count = callCount.get();
                        if (count == 0L) {
                            Assert.fail(LyricsViewedTracker.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return;
                        }
                        if (count == Long.MAX_VALUE) {
                            Assert.fail(LyricsViewedTracker.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return;
                        }
                    } while (!callCount.compareAndSet(count, count + 1L));
                    RustBuffer.ByValue value;
                    try {
                        long handle = tracker.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib lib = UniffiLib.INSTANCE;
                        // The source id is lowered by hand as UTF-8; with REPORT a malformed
                        // string raises CharacterCodingException, which the outer catch rethrows
                        // unchanged.
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer buffer = encoder.encode(CharBuffer.wrap(contextId));
                        buffer.getClass();
                        RustBufferAllocator companion = RustBuffer.Companion;
                        long length = buffer.limit();
                        companion.getClass();
                        RustBuffer.ByValue lowered = RustBufferAllocator.allocRustBuffer(length);
                        ByteBuffer target = lowered.asByteBuffer();
                        target.getClass();
                        target.put(buffer);
                        value = lib.uniffi_music_and_more_core_fn_method_lyricsviewedtracker_lyrics_shown(handle, lowered,
                                GroupConverter.INSTANCE.lower(lyrics), status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                    } finally {
                        if (callCount.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    LyricsEvent event = (LyricsEvent) OptionalLyricsEventConverter.INSTANCE.liftChecked(value);
                    // lyrics_shown may return no event; only an event launches a ReportTask, on
                    // the lyrics tracking scope rather than appScope.
                    if (event != null) {
                        LyricsReporter reporter = (LyricsReporter) this.lyricsReporterSource.get();
                        CoroutineLauncher.launchCoroutine(lyricsTracking.scope, null, new ReportTask(reporter, event, this, null, 12), 3);
                    }
                }
            } else if (lyricsKey != null) {
                // Leaving the lyrics tab, or losing the page's lyrics state or the source id,
                // clears the key and reports lyrics hidden once for that transition.
                lyricsKey = null;
                LyricsViewedTracker tracker = lyricsTracking.tracker;
                Cleaner2 cleaner = tracker.cleaner;
                AtomicLong callCount = tracker.refCount;
                long count;
                do {
                    count = callCount.get();
                    if (count == 0L) {
                        Assert.fail(LyricsViewedTracker.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.fail(LyricsViewedTracker.class.getSimpleName().concat(" call counter would overflow"));
                        return;
                    }
                } while (!callCount.compareAndSet(count, count + 1L));
                try {
                    long handle = tracker.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_lyricsviewedtracker_lyrics_hidden(handle,
                            status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
            }
            NowPlaying current = currentItem;
            boolean active = this.active;
            ProviderLogosStore logosStore = this.logosStore;
            NowPlayingFeedController controller = this.controller;
            // Inactive with an item: no UI is built; the ticker stops, the empty-return timer is
            // ticked with idle false, idleReason is cleared, and provider logos are still stored
            // when the merge store records a new wordmark.
            if (!active && current != null) {
                Job progressTask = this.progressJob;
                if (progressTask != null) {
                    progressTask.cancel(null);
                }
                controller.getClass();
                tickEmptyReturn(current, false, SystemClock.elapsedRealtime());
                idleReason = null;
                InnerRecord record = resolveMetadata(current);
                if (getMergeStore().rememberWordmark(record.wordmark)) {
                    logosStore.storeProviderLogos(getMergeStore());
                }
            } else {
                // Reached when active, or with no item at all; the placeholder branch at the end
                // also runs while inactive if there is no item.
                controller.getClass();
                NowPlayingFeed feed = controller.feedHandle;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                NpsPage hintPage = currentPage;
                // pageHint (the page's devicePicker) is only taken from pages whose configured
                // flag is set. Otherwise the previous pageHint value is kept.
                if (hintPage != null) {
                    if (!hintPage.configured) {
                        hintPage = null;
                    }
                    if (hintPage != null) {
                        pageHint = hintPage.devicePicker;
                    }
                }
                RecsVisibility recsState = RecsVisibility.NONE;
                if (current != null) {
                    PlaybackStatus playerState = current.status;
                    // An item is present, so the empty-return timer is ticked with idle false and
                    // idleReason cleared before the UI is built.
                    tickEmptyReturn(current, false, elapsedRealtime);
                    idleReason = null;
                    InnerRecord record = resolveMetadata(current);
                    metaHelper.getClass();
                    record.getClass();
                    String artUrl = record.imageUrl;
                    Wordmark logos = record.wordmark;
                    String kind = record.genre;
                    if (getMergeStore().rememberWordmark(logos)) {
                        logosStore.storeProviderLogos(getMergeStore());
                    }
                    long durationMs = record.durationMillis;
                    NpsPage chapterPage = currentPage;
                    // A page with alarm entries counts as having chapters for the progress input.
                    boolean hasChapters = (chapterPage != null ? chapterPage.alarm : null) != null;
                    TransportFacts progressInput = ProgressBuilder.build(positionModel, current, kind, durationMs,
                            elapsedRealtime, hasChapters, 32);
                    NpTransportHandle transport = this.transport;
                    // The transport turns the item and progress input into the seek controls,
                    // buttons, rating and speed used below.
                    SeekControls seekControls = transport.view(current, progressInput, elapsedRealtime);
                    SeekHoldHandle seekHold = getSeekHold();
                    long stepMs = seekControls.stepMs;
                    int seekable = seekControls.seekable ? 1 : 0;
                    Cleaner2 cleaner = seekHold.cleaner;
                    AtomicLong callCount = seekHold.refCount;
                    long count;
                    do {
                        count = callCount.get();
                        if (count == 0L) {
                            Assert.fail(SeekHoldHandle.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return;
                        }
                        if (count == Long.MAX_VALUE) {
                            Assert.fail(SeekHoldHandle.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return;
                        }
                    } while (!callCount.compareAndSet(count, count + 1L));
                    UniffiLib lib;
                    try {
                        long handle = seekHold.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        lib = UniffiLib.INSTANCE;
                        // The seek hold's step follows the current controls on every refresh, so
                        // later presses step by the current amount.
                        lib.uniffi_music_and_more_core_fn_method_seekhold_set_step(handle, stepMs, status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                    } finally {
                        if (callCount.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    NpsPage chapterSource = currentPage;
                    NamedEntries chapters;
                    // Chapters are shown only for a seekable item on a page that has them.
                    if (chapterSource == null || (chapters = chapterSource.alarm) == null || seekable == 0) {
                        chapters = null;
                    }
                    boolean isError;
                    if (playerState == PlaybackStatus.ERROR) {
                        isError = true;
                    } else {
                        isError = false;
                    }
                    String locale = DcpHttpClient.Companion.currentLocaleTag();
                    NowPlaying playing = currentItem;
                    PositionModel model = this.positionModel;
                    boolean isPlaying;
                    if (playing != null) {
                        controller.getClass();
                        isPlaying = model.showsPlaying(playing, SystemClock.elapsedRealtime());
                    } else {
                        isPlaying = false;
                    }
                    controller.getClass();
                    boolean playingNow = transport.setPlaying(SystemClock.elapsedRealtime(), isPlaying);
                    VideoViewState videoViewState = videoChrome.update(current, locale, playingNow, false,
                            elapsedRealtime);
                    // computeVideoState runs before applyVideoState because it sets videoMode,
                    // which the override inside applyVideoState reads.
                    computeVideoState(videoViewState, current);
                    applyVideoState(videoViewState);
                    MetaStrings metaConfig = (MetaStrings) metaConfigSource.get();
                    metaConfig.getClass();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = lib.uniffi_music_and_more_core_fn_func_np_meta_lines(
                            DocumentConverter2.INSTANCE.lower(record), StringPairConverter7.INSTANCE.lower(metaConfig),
                            status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                    MetaLines metaLines = (MetaLines) MetaLinesConverter.INSTANCE.liftChecked(value);
                    boolean noTitle = record.title.length() == 0;
                    String primaryLine = metaLines.primary;
                    String secondaryLine = metaLines.secondary;
                    // In the error state the album detail is blank.
                    String detail = isError ? "" : record.album;
                    String primaryLogo = logos.provider;
                    String secondaryLogo = logos.logo;
                    String tertiaryLogo = logos.key;
                    ArrayList images = record.tags;
                    ArtWant artWant = this.artWant;
                    artWant.getClass();
                    // Large art is picked for a 600 size from the record's tags and image URL.
                    String largeArt = ImageUrls.pick(images, artUrl, 600.0F);
                    boolean isRadio = kind.equals("RADIO");
                    String badge = record.label;
                    NpsPage stationPage = currentPage;
                    CloudItem stationInfo;
                    String stationName;
                    if (stationPage != null && (stationInfo = stationPage.cloud) != null) {
                        stationName = stationInfo.title;
                    } else {
                        stationName = null;
                    }
                    String station = stationName == null ? "" : stationName;
                    // A launch is offered only while active and visible, with no video showing and
                    // no extension tab open.
                    boolean offerLaunch = this.active && visible && !videoViewState.video
                            && extensionView.openTab() == null;
                    boolean isPlayingState = playerState == PlaybackStatus.PLAYING;
                    boolean videoFlag = this.videoFlag;
                    String query = this.currentQuery;
                    NpsPage launchPage = currentPage;
                    CloudItem launchInfo = launchPage != null ? launchPage.cloud : null;
                    // A launch is requested if this context already asked for one
                    // (videoLaunchRequested) or the page itself sets cloudSettled. The native feed
                    // makes the final decision.
                    int launchRequested = !videoLaunchRequested && (launchPage == null || !launchPage.cloudSettled) ? 0
                            : 1;
                    Cleaner2 feedCleaner = feed.cleanable;
                    AtomicLong feedCalls = feed.callCounter;
                    long feedCount;
                    do {
                        feedCount = feedCalls.get();
                        if (feedCount == 0L) {
                            Assert.fail(NowPlayingFeed.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return;
                        }
                        if (feedCount == Long.MAX_VALUE) {
                            Assert.fail(NowPlayingFeed.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return;
                        }
                    } while (!feedCalls.compareAndSet(feedCount, feedCount + 1L));
                    byte launchVideo;
                    try {
                        long handle = feed.cloneHandle();
                        UniffiRustCallStatus launchStatus = new UniffiRustCallStatus();
                        launchVideo = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nowplayingfeed_launch_video(handle,
                                NullableMediaItemConverter.INSTANCE.lower(launchInfo), (byte) launchRequested, launchStatus);
                        CoreBindingsKt.checkCallStatus(errorHandler, launchStatus);
                    } finally {
                        if (feedCalls.decrementAndGet() == 0L && feedCleaner != null) {
                            feedCleaner.clean();
                        }
                    }
                    VideoLaunchInfo launch = new VideoLaunchInfo(station, offerLaunch, isPlayingState, videoFlag, query,
                            launchVideo != 0);
                    // Each chapter becomes a (title, id) pair; no chapters gives an empty list.
                    String chaptersTitle = chapters != null ? chapters.name : null;
                    List chapterRows;
                    if (chapters != null) {
                        ArrayList chapterItems = chapters.entries;
                        int capacity = CollectionsKt.collectionSizeOrDefault(chapterItems, 10);
                        ArrayList rows = new ArrayList<>(capacity);
                        chapterRows = rows;
                        int size = chapterItems.size();
                        int index = 0;
                        while (index < size) {
                            Object element = chapterItems.get(index);
                            index++;
                            StringPair chapter = (StringPair) element;
                            String chapterTitle = chapter.first;
                            String chapterId = chapter.second;
                            rows.add(new Pair(chapterTitle, chapterId));
                        }
                    } else {
                        chapterRows = null;
                    }
                    ImmutableList chapterList = ExtensionsKt.toPersistentList(chapterRows == null ? noItems : chapterRows);
                    // Unsigned comparison: the duration counts only when it is above zero.
                    boolean canSeek = current.canSeek
                            && Long.compare(record.durationMillis ^ 0x8000000000000000L, Long.MIN_VALUE) > 0;
                    boolean hint = pageHint;
                    boolean queueAvailable = this.queueAvailable;
                    NpsPage linksPage = currentPage;
                    Iterable links;
                    if (linksPage != null) {
                        links = linksPage.pageLinks;
                    } else {
                        links = null;
                    }
                    if (links == null) {
                        links = noItems;
                    }
                    // Labels are numbered by position. Example: links A and B give (0, A) and (1,
                    // B), and onTabSelected(1) reads B back from the same list.
                    int linkCount = CollectionsKt.collectionSizeOrDefault(links, 10);
                    ArrayList labels = new ArrayList<>(linkCount);
                    int linkIndex = 0;
                    for (Object link : links) {
                        int nextLink = linkIndex + 1;
                        if (linkIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label = ((PageLink) link).title;
                        labels.add(new PageLinkUi(linkIndex, label));
                        linkIndex = nextLink;
                    }
                    ImmutableList tabLabels = ExtensionsKt.toPersistentList(labels);
                    NpsPage recsPage = currentPage;
                    List recGroups;
                    if (recsPage != null) {
                        recGroups = recsPage.belowFold;
                    } else {
                        recGroups = null;
                    }
                    if (recGroups == null) {
                        recGroups = noItems;
                    }
                    Collection emptyCollection;
                    ImmutableList recRows;
                    // Rec rows are rebuilt only when the belowFold list differs by equals;
                    // otherwise the previous rows are reused.
                    if (recGroups.equals(lastRecSource)) {
                        recRows = this.recRows;
                        emptyCollection = noItems;
                    } else {
                        lastRecSource = recGroups;
                        int groupCount = CollectionsKt.collectionSizeOrDefault(recGroups, 10);
                        ArrayList rows = new ArrayList<>(groupCount);
                        Iterator iterator = recGroups.iterator();
                        int groupIndex = 0;
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            int nextGroup = groupIndex + 1;
                            if (groupIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            TrackRecord section = (TrackRecord) element;
                            String sectionTitle = section.str2;
                            TileShape style = section.trackKind;
                            // Example: group 2 titled Mixes gets the row key "2:Mixes".
                            String rowKey = groupIndex + ":" + sectionTitle;
                            String rowTitle = section.str2;
                            TileShape wide = TileShape.WIDE;
                            boolean isWide = style == wide;
                            Iterable sectionItems = section.arrayList;
                            int itemCount = CollectionsKt.collectionSizeOrDefault(sectionItems, 10);
                            ArrayList tiles = new ArrayList<>(itemCount);
                            TrackRecord emptySection = null;
                            for (Item tileItem : (Iterable<Item>) sectionItems) {
                                Boolean explicit = tileItem.highlighted;
                                Pair cacheKey = new Pair(style, explicit);
                                HashMap cache = this.tileStyleCache;
                                // A cache miss resolves the tile shape against a copy of the
                                // section with no items, built at most once per section.
                                Object cached = cache.get(cacheKey);
                                if (cached == null) {
                                    if (emptySection == null) {
                                        emptySection = new TrackRecord(section.str, section.str2, section.str3, new ArrayList(noItems), section.trackKind,
                                                section.trackDetails);
                                    }
                                    TileShape resolved = CoreBindingsKt.tileShapeOfItem(emptySection, tileItem);
                                    cache.put(cacheKey, resolved);
                                    cached = resolved;
                                }
                                TileShape tileStyle = (TileShape) cached;
                                String tileId = tileItem.id;
                                String tileTitle = tileItem.title;
                                String tileArt;
                                // Wide sections use the item's primary text as the art; others
                                // pick an image for the tile size.
                                if (style == wide) {
                                    tileArt = tileItem.primaryText;
                                } else {
                                    tileArt = ImageUrls.pick(tileItem.tags, tileItem.image, artWant.tile);
                                }
                                boolean playable = tileItem.enabled;
                                tiles.add(new TileUi(tileId, tileTitle, tileArt, playable, "", tileStyle == wide));
                            }
                            ImmutableList tileList = ExtensionsKt.toPersistentList(tiles);
                            rows.add(new RecRowUi(rowKey, rowTitle, isWide, tileList));
                            groupIndex = nextGroup;
                        }
                        emptyCollection = noItems;
                        recRows = ExtensionsKt.toPersistentList(rows);
                        this.recRows = recRows;
                    }
                    NpsPage shownPage = currentPage;
                    Collection shownGroups;
                    if (shownPage != null) {
                        shownGroups = shownPage.belowFold;
                    } else {
                        shownGroups = null;
                    }
                    // Recs are SHOWN for a non-seekable item with below-fold groups; otherwise the
                    // native core decides between WAITING and NONE.
                    if (!(shownGroups == null ? emptyCollection : shownGroups).isEmpty() && seekable == 0) {
                        recsState = RecsVisibility.SHOWN;
                    } else {
                        NpsPage recsSource = currentPage;
                        NowPlaying recsItem = currentItem;
                        // An item counts as having a context when its playback source id is
                        // non-empty.
                        int hasContext = recsItem != null && recsItem.playbackSourceId.length() > 0 ? 1 : 0;
                        UniffiRustCallStatus recsStatus = new UniffiRustCallStatus();
                        byte recsShown = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_recs_shown(
                                NullableRecordConverter4.INSTANCE.lower(recsSource), (byte) seekable, (byte) hasContext,
                                recsStatus);
                        CoreBindingsKt.checkCallStatus(errorHandler, recsStatus);
                        if (recsShown != 0) {
                            recsState = RecsVisibility.WAITING;
                        }
                    }
                    VideoInfo controlState = buildControlState(videoViewState, playerState == PlaybackStatus.BUFFERING);
                    NpsPage upsellPage = currentPage;
                    UpsellInfo upsell;
                    String upsellLabel;
                    // An upsell with an empty title shows no label.
                    if (upsellPage == null || (upsell = upsellPage.upsell) == null
                            || (upsellLabel = upsell.title).length() <= 0) {
                        upsellLabel = null;
                    }
                    boolean loading = pageLoading;
                    // Normally the list cached at the top of this method, since the page's
                    // extension list is unchanged.
                    Collection tabList = getExtensionTabs();
                    Cleaner2 viewCleaner = extensionView.cleaner;
                    AtomicLong viewCalls = extensionView.callCount;
                    long viewCount;
                    do {
                        viewCount = viewCalls.get();
                        if (viewCount == 0L) {
                            Assert.fail(NpExtensionViewHandle.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return;
                        }
                        if (viewCount == Long.MAX_VALUE) {
                            Assert.fail(NpExtensionViewHandle.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return;
                        }
                    } while (!viewCalls.compareAndSet(viewCount, viewCount + 1L));
                    byte toggleShown;
                    try {
                        long handle = extensionView.cloneHandle();
                        UniffiRustCallStatus toggleStatus = new UniffiRustCallStatus();
                        toggleShown = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npextensionview_toggle_shown(handle,
                                toggleStatus);
                        CoreBindingsKt.checkCallStatus(errorHandler, toggleStatus);
                    } finally {
                        if (viewCalls.decrementAndGet() == 0L && viewCleaner != null) {
                            viewCleaner.clean();
                        }
                    }
                    // The toggle is shown only when the native view allows it and there is at
                    // least one tab.
                    boolean showToggle = toggleShown != 0 && !tabList.isEmpty();
                    boolean allCards;
                    // allCards is true only for a non-empty tab list in which every tab is a cards
                    // tab. Example: [cards, cards] gives true, [cards, lyrics] false, no tabs
                    // false.
                    checked: {
                        if (!this.extensionTabs.isEmpty()) {
                            ImmutableList tabs = this.extensionTabs;
                            anyOther: {
                                if (tabs == null || !tabs.isEmpty()) {
                                    Iterator iterator = tabs.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break anyOther;
                                        }
                                    } while (((TabUi) iterator.next()).isCards);
                                    allCards = false;
                                    break checked;
                                }
                            }
                            allCards = true;
                        } else {
                            allCards = false;
                        }
                    }
                    TabUi firstTab = (TabUi) CollectionsKt.firstOrNull(this.extensionTabs);
                    String firstTabTitle = firstTab != null ? firstTab.title : null;
                    ImmutableList extensionTabs = this.extensionTabs;
                    String selected = extensionView.openTab();
                    boolean atLiveEdge = model.isSkipping(current, elapsedRealtime);
                    UniffiRustCallStatus gridStatus = new UniffiRustCallStatus();
                    // Grid progress is computed natively from the seek controls and the same
                    // progress input.
                    RustBuffer.ByValue gridValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_progress(
                            PlayerStateConverter.INSTANCE.lower(seekControls),
                            SettingsConverter2.INSTANCE.lower(progressInput), gridStatus);
                    CoreBindingsKt.checkCallStatus(errorHandler, gridStatus);
                    GridProgress gridProgress = (GridProgress) GridProgressConverter.INSTANCE.liftChecked(gridValue);
                    NpUiState ui = new NpUiState(upsellLabel, loading, false, noTitle, primaryLine, secondaryLine, detail,
                            isError, primaryLogo, secondaryLogo, tertiaryLogo, largeArt, isRadio, badge, artUrl, launch,
                            chaptersTitle, chapterList, atLiveEdge, canSeek, hint, queueAvailable, tabLabels, recRows,
                            recsState, controlState, showToggle, allCards, firstTabTitle, extensionTabs, selected, kind,
                            gridProgress, -1074659328, 4097);
                    ButtonStates buttons = seekControls.buttons;
                    boolean pauseVisible = buttons.pauseVisible;
                    boolean stopVisible = buttons.stopVisible;
                    ScrollDirection rating = seekControls.rating;
                    boolean hasRating = rating != null;
                    ScrollDirection ratingValue = rating == null ? ScrollDirection.NONE : rating;
                    boolean canPlay = seekControls.canPlay;
                    boolean rewindVisible = seekControls.rewind.visible;
                    boolean fastForwardVisible = seekControls.fastForward.visible;
                    boolean backEnabled = seekControls.back.enabled;
                    boolean forwardEnabled = seekControls.forward.enabled;
                    Double speed = seekControls.speed;
                    boolean hasSpeed = speed != null;
                    double speedValue = speed != null ? speed.doubleValue() : 1.0;
                    // Button visibility, rating, skip states, shuffle and speed come from the seek
                    // controls; a missing speed is shown as 1.0 with hasSpeed false. videoActive
                    // is true for a video state or one that can switch.
                    publishUiState(NpUiState.copy(ui, false, pauseVisible, stopVisible, hasRating, ratingValue, canPlay,
                            rewindVisible, fastForwardVisible, backEnabled, forwardEnabled, hasSpeed,
                            seekControls.canShuffle, speedValue, null, seekControls, 1074790399, 28670),
                            videoViewState.video || videoViewState.canSwitch);
                    // The hold flags and the progress ticker follow the newly published state.
                    refreshControlFlags();
                    restartProgressTicker();
                    return;
                }
                // No item: the ticker stops and the video state is computed for no item, which
                // clears any switch.
                Job progressTask = this.progressJob;
                if (progressTask != null) {
                    progressTask.cancel(null);
                }
                String locale = DcpHttpClient.Companion.currentLocaleTag();
                long computedAt = SystemClock.elapsedRealtime();
                VideoViewState videoViewState = videoChrome.update(null, locale, false, false, computedAt);
                computeVideoState(videoViewState, null);
                applyVideoState(videoViewState);
                MutableStateFlow flow = this.stateFlow;
                NpUiState previous = ((NowPlayingScreenState) flow.getValue()).npUi;
                int showPlaceholder;
                // The placeholder is shown when the previous UI was already empty or the feed's
                // launch check returns true; otherwise the previous UI stays with its controls
                // cleared.
                if (!previous.empty && !feed.launch(SystemClock.elapsedRealtime())) {
                    showPlaceholder = 0;
                } else {
                    showPlaceholder = 1;
                }
                NpUiState ui;
                if (showPlaceholder != 0) {
                    boolean hint = pageHint;
                    ui = new NpUiState(null, false, true, false, null, null, null, false, null, null, null, null, false,
                            null, null, null, null, null, false, false, hint, false, null, null, recsState, null, false,
                            false, null, null, null, null, null, -5, 32733);
                } else {
                    // Keeps the previous controls but rebuilds their ButtonStates with the second
                    // flag false; no previous controls stay null.
                    SeekControls controls = previous.seekControls;
                    SeekControls cleared;
                    if (controls != null) {
                        ButtonStates buttons = controls.buttons;
                        boolean playVisible = buttons.playVisible;
                        boolean stopVisible = buttons.stopVisible;
                        boolean nextVisible = buttons.nextVisible;
                        boolean previousVisible = buttons.previousVisible;
                        ButtonStates clearedButtons = new ButtonStates(playVisible, false, stopVisible, nextVisible,
                                previousVisible);
                        boolean seekable = controls.seekable;
                        boolean canPlay = controls.canPlay;
                        boolean canShuffle = controls.canShuffle;
                        boolean canRepeat = controls.canRepeat;
                        PlaybackOptions seekInfo = controls.seekInfo;
                        SkipButtonState back = controls.back;
                        SkipButtonState forward = controls.forward;
                        SeekMode seekMode = controls.seekMode;
                        long stepMs = controls.stepMs;
                        ToggleState rewind = controls.rewind;
                        ToggleState fastForward = controls.fastForward;
                        ScrollDirection rating = controls.rating;
                        Double speed = controls.speed;
                        seekInfo.getClass();
                        back.getClass();
                        forward.getClass();
                        seekMode.getClass();
                        rewind.getClass();
                        fastForward.getClass();
                        cleared = new SeekControls(seekable, canPlay, canShuffle, canRepeat, seekInfo, clearedButtons,
                                back, forward, seekMode, stepMs, rewind, fastForward, rating, speed);
                    } else {
                        cleared = null;
                    }
                    ui = NpUiState.copy(previous, false, false, false, false, null, false, false, false, false, false,
                            false, false, 0.0, null, cleared, -1048577, 28671);
                }
                publishUiState(ui, ((NowPlayingScreenState) flow.getValue()).videoActive);
                // Records the first time the placeholder appears, only while the empty-return
                // timer has not shown yet.
                if (showPlaceholder != 0 && emptyShownAt == null && !emptyReturnTimer.hasShown()) {
                    emptyShownAt = SystemClock.elapsedRealtime();
                }
                MutableStateFlow progressFlow;
                Object currentProgress;
                String hoverLabel;
                // The progress bar is reset to zero while the hover label is kept.
                do {
                    progressFlow = this.progressFlow;
                    Object value;
                    currentProgress = value = progressFlow.getValue();
                    hoverLabel = ((ProgressState) value).hoverLabel;
                } while (!progressFlow.compareAndSet(currentProgress, new ProgressState(0L, 0.0F, false, false, null,
                        null, null, false, hoverLabel, null, null, 1783)));
                long idleCheckAt = SystemClock.elapsedRealtime();
                // The timer is ticked with the feed's idle state; expiry records the idle reason.
                if (tickEmptyReturn(currentItem, feed.isIdle(idleCheckAt), idleCheckAt)) {
                    idleReason = "the queue ended (NPS-IDL-01)";
                }
                Job idleTask = this.idleJob;
                if (idleTask != null) {
                    idleTask.cancel(null);
                }
                // The idle job is restarted on each placeholder refresh, cancelling the previous
                // one.
                NowPlayingCoroutine task = new NowPlayingCoroutine(this, null, 5);
                this.idleJob = CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, checked ones included, unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports the upsell as shown only while active and when the page has upsell info.
     */
    @Override
    public final void onUpsellShown() {
        if (active) {
            NpsPage page = currentPage;
            if ((page != null ? page.upsell : null) != null) {
                NowPlaying item = currentItem;
                EffectRunner effects = this.effects;
                effects.scope.dispatchCallback(new TelemetryAction(effects, item, 4));
            }
        }
    }

    /**
     * An equal query is ignored; a new one dispatches SettingsAction case 0 and refreshes.
     */
    @Override
    public final void setQuery(String currentQuery) {
        if (currentQuery.equals(this.currentQuery)) {
            return;
        }
        this.currentQuery = currentQuery;
        SettingsAction action = new SettingsAction(this, 0);
        dispatcher.dispatchCallback(action);
        refreshState();
    }

    /**
     * Asks the feed for the page request of the current item. A null request, or one equal to the
     * last, does nothing; a new one cancels the running request and launches a
     * PageRequestCoroutine for it.
     */
    public final void requestPage(long elapsedRealtime) {
        NowPlaying item = currentItem;
        if (item != null) {
            NowPlayingFeed feed = controller.feedHandle;
            Cleaner2 cleaner = feed.cleanable;
            AtomicLong callCount = feed.callCounter;
            long count;
            do {
                count = callCount.get();
                if (count == 0L) {
                    Assert.fail(NowPlayingFeed.class.getSimpleName()
                            .concat(" object has already been destroyed"));
                    return;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.fail(NowPlayingFeed.class.getSimpleName().concat(" call counter would overflow"));
                    return;
                }
            } while (!callCount.compareAndSet(count, 1L + count));
            RustBuffer.ByValue value;
            try {
                long handle = feed.cloneHandle();
                CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nowplayingfeed_page_request(handle,
                        DetailedRecordConverter3.INSTANCE.lower(item), elapsedRealtime, status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
            } finally {
                if (callCount.decrementAndGet() == 0L && cleaner != null) {
                    cleaner.clean();
                }
            }
            PageRequest request = (PageRequest) HandleConverter.INSTANCE.liftChecked(value);
            if (request != null && !request.equals(lastPageRequest)) {
                lastPageRequest = request;
                Job job = pageRequestJob;
                if (job != null) {
                    job.cancel(null);
                }
                PageRequestCoroutine task = new PageRequestCoroutine(item, this, request, null);
                pageRequestJob = CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
                return;
            }
        }
    }

    /**
     * Tells the native extension view to show the player, then refreshes.
     */
    @Override
    public final void onShowPlayer() {
        NpExtensionViewHandle view = this.extensionView;
        Cleaner2 cleaner = view.cleaner;
        AtomicLong callCount = view.callCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(NpExtensionViewHandle.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                try {
                    long handle = view.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npextensionview_show_player(handle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                refreshState();
                return;
            }
        }
        Assert.fail(NpExtensionViewHandle.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Cancels any pending speed flush and asks the coalescer how long to wait; only a returned
     * wait launches SpeedCoalescingCoroutine case 1 with it.
     */
    public final void scheduleSpeedFlush() {
        Job job = speedJob;
        if (job != null) {
            job.cancel(null);
        }
        SpeedCoalescer coalescer = getSpeedCoalescer();
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Cleaner2 cleaner = coalescer.cleaner;
        AtomicLong callCount = coalescer.callCounter;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(SpeedCoalescer.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = coalescer.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_speedcoalescer_wait_ms(handle,
                            elapsedRealtime, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                Timestamp wait = (Timestamp) OptionalTimestampConverter.INSTANCE.liftChecked(value);
                if (wait != null) {
                    long delay = wait.millis;
                    SpeedCoalescingCoroutine task = new SpeedCoalescingCoroutine(delay, this, null, 1);
                    speedJob = CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
                }
                return;
            }
        }
        Assert.fail(SpeedCoalescer.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Flips audio mode: telemetry records the audio flag before the change, and the chrome is
     * asked for the opposite. Example: audioMode true sends 0, false sends 1. The state it returns
     * is applied and the screen refreshed.
     */
    @Override
    public final void onToggleAudioMode() {
        VideoViewState state = videoState;
        if (state == null) {
            return;
        }
        int audioOnly = state.audioMode ? 1 : 0;
        NowPlaying item = currentItem;
        EffectRunner effects = this.effects;
        effects.scope.dispatchCallback(new ToggleAction(effects, item, audioOnly != 0, 1));
        int requested = audioOnly ^ 1;
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        VideoChrome chrome = videoChrome;
        Cleaner2 cleaner = chrome.cleaner;
        AtomicLong callCount = chrome.callCounter;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(VideoChrome.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = chrome.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_videochrome_set_audio_mode(handle,
                            (byte) requested, elapsedRealtime, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                applyVideoState((VideoViewState) CameraStateConverter.INSTANCE.liftChecked(value));
                refreshState();
                return;
            }
        }
        Assert.fail(VideoChrome.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Seeks the position model to the target, sends a time event with the same position to the
     * media session, and restarts the progress ticker from the new position.
     */
    public final void performSeek(long positionMs) {
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        PositionModel model = positionModel;
        Cleaner2 cleaner = model.cleanable;
        AtomicLong callCount = model.callCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(PositionModel.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                try {
                    long handle = model.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_seek(handle, positionMs,
                            elapsedRealtime, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                MediaSessionTracker eventBus = this.eventBus;
                eventBus.getClass();
                eventBus.send(new TimeEvent(1, positionMs));
                restartProgressTicker();
                return;
            }
        }
        Assert.fail(PositionModel.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Toggles shuffle through the transport and reports the result to telemetry and the media
     * session; no item does nothing.
     */
    @Override
    public final void onShuffleTap() {
        NowPlaying item = currentItem;
        if (item == null) {
            return;
        }
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean shuffled = transport.tapShuffle(item, elapsedRealtime);
        EffectRunner effects = this.effects;
        effects.scope.dispatchCallback(new ToggleAction(effects, item, shuffled, 4));
        MediaSessionTracker eventBus = this.eventBus;
        eventBus.getClass();
        eventBus.send(new MediaSessionAction(4, shuffled));
        refreshState();
    }

    /**
     * Takes the held time from the empty-return timer; only a returned value is dispatched as a
     * HeldTimeAction.
     */
    public final void flushHeldTime() {
        EmptyReturnTimer timer = emptyReturnTimer;
        Cleaner2 cleaner = timer.cleaner;
        AtomicLong callCount = timer.callCounter;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(EmptyReturnTimer.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = timer.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_emptyreturntimer_take_held_ms(handle,
                            status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                Timestamp held = (Timestamp) OptionalTimestampConverter.INSTANCE.liftChecked(value);
                if (held != null) {
                    long heldMs = held.millis;
                    HeldTimeAction action = new HeldTimeAction(this, heldMs, 3);
                    dispatcher.dispatchCallback(action);
                }
                return;
            }
        }
        Assert.fail(EmptyReturnTimer.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Ordinal 0 skips back, 2 toggles play and pause, 4 skips forward, each marked as coming from
     * a button; other ordinals are ignored.
     */
    @Override
    public final void onTransportButton(TransportButton button) {
        int ordinal = button.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 4) {
                    return;
                }
                skip(true, true);
                return;
            }
            togglePlayPause(true);
            return;
        }
        skip(false, true);
    }

    /**
     * A real change is recorded; hiding reports telemetry. While active, showing opens the
     * empty-return timer and hiding closes it and flushes the held time, then the screen
     * refreshes; while inactive only the flag changes.
     */
    public final void setVisible(boolean visible) {
        if (visible != this.visible) {
            this.visible = visible;
            if (!visible) {
                NowPlaying item = currentItem;
                EffectRunner effects = this.effects;
                effects.scope.dispatchCallback(new ActionTask(effects, item, null, 1));
            }
            if (active) {
                EmptyReturnTimer timer = emptyReturnTimer;
                if (visible) {
                    timer.open();
                } else {
                    this.controller.getClass();
                    timer.closeTimer(SystemClock.elapsedRealtime());
                    flushHeldTime();
                }
                refreshState();
                return;
            }
        }
    }

    /**
     * Toggles repeat through the transport for the current item and reports the result to
     * telemetry and the media session; no item does nothing.
     */
    @Override
    public final void onRepeatTap() {
        NowPlaying item = currentItem;
        if (item == null) {
            return;
        }
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        NpTransportHandle transport = this.transport;
        Cleaner2 cleaner = transport.cleaner;
        AtomicLong callCount = transport.callCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(NpTransportHandle.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                byte repeatResult;
                try {
                    long handle = transport.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    repeatResult = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_tap_repeat(handle,
                            DetailedRecordConverter3.INSTANCE.lower(item), elapsedRealtime, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                boolean repeatOn;
                if (repeatResult != 0) {
                    repeatOn = true;
                } else {
                    repeatOn = false;
                }
                EffectRunner effects = this.effects;
                effects.scope.dispatchCallback(new ToggleAction(effects, item, repeatOn, 0));
                MediaSessionTracker eventBus = this.eventBus;
                eventBus.getClass();
                eventBus.send(new MediaSessionAction(5, repeatOn));
                refreshState();
                return;
            }
        }
        Assert.fail(NpTransportHandle.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Sets or clears the overlay; any overlay other than the dialog resets the picker first. The
     * hold flags and upsell impression are updated after the write because both read the new
     * overlay.
     */
    public final void setUiPlaybackState(UiState uiState) {
        if (!Intrinsics.areEqual(uiState, DialogState.INSTANCE)) {
            dialogs.reset();
        }
        MutableStateFlow flow;
        Object value;
        do {
            flow = this.stateFlow;
        } while (!flow.compareAndSet(value = flow.getValue(),
                NowPlayingScreenState.copy((NowPlayingScreenState) value, null, uiState, null, false, null, null, 0.0, null, null, null, null,
                false, null, null, 32765)));
        refreshControlFlags();
        reportUpsellImpression();
    }

    /**
     * Cancels the seek hold without seeking and stops its pending tick; the log line only appears
     * when the native side had a hold to cancel.
     */
    @Override
    public final void cancelSeekHold() {
        SeekHoldHandle seekHold = getSeekHold();
        Cleaner2 cleaner = seekHold.cleaner;
        AtomicLong callCount = seekHold.refCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                byte cancelled;
                try {
                    long handle = seekHold.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    cancelled = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_seekhold_cancel(handle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                if (cancelled != 0) {
                    Log.i("NowPlaying", "seek-hold: cancelled, no seek");
                }
                Job job = seekHoldJob;
                if (job != null) {
                    job.cancel(null);
                }
                return;
            }
        }
        Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Replaces the NpUiState part of the screen state.
     */
    public final void updateUi(NpUiState ui) {
        MutableStateFlow flow;
        Object value;
        do {
            flow = this.stateFlow;
        } while (!flow.compareAndSet(value = flow.getValue(),
                NowPlayingScreenState.copy((NowPlayingScreenState) value, ui, null, null, false, null, null, 0.0, null, null, null, null, false,
                null, null, 32766)));
    }

    /**
     * Chooses a playback speed. The transport decides with the shown base rate (1.0 without an
     * item); only an accepted speed is passed to the position model, refreshed, tapped into the
     * coalescer and scheduled for flushing. A rejected speed returns with no further change.
     */
    @Override
    public final void onSpeedChosen(double speed) {
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        NowPlaying item = currentItem;
        PositionModel model = positionModel;
        double baseRate = item != null ? model.shownSpeed(item.playbackSpeed) : 1.0;
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        NpTransportHandle transport = this.transport;
        Cleaner2 cleaner = transport.cleaner;
        AtomicLong callCount = transport.callCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(NpTransportHandle.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, count + 1L)) {
                byte accepted;
                try {
                    long handle = transport.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    accepted = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_choose_speed(handle,
                            speed, baseRate, elapsedRealtime, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                if (accepted != 0) {
                    long chosenAt = SystemClock.elapsedRealtime();
                    Cleaner2 cleaner2 = model.cleanable;
                    AtomicLong callCount2 = model.callCount;
                    while (true) {
                        long count2 = callCount2.get();
                        if (count2 == 0L) {
                            break;
                        }
                        if (count2 == Long.MAX_VALUE) {
                            Assert.fail(PositionModel.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return;
                        }
                        if (callCount2.compareAndSet(count2, count2 + 1L)) {
                            try {
                                long handle = model.cloneHandle();
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_choose_speed(handle,
                                        speed, chosenAt, status);
                                CoreBindingsKt.checkCallStatus(errorHandler, status);
                            } finally {
                                if (callCount2.decrementAndGet() == 0L && cleaner2 != null) {
                                    cleaner2.clean();
                                }
                            }
                            // Refreshes after the position model change and before the coalescer
                            // tap, so the screen shows the new speed at once.
                            refreshState();
                            SpeedCoalescer coalescer = getSpeedCoalescer();
                            long tappedAt = SystemClock.elapsedRealtime();
                            Cleaner2 cleaner3 = coalescer.cleaner;
                            AtomicLong callCount3 = coalescer.callCounter;
                            while (true) {
                                long count3 = callCount3.get();
                                if (count3 == 0L) {
                                    break;
                                }
                                if (count3 == Long.MAX_VALUE) {
                                    Assert.fail(SpeedCoalescer.class.getSimpleName()
                                            .concat(" call counter would overflow"));
                                    return;
                                }
                                if (callCount3.compareAndSet(count3, count3 + 1L)) {
                                    try {
                                        long handle = coalescer.cloneHandle();
                                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                                        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_speedcoalescer_tap(handle,
                                                speed, tappedAt, status);
                                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                                    } finally {
                                        if (callCount3.decrementAndGet() == 0L && cleaner3 != null) {
                                            cleaner3.clean();
                                        }
                                    }
                                    scheduleSpeedFlush();
                                    return;
                                }
                            }
                            Assert.fail(SpeedCoalescer.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return;
                        }
                    }
                    Assert.fail(PositionModel.class.getSimpleName()
                            .concat(" object has already been destroyed"));
                    return;
                }
                return;
            }
        }
        Assert.fail(NpTransportHandle.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Changes only on a real switch. Going active opens the timer if visible and refreshes; going
     * inactive closes the timer, flushes held time, reports telemetry, clears impression state,
     * cancels the seek hold and stops the progress ticker.
     */
    public final void setActive(boolean active) {
        if (active != this.active) {
            this.active = active;
            EmptyReturnTimer timer = emptyReturnTimer;
            if (active) {
                if (visible) {
                    timer.open();
                }
                refreshState();
                return;
            }
            this.controller.getClass();
            timer.closeTimer(SystemClock.elapsedRealtime());
            flushHeldTime();
            NowPlaying item = currentItem;
            EffectRunner effects = this.effects;
            effects.scope.dispatchCallback(new TelemetryAction(effects, item, 3));
            expandedRecIndices.clear();
            recImpressions.clear();
            cancelSeekHold();
            Job progressTask = this.progressJob;
            if (progressTask != null) {
                progressTask.cancel(null);
            }
        }
    }

    /**
     * Launches a rec item by group index and item id; an unknown group or id, or a disabled item,
     * does nothing. The callback gets the section, group index, item and its index.
     */
    @Override
    public final void onRecItemClicked(int groupIndex, String id) {
        id.getClass();
        NpsPage page = currentPage;
        if (page != null) {
            List groups = page.belowFold;
            if (groups != null) {
                TrackRecord section = (TrackRecord) CollectionsKt.getOrNull(groups, groupIndex);
                if (section != null) {
                    List items = section.arrayList;
                    Iterator iterator = items.iterator();
                    int itemIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            itemIndex = -1;
                            break;
                        }
                        if (((Item) iterator.next()).id.equals(id)) {
                            break;
                        }
                        itemIndex++;
                    }
                    Item item = (Item) CollectionsKt.getOrNull(items, itemIndex);
                    if (item == null || !item.enabled) {
                        return;
                    }
                    RecLaunchCallback callback = new RecLaunchCallback(this, section, groupIndex, item, itemIndex);
                    TileLaunchController.launchTile(this.launchController, new TileItem(item.id, item.title, item.category, item.category, false, false), null, callback, 4);
                    return;
                }
            }
        }
    }

    /**
     * Replaces the lyrics part of the screen state.
     */
    public final void setLyricsState(Identifiable lyricsState) {
        MutableStateFlow flow;
        Object value;
        do {
            flow = this.stateFlow;
        } while (!flow.compareAndSet(value = flow.getValue(),
                NowPlayingScreenState.copy((NowPlayingScreenState) value, null, null, null, false, null, null, 0.0, null, null, null, null,
                false, lyricsState, null, 24575)));
    }

    /**
     * Selects an extension tab: telemetry only when the tab differs from the open one, then native
     * select, then the picked tab is taken from the view and passed to onTabPicked if present, and
     * the screen refreshes.
     */
    @Override
    public final void onExtensionTabSelected(String tabId) {
        try {
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            NpExtensionViewHandle view = this.extensionView;
            String selected = view.openTab();
            AtomicLong callCount = view.callCount;
            Cleaner2 cleaner = view.cleaner;
            if (!tabId.equals(selected)) {
                NowPlaying item = currentItem;
                EffectRunner effects = this.effects;
                effects.getClass();
                effects.scope.dispatchCallback(new ActionTask(effects, item, tabId, 4));
            }
            while (true) {
                long count = callCount.get();
                if (count == 0L) {
                    break;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.fail(NpExtensionViewHandle.class.getSimpleName().concat(" call counter would overflow"));
                    return;
                }
                if (callCount.compareAndSet(count, count + 1L)) {
                    try {
                        long handle = view.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib lib = UniffiLib.INSTANCE;
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        // The tab id is lowered by hand as UTF-8; malformed input raises an
                        // exception that the outer catch rethrows unchanged.
                        ByteBuffer buffer = encoder.encode(CharBuffer.wrap(tabId));
                        buffer.getClass();
                        RustBufferAllocator companion = RustBuffer.Companion;
                        long length = buffer.limit();
                        companion.getClass();
                        RustBuffer.ByValue value = RustBufferAllocator.allocRustBuffer(length);
                        ByteBuffer target = value.asByteBuffer();
                        target.getClass();
                        target.put(buffer);
                        lib.uniffi_music_and_more_core_fn_method_npextensionview_select(handle, value, status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                    } finally {
                        if (callCount.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    while (true) {
                        long count2 = callCount.get();
                        if (count2 == 0L) {
                            break;
                        }
                        if (count2 == Long.MAX_VALUE) {
                            Assert.fail(NpExtensionViewHandle.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return;
                        }
                        if (callCount.compareAndSet(count2, count2 + 1L)) {
                            RustBuffer.ByValue value;
                            try {
                                long handle = view.cloneHandle();
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npextensionview_take_picked_tab(handle,
                                        status);
                                CoreBindingsKt.checkCallStatus(errorHandler, status);
                            } finally {
                                if (callCount.decrementAndGet() == 0L && cleaner != null) {
                                    cleaner.clean();
                                }
                            }
                            String pickedTab = (String) StringConverter2.INSTANCE.liftChecked(value);
                            if (pickedTab != null) {
                                onTabPicked.invoke(pickedTab);
                            }
                            refreshState();
                            return;
                        }
                    }
                    Assert.fail(NpExtensionViewHandle.class.getSimpleName()
                            .concat(" object has already been destroyed"));
                    return;
                }
            }
            Assert.fail(NpExtensionViewHandle.class.getSimpleName().concat(" object has already been destroyed"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Skips forward or back. Telemetry is sent first; with an item, the position model may refuse
     * the skip and nothing else happens. Otherwise the seek hold is reset, the skip event is sent,
     * the screen refreshes and NowPlayingCoroutine case 6 replaces the previous skip job. With no
     * item the skip is sent without that check.
     */
    public final void skip(boolean forward, boolean fromButton) {
        NowPlaying item = currentItem;
        EffectRunner effects = this.effects;
        effects.scope.dispatchCallback(new TransportClickAction(effects, item, fromButton, forward, 0));
        if (item != null) {
            this.controller.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            PositionModel model = positionModel;
            Cleaner2 cleaner = model.cleanable;
            AtomicLong callCount = model.callCount;
            long count;
            do {
                count = callCount.get();
                if (count == 0L) {
                    Assert.fail(PositionModel.class.getSimpleName()
                            .concat(" object has already been destroyed"));
                    return;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.fail(PositionModel.class.getSimpleName().concat(" call counter would overflow"));
                    return;
                }
            } while (!callCount.compareAndSet(count, 1L + count));
            byte skipAllowed;
            try {
                long handle = model.cloneHandle();
                CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                skipAllowed = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_try_skip(handle,
                        DetailedRecordConverter3.INSTANCE.lower(item), elapsedRealtime, status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
            } finally {
                if (callCount.decrementAndGet() == 0L && cleaner != null) {
                    cleaner.clean();
                }
            }
            if (skipAllowed == 0) {
                return;
            }
        }
        resetSeekHold();
        MediaSessionTracker eventBus = this.eventBus;
        if (forward) {
            eventBus.send(new DispatchFunction(17));
        } else {
            eventBus.send(new DispatchFunction(15));
        }
        refreshState();
        Job job = skipJob;
        if (job != null) {
            job.cancel(null);
        }
        NowPlayingCoroutine task = new NowPlayingCoroutine(this, null, 6);
        skipJob = CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
    }

    /**
     * Starts a seek press in SEEK mode only, records its direction for onSeekRelease, tells the
     * seek hold and starts ticking.
     */
    @Override
    public final void onSeekPress(boolean forward) {
        SeekControls controls = getUiState().seekControls;
        SeekMode mode;
        if (controls == null || (mode = controls.seekMode) == null) {
            mode = SeekMode.NONE;
        }
        if (mode != SeekMode.SEEK) {
            return;
        }
        seekForward = forward;
        SeekHoldHandle seekHold = getSeekHold();
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Cleaner2 cleaner = seekHold.cleaner;
        AtomicLong callCount = seekHold.refCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                try {
                    long handle = seekHold.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_seekhold_press(handle,
                            forward ? (byte) 1 : (byte) 0, elapsedRealtime, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                tickSeekHold();
                return;
            }
        }
        Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Returns the transport's speed for the shown base rate; 1.0 with no item and 0.0 when a
     * handle is destroyed.
     */
    public final double currentSpeed() {
        NowPlaying item = currentItem;
        if (item != null) {
            double baseRate = positionModel.shownSpeed(item.playbackSpeed);
            this.controller.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            NpTransportHandle transport = this.transport;
            Cleaner2 cleaner = transport.cleaner;
            AtomicLong callCount = transport.callCount;
            while (true) {
                long count = callCount.get();
                if (count == 0L) {
                    break;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.fail(NpTransportHandle.class.getSimpleName().concat(" call counter would overflow"));
                    return 0.0;
                }
                if (callCount.compareAndSet(count, 1L + count)) {
                    double speed;
                    try {
                        long handle = transport.cloneHandle();
                        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        speed = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_speed(handle,
                                baseRate, elapsedRealtime, status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                    } finally {
                        if (callCount.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    return speed;
                }
            }
            Assert.fail(NpTransportHandle.class.getSimpleName().concat(" object has already been destroyed"));
            return 0.0;
        }
        return 1.0;
    }

    /**
     * Taps the video chrome, applies the state it returns and updates the control state.
     */
    @Override
    public final void onVideoChromeChanged(boolean shown) {
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        applyVideoState(videoChrome.tap(elapsedRealtime, shown));
        refreshControlState();
    }

    /**
     * Drives a seek hold: cancels the pending tick, ticks the hold with the current position and
     * duration, performs the seek it reports due, and schedules the next tick when the hold
     * reports a wait. Each tick restarts the progress ticker.
     */
    public final void tickSeekHold() {
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        Job job = seekHoldJob;
        if (job != null) {
            job.cancel(null);
        }
        this.controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SeekHoldHandle seekHold = getSeekHold();
        // The position and duration are taken once for this tick and the same instant is passed to
        // all three native calls.
        long position = positionModel.position(elapsedRealtime, getDurationMs());
        long duration = getDurationMs();
        Cleaner2 cleaner = seekHold.cleaner;
        AtomicLong callCount = seekHold.refCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, count + 1L)) {
                try {
                    long handle = seekHold.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_seekhold_tick(handle, elapsedRealtime,
                            position, duration, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                SeekHoldHandle dueHold = getSeekHold();
                Cleaner2 cleaner2 = dueHold.cleaner;
                AtomicLong callCount2 = dueHold.refCount;
                while (true) {
                    long count2 = callCount2.get();
                    if (count2 == 0L) {
                        break;
                    }
                    if (count2 == Long.MAX_VALUE) {
                        Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" call counter would overflow"));
                        return;
                    }
                    if (callCount2.compareAndSet(count2, count2 + 1L)) {
                        RustBuffer.ByValue dueValue;
                        try {
                            long handle = dueHold.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            dueValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_seekhold_take_due(handle,
                                    elapsedRealtime, status);
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            if (callCount2.decrementAndGet() == 0L && cleaner2 != null) {
                                cleaner2.clean();
                            }
                        }
                        OptionalTimestampConverter converter = OptionalTimestampConverter.INSTANCE;
                        Timestamp due = (Timestamp) converter.liftChecked(dueValue);
                        if (due != null) {
                            performSeek(due.millis);
                        }
                        SeekHoldHandle waitHold = getSeekHold();
                        Cleaner2 cleaner3 = waitHold.cleaner;
                        AtomicLong callCount3 = waitHold.refCount;
                        while (true) {
                            long count3 = callCount3.get();
                            if (count3 == 0L) {
                                break;
                            }
                            if (count3 == Long.MAX_VALUE) {
                                Assert.fail(SeekHoldHandle.class.getSimpleName()
                                        .concat(" call counter would overflow"));
                                return;
                            }
                            if (callCount3.compareAndSet(count3, count3 + 1L)) {
                                RustBuffer.ByValue waitValue;
                                try {
                                    long handle = waitHold.cloneHandle();
                                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                                    waitValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_seekhold_wait_ms(handle,
                                            elapsedRealtime, status);
                                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                                } finally {
                                    if (callCount3.decrementAndGet() == 0L && cleaner3 != null) {
                                        cleaner3.clean();
                                    }
                                }
                                Timestamp wait = (Timestamp) converter.liftChecked(waitValue);
                                if (wait != null) {
                                    long delay = wait.millis;
                                    SpeedCoalescingCoroutine task = new SpeedCoalescingCoroutine(delay, this, null, 2);
                                    seekHoldJob = CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
                                }
                                restartProgressTicker();
                                return;
                            }
                        }
                        Assert.fail(SeekHoldHandle.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return;
                    }
                }
                Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" object has already been destroyed"));
                return;
            }
        }
        Assert.fail(SeekHoldHandle.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Reports whether the audio mode control is shown.
     */
    @Override
    public final void onAudioModeShown(boolean shown) {
        NowPlaying item = currentItem;
        EffectRunner effects = this.effects;
        effects.scope.dispatchCallback(new ToggleAction(effects, item, shown, 5));
    }

    /**
     * Always cancels the current ticker, then starts a new one only while active with an item,
     * seeded with the duration and the current time.
     */
    public final void restartProgressTicker() {
        Job progressTask = this.progressJob;
        if (progressTask != null) {
            progressTask.cancel(null);
        }
        if (active) {
            NowPlaying item = currentItem;
            if (item != null) {
                long duration = getDurationMs();
                this.controller.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ProgressTickCoroutine task = new ProgressTickCoroutine(duration, elapsedRealtime, null, item, this);
                this.progressJob = CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
                return;
            }
        }
    }

    /**
     * Passes the visible lyric lines and their advances to the tracker, only while lyrics are
     * tracked.
     */
    @Override
    public final void onLyricsLines(List lines, float firstAdvance, float nextAdvance) {
        lines.getClass();
        if (lyricsKey != null) {
            LyricsViewedTracker tracker = lyricsTracking.tracker;
            Cleaner2 cleaner = tracker.cleaner;
            AtomicLong callCount = tracker.refCount;
            long count;
            do {
                count = callCount.get();
                if (count == 0L) {
                    Assert.fail(LyricsViewedTracker.class.getSimpleName()
                            .concat(" object has already been destroyed"));
                    return;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.fail(LyricsViewedTracker.class.getSimpleName().concat(" call counter would overflow"));
                    return;
                }
            } while (!callCount.compareAndSet(count, 1L + count));
            try {
                long handle = tracker.cloneHandle();
                CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_lyricsviewedtracker_lines_at(handle,
                        EntryListConverter.INSTANCE.lower(lines), firstAdvance, nextAdvance, status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
            } catch (Throwable thrown) {
                // The release happens on the failure path before rethrowing and once more on the
                // normal path, so each reservation is released exactly once.
                if (callCount.decrementAndGet() == 0L && cleaner != null) {
                    cleaner.clean();
                }
                throw thrown;
            }
            if (callCount.decrementAndGet() == 0L && cleaner != null) {
                cleaner.clean();
                return;
            }
        }
    }

    /**
     * Ticks the empty-return timer with the item and idle flag and returns whether the native side
     * reports expiry; any held time is flushed after each successful tick.
     */
    public final boolean tickEmptyReturn(NowPlaying item, boolean idle, long elapsedRealtime) {
        EmptyReturnTimer timer = emptyReturnTimer;
        Cleaner2 cleaner = timer.cleaner;
        AtomicLong callCount = timer.callCounter;
        while (true) {
            long count = callCount.get();
            boolean none = false;
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(EmptyReturnTimer.class.getSimpleName().concat(" call counter would overflow"));
                return false;
            }
            if (callCount.compareAndSet(count, 1L + count)) {
                byte expired;
                try {
                    long handle = timer.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    expired = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_emptyreturntimer_tick(handle,
                            OptionalRecordConverter5.INSTANCE.lower(item), idle ? (byte) 1 : (byte) 0,
                            elapsedRealtime, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                boolean returned = expired != 0 ? true : none;
                flushHeldTime();
                return returned;
            }
        }
        Assert.fail(EmptyReturnTimer.class.getSimpleName().concat(" object has already been destroyed"));
        return false;
    }

    /**
     * Connects an upsell. The native core decides from the upsell whether a connection exists;
     * only then telemetry is sent and a SuspendingTask starts with the connection and a reduced
     * form of the deep link.
     */
    @Override
    public final void onUpsellConnect() {
        NpsPage page = currentPage;
        if (page != null) {
            UpsellInfo upsell = page.upsell;
            if (upsell != null) {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_upsell_connection(
                        RecordConverter5.INSTANCE.lower(upsell), status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                UpsellConnection connection = (UpsellConnection) OptionalUpsellConnectionConverter.INSTANCE
                        .liftChecked(value);
                if (connection != null) {
                    NowPlaying item = currentItem;
                    EffectRunner effects = this.effects;
                    effects.getClass();
                    effects.scope.dispatchCallback(new UpsellAction(effects, item, upsell, 0));
                    Object parsed;
                    try {
                        // Keeps only scheme, host and path of the link.
                        URI uri = new URI(upsell.deepLink);
                        String scheme = uri.getScheme();
                        String host = uri.getHost();
                        String path = uri.getPath();
                        parsed = scheme + "://" + host + (path == null ? "" : path);
                    } catch (Throwable e) {
                        parsed = new Result.Failure(e);
                    }
                    // A null deep link or one URI rejects is logged as "unparsed"; the query and
                    // fragment never reach the task.
                    String redactedUrl = (String) (parsed instanceof Result.Failure ? "unparsed" : parsed);
                    SuspendingTask task = new SuspendingTask(this, connection, redactedUrl, null, 27);
                    CoroutineLauncher.launchCoroutine(appScope, null, task, 3);
                }
            }
        }
    }

    /**
     * Toggles play and pause. The shown playing state is read before the position model is told of
     * the press; the transport gets that earlier state, and what setPlaying returns picks the
     * telemetry flag, the event sent and whether the controller is updated with a time event
     * before refreshing.
     */
    public final void togglePlayPause(boolean fromButton) {
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        NowPlayingFeedController controller = this.controller;
        controller.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        NowPlaying item = currentItem;
        PositionModel model = positionModel;
        int playing;
        if (item != null) {
            controller.getClass();
            playing = model.showsPlaying(item, SystemClock.elapsedRealtime()) ? 1 : 0;
        } else {
            playing = 0;
        }
        Cleaner2 cleaner = model.cleanable;
        AtomicLong callCount = model.callCount;
        while (true) {
            long count = callCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(PositionModel.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCount.compareAndSet(count, count + 1L)) {
                try {
                    long handle = model.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_play_pause_pressed(handle,
                            status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                NpTransportHandle transport = this.transport;
                boolean playingNow = transport.setPlaying(elapsedRealtime, playing != 0);
                NowPlaying current = currentItem;
                EffectRunner effects = this.effects;
                effects.scope.dispatchCallback(new TransportClickAction(effects, current, fromButton, !playingNow, 3));
                Cleaner2 cleaner2 = transport.cleaner;
                AtomicLong callCount2 = transport.callCount;
                while (true) {
                    long count2 = callCount2.get();
                    if (count2 == 0L) {
                        break;
                    }
                    if (count2 == Long.MAX_VALUE) {
                        Assert.fail(NpTransportHandle.class.getSimpleName().concat(" call counter would overflow"));
                        return;
                    }
                    if (callCount2.compareAndSet(count2, count2 + 1L)) {
                        try {
                            long handle = transport.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_tap_play(handle,
                                    (byte) playing, elapsedRealtime, status);
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            if (callCount2.decrementAndGet() == 0L && cleaner2 != null) {
                                cleaner2.clean();
                            }
                        }
                        MediaSessionTracker eventBus = this.eventBus;
                        if (!playingNow) {
                            long pressedAt = SystemClock.elapsedRealtime();
                            controller.launchUpdate(pressedAt, false, new TimeEvent(2, pressedAt));
                            eventBus.send(new DispatchFunction(18));
                        } else {
                            eventBus.send(new DispatchFunction(16));
                        }
                        refreshState();
                        return;
                    }
                }
                Assert.fail(NpTransportHandle.class.getSimpleName().concat(" object has already been destroyed"));
                return;
            }
        }
        Assert.fail(PositionModel.class.getSimpleName().concat(" object has already been destroyed"));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable leave through the RuntimeException return type;
        // the return value is never reached.
        throw (T) thrown;
    }
}
