package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.collection.MutableVector;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;


import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single CoreLoadable that does one job chosen by kind. The payload's type must match that kind,
 * or the cast throws ClassCastException. Any kind outside 0 to 28, including a negative one, falls
 * to the default case.
 */
public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object payload;

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always returns TRUE once the refresh call returns.
     */
    private Object refreshTarget() {
        ((RefreshTarget) payload).refresh();
        return Boolean.TRUE;
    }

    private Object buildConfigValues() throws JSONException {
        PlaybackStore store = (PlaybackStore) payload;
        List<ArcusSection> sections = (List<ArcusSection>) store.sections;
        int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sections, 10));
        // A LinkedHashMap keeps the sections' order. The capacity is never below 16.
        Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ArcusSection section : sections) {
            String name = section.sectionName;
            ConfigValueHolder holder = new ConfigValueHolder((Context) store.context, section.appConfigId);
            // A JSONException from bad default JSON escapes load() unchanged through sneakyThrow.
            holder.defaults = new JSONObject(section.defaultJson);
            ConcurrentHashMap instances = ConfigValueHolder.instances;
            String appConfigId = holder.appConfigId;
            // There is one store per appConfigId, shared through the static instances map.
            // putIfAbsent keeps whichever store got in first, and the get below returns that
            // store. A null context aborts the whole map and returns null.
            if (!instances.containsKey(appConfigId)) {
                if (holder.context == null) {
                    Assert.report("The Context may not be null");
                    return null;
                }
                instances.putIfAbsent(appConfigId, new ConfigValueStore(holder));
            }
            map.put(name, (ConfigValueStore) instances.get(appConfigId));
        }
        return map;
    }

    private Object runPendingAction() {
        PendingState2 state = (PendingState2) payload;
        // The action runs only when the check returns false.
        if (!(Boolean) ((CheckProvider) state.condition).check()) {
            ((PendingAction) state.action).run();
        }
        return Unit.INSTANCE;
    }

    private Object createVideoSourceFactory() {
        Context context = ((BackgroundVideoSource) payload).context;
        try {
            File file = new File(context.getCacheDir(), "background-video");
            NoOpCacheEvictor evictor = new NoOpCacheEvictor();
            Context applicationContext = context.getApplicationContext();
            // The database is media3's "exoplayer_internal.db", version 1.
            StandaloneDatabaseProvider database = new StandaloneDatabaseProvider(applicationContext);
            SimpleCache cache = new SimpleCache(file, evictor, database);
            CacheDataSource.Factory factory = new CacheDataSource.Factory();
            factory.setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());
            factory.setCache(cache);
            factory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
            // FLAG_IGNORE_CACHE_ON_ERROR
            factory.setFlags(2);
            return factory;
        } catch (RuntimeException exception) {
            StringBuilder message = new StringBuilder("background video cache: not made (");
            message.append(exception.getClass().getSimpleName());
            message.append("); the video reads the network");
            Log.w("NpBgVideo", message.toString());
            return new DefaultHttpDataSource.Factory();
        }
    }

    /**
     * Always throws. The getClass() call throws NullPointerException first when delegate is null.
     */
    private Object failCast() {
        ScheduledNode node = (ScheduledNode) payload;
        node.delegate.getClass();
        throw new ClassCastException();
    }

    /**
     * A null end handler is a no-op, and TRUE is returned either way.
     */
    private Object runEndHandler() {
        ActionNode node = (ActionNode) payload;
        Function0 endHandler = node.endHandler;
        if (endHandler != null) {
            endHandler.invoke();
        }
        return Boolean.TRUE;
    }

    private Object measureViewSize() throws ReflectiveOperationException {
        ViewSizeSource source = (ViewSizeSource) payload;
        boolean unspecified = SizeCompare.equal(0L, 0L);
        View view = source.view;
        if (unspecified) {
            Context viewContext = view.getContext();
            Context hostContext = null;
            ContextWrapper wrapper;
            // Walk the wrapper chain up to the hosting activity, input method service or application
            for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                if (current instanceof Activity || current instanceof InputMethodService
                        || current instanceof Application) {
                    hostContext = current;
                    break;
                }
                wrapper = (ContextWrapper) current;
                if (wrapper.getBaseContext() == null) {
                    break;
                }
            }
            if (hostContext != null) {
                MetricsConfig config = MetricsDefaults.config;
                int sdk = Build.VERSION.SDK_INT;
                // The metrics calculator is chosen by API level: 34 and up, 30 to 33, or older.
                WindowMetricsInfo metrics = (sdk >= 34 ? Api34MetricsCalculator.INSTANCE
                        : sdk >= 30 ? Api30MetricsCalculator.INSTANCE : LegacyMetricsCalculator.INSTANCE)
                        .getWindowMetrics(hostContext, config.options);
                int width = metrics.bounds().width();
                // Width goes in the high 32 bits and height in the low 32. The mask stops the int
                // height from sign-extending. Example: 1080 x 2400 gives (1080L << 32) | 2400.
                long pixelSize = metrics.bounds().height() & 0xffffffffL | (long) width << 32;
                long dpSize = AudioHomeUiUtils.buildFontScaleConfig(hostContext).toDpSize(SizeConversions.toSize(pixelSize));
                return new LongPair(pixelSize, dpSize);
            }
            // When no activity, input method service or application context is found, the size
            // comes from the configuration's dp values converted to pixels.
            Configuration configuration = viewContext.getResources().getConfiguration();
            DensityInfo density = AudioHomeUiUtils.buildFontScaleConfig(viewContext);
            long dpSize = DpSizes.pack(configuration.screenWidthDp, configuration.screenHeightDp);
            long floatSize = density.toPixelSize(dpSize);
            // Each half of floatSize holds float bits. Each half is decoded, truncated to int
            // (411.6f becomes 411) and repacked as width high, height low.
            long pixelSize = (long) (int) Float.intBitsToFloat((int) (floatSize >> 32)) << 32
                    | (int) Float.intBitsToFloat((int) (floatSize & 0xffffffffL)) & 0xffffffffL;
            return new LongPair(pixelSize, dpSize);
        }
        // Outside that branch the pixel size is 0 and the dp size is derived from a zero size.
        long dpSize = AudioHomeUiUtils.buildFontScaleConfig(view.getContext()).toDpSize(SizeConversions.toSize(0L));
        return new LongPair(0L, dpSize);
    }

    private Object readServiceEntry() {
        // The caller of the command being handled (package name, pid and uid).
        return ((MediaSessionCompat) payload).getCurrentControllerInfo();
    }

    private Object resetHost() {
        ((ResettableHost) payload).reset();
        return Unit.INSTANCE;
    }

    private Object runIfUnfocused() {
        KeyboardShowRequest cache = (KeyboardShowRequest) payload;
        // The action runs only if the condition loads true and the field's state is not TRUE. A
        // null state counts as not TRUE.
        if ((Boolean) ((SuspendActionRunner) cache.condition).invoke()
                && !Intrinsics.areEqual(CoroutineLauncher.isKeyboardVisible((SearchEditText) ((kotlin.jvm.internal.Ref.ObjectRef) cache.target).element), Boolean.TRUE)) {
            ((SuspendActionRunner) cache.action).invoke();
        }
        return Unit.INSTANCE;
    }

    private Object inputMethodManager() {
        // Always the InputMethodManager of the payload view's context.
        Object systemService = ((View) ((kotlin.jvm.internal.Ref.ObjectRef) payload).element).getContext().getSystemService("input_method");
        return (InputMethodManager) systemService;
    }

    private Object checkLaunchTimeout() {
        LaunchTimeoutTracker tracker = (LaunchTimeoutTracker) payload;
        tracker.checkTimeout(((Timestamp) tracker.scheduler.invoke()).millis);
        return Unit.INSTANCE;
    }

    private Object markLayoutDirty() {
        TrackLayout layout = ((LayoutHost) payload).layout;
        // The primary pass is always marked dirty. The secondary pass is marked only when it
        // exists.
        layout.primary.dirty = true;
        SecondaryPass secondary = layout.secondary;
        if (secondary != null) {
            secondary.dirty = true;
        }
        return Unit.INSTANCE;
    }

    private Object refreshIfIdle() {
        MeasureState state = (MeasureState) payload;
        // Refreshes only when pending is false. Unboxing a null pending value throws
        // NullPointerException.
        if (!(Boolean) state.pending.getValue()) {
            Refreshable lookup = state.lookup;
            if (lookup != null) {
                lookup.refresh();
            }
        }
        return Unit.INSTANCE;
    }

    private Object enterManagedValues() {
        ManagedValues store = (ManagedValues) ((ResourceHolder2) payload).primaryPool.store;
        // A store may enter only once. A second attempt is reported through StateErrors.fail, and
        // disposed stores are skipped. entered is set after enter(), so it stays false if enter()
        // throws.
        if (!store.disposed) {
            if (store.entered) {
                Assert.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
            }
            store.enter();
            store.entered = true;
        }
        return Unit.INSTANCE;
    }

    private Object refreshSessions() {
        MediaSessionTracker tracker = (MediaSessionTracker) payload;
        String token = tracker.launchId;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Collection values = tracker.sessions.values();
        ArrayList list = new ArrayList<>();
        for (Object value : (Iterable) values) {
            SessionSnapshot snapshot;
            // A session whose snapshot fails is dropped from this pass only. failureLogged limits
            // the warning to once per entry.
            try {
                snapshot = MediaSessionTracker.snapshot((SessionEntry) value, elapsedRealtime);
            } catch (Exception e) {
                SessionEntry entry = (SessionEntry) value;
                if (!entry.failureLogged) {
                    entry.failureLogged = true;
                    Log.w("MediaSessions",
                            UniffiHelpers.concatBuilder("Session ", entry.id, " dropped: its state could not be read (",
                            e.getClass().getName(), ")").toString());
                }
                snapshot = null;
            }
            if (snapshot != null) {
                list.add(snapshot);
            }
        }
        boolean playing = false;
        for (int index = 0; index < list.size(); index++) {
            // One playing snapshot is enough to stop polling.
            if (((SessionSnapshot) list.get(index)).isActive) {
                playing = true;
                break;
            }
        }
        PollTask pollTask = tracker.pollTask;
        Handler handler = tracker.handler;
        if (playing) {
            handler.removeCallbacks(pollTask);
            // A pollIndex of -1 means no poll is scheduled. Polling restarts at the first delay
            // only from that idle state, so an active poll sequence is not reset.
            tracker.pollIndex = -1;
        } else if (tracker.pollIndex == -1) {
            tracker.pollIndex = 0;
            handler.postDelayed(pollTask, MediaSessionTracker.POLL_DELAYS[0]);
        }
        kotlin.jvm.functions.Function1 listener = tracker.onSessions;
        if (listener != null) {
            ArrayList published = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (int index = 0; index < list.size(); index++) {
                SessionSnapshot element = (SessionSnapshot) list.get(index);
                // Compare without the position, which moves with the clock, so only real changes are published
                published.add(new SessionSnapshot(element.id, element.player, element.typeIndex, element.durationMs,
                        0L, element.speed, element.bitrate, element.index, element.count, element.metadata, element.extras,
                        element.queueItemId, element.isActive));
            }
            // The listener gets the full list with positions, but only when the position-free
            // copy differs from the last one. lastPublished stores that stripped copy.
            if (!published.equals(tracker.lastPublished)) {
                tracker.lastPublished = published;
                listener.invoke(list);
            }
        }
        return Unit.INSTANCE;
    }

    private Object flushNodeUpdates() {
        NodeUpdateQueue queue = (NodeUpdateQueue) payload;
        queue.scheduled = false;
        HashSet<ScheduledNode> nodesToReset = new HashSet<>();
        MutableVector pendingTracks = queue.pendingTracks;
        if (pendingTracks != null) {
            Object[] items = pendingTracks.getContent();
            int size = pendingTracks.getSize();
            for (int index = 0; index < size; index++) {
                LayoutHost track = (LayoutHost) items[index];
                MutableVector trackStates = queue.trackStates;
                if (trackStates == null) {
                    trackStates = new MutableVector(new Object[16], 0);
                    queue.trackStates = trackStates;
                }
                // trackStates is read at the same index as pendingTracks, so entry i belongs to
                // track i. Detached heads are skipped but still cleared below.
                NodeState state = (NodeState) trackStates.get(index);
                LayoutNode head = track.chain.head;
                if (head.isAttached) {
                    NodeUpdateQueue.apply(head, state);
                }
            }
            // Both vectors are cleared together so their indexes stay paired for the next flush.
            pendingTracks.clear();
            MutableVector trackStates = queue.trackStates;
            if (trackStates != null) {
                trackStates.clear();
            }
        }
        MutableVector pendingNodes = queue.pendingNodes;
        if (pendingNodes != null) {
            Object[] items = pendingNodes.getContent();
            int size = pendingNodes.getSize();
            for (int index = 0; index < size; index++) {
                LayoutNode node = (ScheduledNode) items[index];
                MutableVector nodeStates = queue.nodeStates;
                if (nodeStates == null) {
                    nodeStates = new MutableVector(new Object[16], 0);
                    queue.nodeStates = nodeStates;
                }
                // Same pairing by index as for tracks, here between pendingNodes and nodeStates.
                NodeState state = (NodeState) nodeStates.get(index);
                if (node.isAttached) {
                    NodeUpdateQueue.apply(node, state);
                }
            }
            pendingNodes.clear();
            MutableVector nodeStates = queue.nodeStates;
            if (nodeStates != null) {
                nodeStates.clear();
            }
        }
        for (ScheduledNode node : nodesToReset) {
            node.onReset();
        }
        return Unit.INSTANCE;
    }

    private Object createTileCallbacks() {
        TileLaunchController controller = (TileLaunchController) payload;
        TileCallback first = new TileCallback(controller, 0);
        IndexedLoader loader = new IndexedLoader(14, controller);
        TileMode mode = TileMode.shared;
        TileCallback second = new TileCallback(controller, 1);
        return new TileCallbacks(first, loader, second);
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    return refreshTarget();
                case 1:
                    return (Scope) payload;
                case 2:
                    return (FeatureGates) ((LocaleAllowlistHolder) payload).gateSource.lazy.getValue();
                case 3:
                    return buildConfigValues();
                case 4:
                    return runPendingAction();
                case 5:
                    return createVideoSourceFactory();
                case 6:
                    return failCast();
                case 7:
                    return (ItemValue) payload;
                case 8:
                    return (StateSnapshot) payload;
                case 9:
                    return runEndHandler();
                case 10:
                    return measureViewSize();
                case 11:
                    return readServiceEntry();
                case 12:
                    return resetHost();
                case 13:
                    return com.amazon.audiohome.core.CoreBindingsKt.biRow(((RowHolder) payload).row);
                case 14:
                    return runIfUnfocused();
                case 15:
                    return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(((ScopedTask) payload).current());
                case 16:
                    return inputMethodManager();
                case 17:
                    // Mode 0 is Context.MODE_PRIVATE.
                    return ((Context) ((ConfigPayload) payload).context).getSharedPreferences("telemetry", 0);
                case 18:
                    return checkLaunchTimeout();
                case 19:
                    return markLayoutDirty();
                case 20:
                    return refreshIfIdle();
                case 21:
                    return new FactoryEntry((ValueFactory) payload, 0, 0);
                case 22:
                    return enterManagedValues();
                case 23:
                    return refreshSessions();
                case 24:
                    return ((kotlin.Lazy) payload).getValue();
                case 25:
                    return flushNodeUpdates();
                case 26:
                    return ((DataHolder) payload).data;
                case 27:
                    return ((ComputedValue) payload).getValue();
                case 28:
                    return createTileCallbacks();
                default:
                    return ((PlayerMetrics) payload).reporter;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, is rethrown as is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged through load()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
