/*
 * Runs one of many unrelated deferred tasks, chosen by kind, against a single target object that
 * run() casts to the type that branch expects. A task is built once with its kind and target and
 * then handed to whatever executes Runnables. Each run() call performs its branch once, except
 * kinds 6 and 18, which loop and leave only by throwing. Any Throwable from a branch is rethrown
 * unchanged through sneakyThrow, so checked exceptions escape run() without wrapping. Kind 16 is
 * delegated to loadFontTypeface, and a kind outside 0 to 24 falls to the default branch.
 */
package unnamed;

import kotlin.Result;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.graphics.Typeface;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Trace;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.PlayerMessage;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class TaskRunnable3 implements Runnable {
    /**
     * Selects the branch of run(); a target of the wrong type for its kind fails with
     * ClassCastException only when run() is called.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 15, the branch that delivers the given PlayerMessage on the thread that calls
     * run().
     */
    public TaskRunnable3(Object key, PlayerMessage command) {
        this.kind = 15;
        this.target = command;
    }

    @Override
    public final void run() {
        // Catches everything, including checked exceptions such as InterruptedException from the
        // sleep in kind 18, and rethrows it as is, so callers see the original type.
        try {
            switch (this.kind) {
                case 0:
                    ((Releasable) this.target).release();
                    return;
                // Layout is measured before semantics are checked, so the check sees current
                // positions. needsCheck is cleared only after checkForSemanticsChanges returns; if
                // it throws, the trace section is still closed and the flag keeps its value.
                case 1: {
                    OwnerHolder holder = (OwnerHolder) this.target;
                    Trace.beginSection("Compose:semantics:measureAndLayout");
                    try {
                        holder.owner.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                    try {
                        holder.checkForSemanticsChanges();
                        Trace.endSection();
                        holder.needsCheck = false;
                        return;
                    } catch (Throwable error) {
                        Trace.endSection();
                        throw error;
                    }
                }
                // Does nothing unless changes are pending. Otherwise it lays out, sends a
                // disappear event for each node id in slots that the current filter lacks, sends
                // appear events, then updates the filter and ends the batch, clearing sending only
                // when all of that completes.
                case 2: {
                    ContentCaptureHolder holder2 = (ContentCaptureHolder) this.target;
                    boolean pending = holder2.hasPendingChanges();
                    ContentCaptureOwner owner = holder2.owner;
                    if (pending) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            owner.measureAndLayout(true);

                            androidx.collection.IntSet slotTable = holder2.slots;
                            int[] elements = slotTable.elements;
                            long[] slotGroupInfo = slotTable.metadata;
                            // lastGroup is the index of the last group to scan; with fewer than two
                            // metadata longs nothing is scanned.
                            int lastGroup = slotGroupInfo.length - 2;
                            if (lastGroup >= 0) {
                                // Scans the slot table group by group; each group's markers long
                                // carries one byte per slot, shifted down by 8 after every slot so
                                // the next slot's byte is in the low bits.
                                int groupIndex = 0;
                                while (true) {
                                    long markers = slotGroupInfo[groupIndex];
                                    // Groups where the masked expression equals the constant are
                                    // skipped without reading their slots.
                                    if ((((~markers) << 7) & markers & -9187201950435737472L) != -9187201950435737472L) {
                                        // 8 slots for every group but the last, which gets 7: with
                                        // groupIndex == lastGroup, ~0 >>> 31 is 1, so count is 8 - 1 = 7.
                                        int count = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                                        for (int slotIndex = 0; slotIndex < count; slotIndex++) {
                                            // A slot is read only when its marker byte is below
                                            // 128; its id sits at elements[groupIndex * 8 +
                                            // slotIndex], so group 2, slot 5 reads elements[21].
                                            if ((markers & 255) < 128) {
                                                int nodeId = elements[(groupIndex << 3) + slotIndex];
                                                androidx.collection.IntList filter = holder2.getFilter();
                                                if (!filter.contains(nodeId)) {
                                                    ArrayList events = holder2.events;
                                                    // Each such node gets a VIEW_DISAPPEAR event stamped
                                                    // with holder2.now, and one Unit is offered to sink
                                                    // per event; a tryEmit that fails is not retried
                                                    // here.
                                                    ContentCaptureEvent captureEvent = new ContentCaptureEvent(
                                                            nodeId,
                                                            holder2.now,
                                                            ContentCaptureEventType.VIEW_DISAPPEAR,
                                                            null
                                                    );
                                                    events.add(captureEvent);

                                                    holder2.sink.tryEmit(Unit.INSTANCE);
                                                }
                                            }
                                            markers >>= 8;
                                        }
                                        // Only the last group has a count other than 8, so this
                                        // ends the scan just as the groupIndex check below would.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastGroup) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }

                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                holder2.collectAppear(owner.getSemanticsOwner().createSession(), holder2.appearedNodes);
                            } finally {
                                Trace.endSection();
                            }

                            holder2.updateFilter(holder2.getFilter());
                            holder2.finishBatch();

                            holder2.sending = false;

                            Trace.endSection();
                        } catch (Throwable error) {
                            Trace.endSection();
                            throw error;
                        }
                    }
                    return;
                }
                // Counts down under timer.lock and does nothing once cancelled. Reaching exactly 0
                // calls onExpired while the lock is still held; going below 0 stores an
                // IllegalStateException in timer.error. Example: remaining 1 becomes 0 and
                // expires; a further run makes it -1 and records the error.
                case 3: {
                    CountdownTimer timer = (CountdownTimer) this.target;
                    synchronized (timer.lock) {
                        if (!timer.cancelled) {
                            long remaining = timer.remaining - 1;
                            timer.remaining = remaining;
                            if (remaining <= 0) {
                                if (remaining < 0) {
                                    IllegalStateException error = new IllegalStateException();
                                    // Taking timer.lock again is allowed because Java monitors are
                                    // reentrant for the thread that already holds them.
                                    synchronized (timer.lock) {
                                        timer.error = error;
                                    }
                                } else {
                                    timer.onExpired();
                                }
                            }
                        }
                    }
                    return;
                }
                // The runnable is cleared only after it returns, so one that throws stays pending
                // for the next run.
                case 4: {
                    RunnableHolder holder3 = (RunnableHolder) this.target;
                    Runnable runnable = holder3.pendingRunnable;
                    if (runnable != null) {
                        runnable.run();
                        holder3.pendingRunnable = null;
                    }
                    return;
                }
                // Ends one suppression. While the count stays above 0 nothing else happens; when
                // it reaches 0 the scheduler is reset; a negative count is passed to Assert.fail.
                // Example: 2 becomes 1 and returns; 1 becomes 0 and resets.
                case 5: {
                    FrameRenderer renderer = (FrameRenderer) this.target;
                    int count2 = renderer.suppressionCount - 1;
                    renderer.suppressionCount = count2;
                    if (count2 > 0) {
                        return;
                    }
                    if (count2 >= 0) {
                        renderer.scheduler.reset();
                        return;
                    } else {
                        Assert.fail(String.valueOf(count2));
                        return;
                    }
                }
                // Keeps this thread's Looper running: each throwable that app.handleError accepts
                // restarts the loop, and one it rejects is rethrown, which is the only way out of
                // this branch. On a thread with no prepared Looper, Looper.loop throws at once and
                // that error also goes to handleError.
                case 6: {
                    AppDependencies app = (AppDependencies) this.target;
                    while (true) {
                        try {
                            Looper.loop();
                        } catch (Throwable error) {
                            if (!app.handleError("main thread", error)) {
                                throw error;
                            }
                        }
                    }
                }
                case 7: {
                    AnalyticsCollector dispatcher = (AnalyticsCollector) this.target;
                    // The served collector sends event 1028 at the current event time and flushes
                    // it to its listeners before it releases them.
                    dispatcher.release();
                    return;
                }
                // Sets session.idleFlag once elapsedMs reaches 300000 and restarts the count at 0;
                // below that, the run changes nothing.
                case 8: {
                    StatsTracker tracker = (StatsTracker) this.target;
                    if (tracker.elapsedMs >= 300000) {
                        tracker.session.idleFlag = true;
                        tracker.elapsedMs = 0L;
                    }
                    return;
                }
                // Acts only on the first run: releases the pending DRM session with the updater's
                // callback when there is one, removes the updater from its owner's pendingUpdates,
                // then sets scheduled so later runs return at once. If release throws, scheduled
                // stays false and a later run tries again.
                case 9: {
                    DeferredUiUpdater updater = (DeferredUiUpdater) this.target;
                    if (!updater.scheduled) {
                        androidx.media3.exoplayer.drm.DrmSession pending = updater.pending;
                        if (pending != null) {
                            pending.release(updater.callback);
                        }
                        updater.owner.pendingUpdates.remove(updater);
                        updater.scheduled = true;
                    }
                    return;
                }
                case 10:
                    ((ResultHandler) this.target).deliver(null);
                    return;
                case 11: {
                    PlaybackController2 controller = (PlaybackController2) this.target;
                    controller.setAlexaActive(true, new CallbackHandler(controller, 2));
                    return;
                }
                // Reads the idle teardown time from the native core library; the call fills
                // status, which checkCallStatus examines before the value is logged and the
                // listener invoked.
                case 12: {
                    IdleTeardownListener listener = (IdleTeardownListener) this.target;
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    long idleMs = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_idle_teardown_ms(status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                    Log.i("AudioHomeEmp", "paused for " + idleMs + " ms: ending the playback session");
                    listener.listener.invoke();
                    return;
                }
                case 13:
                    ((MediaBrowserConnection) this.target).disconnect();
                    return;
                case 14:
                    ((MediaSessionBridge) this.target).setSessionExtras();
                    return;
                case 15: {
                    PlayerMessage command = (PlayerMessage) this.target;
                    try {
                        // waits for any thread holding the command's lock
                        synchronized (command) {
                        }
                        try {
                            // markAsProcessed(true) runs even when delivery throws. An ExoPlaybackException is
                            // then logged and rethrown wrapped in a RuntimeException.
                            command.getTarget().handleMessage(command.getType(), command.getPayload());
                        } finally {
                            command.markAsProcessed(true);
                        }
                        return;
                    } catch (ExoPlaybackException e) {
                        androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                }
                case 16:
                    loadFontTypeface();
                    return;
                case 17:
                    ((Refreshable) this.target).refresh();
                    return;
                // Token refresh loop that never returns normally; it ends only when something
                // throws, such as an InterruptedException from Thread.sleep. Each pass runs all
                // queued requests, tries to get a token, then waits for a delay chosen by the
                // outcome, or until a refresh is asked for.
                case 18: {
                    MapAuthManager manager = (MapAuthManager) this.target;
                    long[] backoffMs = MapAuthManager.RETRY_DELAYS_MS;
                    boolean forceTokenRefresh = false;
                    int consecutiveFailures = 0;
                    retry:
                    while (true) {
                        System.nanoTime();

                        while (true) {
                            // Drains pendingRequests first, running each queued function in queue
                            // order on this thread before the token fetch.
                            Function0 work = (Function0) manager.pendingRequests.poll();
                            if (work == null) {
                                break;
                            }
                            work.invoke();
                        }

                        // A marker of its own: equal only to itself.
                        Object notRegistered = new Object();

                        Object tokenFetchResult;
                        // The labelled block leaves tokenFetchResult as one of three things: a
                        // MarketplaceToken, a TokenFetchFailure, or this pass's notRegistered
                        // marker.
                        fetch:
                        {
                            String accountMarketplaceKey;
                            try {
                                // A failure to load the key becomes a TokenFetchFailure before
                                // updateHashedKey is reached.
                                accountMarketplaceKey = manager.cache.loadKey();
                            } catch (Throwable e) {
                                tokenFetchResult = new TokenFetchFailure(e);
                                break fetch;
                            }
                            // The key goes to updateHashedKey before the null check, so a missing
                            // key is passed on as null.
                            manager.updateHashedKey(accountMarketplaceKey);

                            if (accountMarketplaceKey == null) {
                                tokenFetchResult = notRegistered;
                            } else {
                                try {
                                    // forceTokenRefresh is true only on the pass right after a
                                    // refresh request cut the wait short. On success, the stored
                                    // key, the published tokenState and the returned token all
                                    // come from this one result.
                                    TokenResult result = manager.cache.fetchToken(accountMarketplaceKey, forceTokenRefresh);
                                    manager.pendingToken = accountMarketplaceKey;
                                    manager.tokenState.setValue(result);
                                    tokenFetchResult = new MarketplaceToken(result.value);
                                } catch (Throwable e) {
                                    // After a fetch failure the key is loaded again: a reload that
                                    // gives null is treated as not registered; otherwise the
                                    // failure is kept with its original cause.
                                    Object reloaded;
                                    try {
                                        reloaded = manager.cache.loadKey();
                                    } catch (Throwable e2) {
                                        reloaded = new Result.Failure(e2);
                                    }
                                    // keeps the previous key when reloading it failed
                                    if (!(reloaded instanceof Result.Failure)) {
                                        accountMarketplaceKey = (String) reloaded;
                                    }
                                    manager.updateHashedKey(accountMarketplaceKey);
                                    if (accountMarketplaceKey != null) {
                                        tokenFetchResult = new TokenFetchFailure(e);
                                    } else {
                                        tokenFetchResult = notRegistered;
                                    }
                                }
                            }
                        }

                        long delay;
                        // Success waits 900000 ms and resets the failure count. Any other outcome
                        // waits backoffMs[min(failures, 5)] and then adds one, so RETRY_DELAYS_MS
                        // needs at least six entries. Example: the first failure waits
                        // backoffMs[0], the second backoffMs[1], and the sixth and later all wait
                        // backoffMs[5].
                        if (tokenFetchResult instanceof MarketplaceToken) {
                            ((Context) manager.authClient.invoke()).getPackageName();
                            System.nanoTime();
                            consecutiveFailures = 0;
                            // 15 minutes
                            delay = 900000L;
                        } else {
                            if (tokenFetchResult.equals(notRegistered)) {
                                Log.w("MapAuth", "No registered Amazon account on this device");
                                delay = backoffMs[Math.min(consecutiveFailures, 5)];
                            } else {
                                if (!(tokenFetchResult instanceof TokenFetchFailure)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                Context context = (Context) manager.authClient.invoke();
                                Log.e("MapAuth", CommonUtils.concatStrings("MAP token fetch failed for ", context.getPackageName()), ((TokenFetchFailure) tokenFetchResult).cause);
                                delay = backoffMs[Math.min(consecutiveFailures, 5)];
                            }
                            consecutiveFailures += 1;
                        }

                        // The wait uses elapsedRealtime, which does not jump with wall-clock
                        // changes, and checks every 250 ms, so a refresh request is seen within
                        // about that long. It then restarts the pass at once with
                        // forceTokenRefresh set and consecutiveFailures unchanged.
                        long deadline = SystemClock.elapsedRealtime() + delay;
                        while (SystemClock.elapsedRealtime() < deadline) {
                            Thread.sleep(250L);
                            if (manager.refreshing) {
                                manager.refreshing = false;
                                forceTokenRefresh = true;
                                continue retry;
                            }
                        }
                        // A wait that runs its full length clears the force flag, so only the pass
                        // after a refresh request forces a new token.
                        forceTokenRefresh = false;
                    }
                }
                // Syncs tracked media controllers with the system's active sessions: stale entries
                // are unregistered and removed, new tokens get a controller and a registered
                // callback, and listeners are notified. A null callback on either path goes to
                // Assert.reportNull and returns before notifyChanged.
                case 19: {
                    MediaSessionTracker tracker = (MediaSessionTracker) this.target;
                    Iterable activeSessions;
                    try {
                        // A SecurityException, which the platform throws when this app may not
                        // read sessions, is treated as no active sessions.
                        MediaSessionManager systemService = tracker.context.getSystemService(MediaSessionManager.class);
                        activeSessions = systemService.getActiveSessions(null);
                        activeSessions.getClass();
                    } catch (SecurityException e) {
                        activeSessions = CollectionsKt.emptyList();
                    }
                    // Capacity is the session count when activeSessions is a Collection, otherwise
                    // 10.
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(activeSessions, 10);
                    ArrayList arrayList = new ArrayList(collectionSizeOrDefault);
                    Iterator iterator = activeSessions.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(MediaSessionCompat.Token.fromToken(((MediaController) iterator.next()).getSessionToken()));
                    }
                    // Converting to a set drops duplicate tokens, so each active session is
                    // handled once below.
                    Set activeTokens = CollectionsKt.toSet(arrayList);

                    Iterable trackedTokens = tracker.sessions.keySet();
                    // Stale tokens are collected first and removed afterwards, so sessions is not
                    // changed while its key set is iterated.
                    ArrayList staleTokens = new ArrayList();
                    for (Object e : trackedTokens) {
                        if (!activeTokens.contains((MediaSessionCompat.Token) e)) staleTokens.add(e);
                    }
                    for (Object element : staleTokens) {
                        MediaSessionCompat.Token token = (MediaSessionCompat.Token) element;
                        SessionEntry holder = (SessionEntry) tracker.sessions.remove(token);
                        if (holder != null) {
                            MediaControllerCompat store = holder.controller;
                            MediaControllerCompat.Callback callback = holder.callback;
                            if (callback != null) {
                                // The controller logs a callback that was never registered; its
                                // handler is cleared even if unregistering throws.
                                store.unregisterCallback(callback);
                            } else {
                                Assert.reportNull("callback must not be null");
                                return;
                            }
                        }
                    }
                    // Tokens already in sessions are left alone. Each new one takes the next
                    // nextId value, so ids keep growing across runs and are not reused after a
                    // removal.
                    for (MediaSessionCompat.Token token : (Set<MediaSessionCompat.Token>) activeTokens) {
                        if (!tracker.sessions.containsKey(token)) {
                            String sessionId = CommonUtils.concatInt(tracker.nextId++, "s");
                            Context context = tracker.context;
                            if (token == null) {
                                Assert.reportNull("sessionToken must not be null");
                                throw null;
                            }
                            // The controller picks its platform implementation by API level.
                            MediaControllerCompat store = new MediaControllerCompat(context, token);
                            SessionEntry holder = new SessionEntry(tracker, sessionId, store);
                            MediaControllerCompat.Callback callback = holder.callback;
                            Handler handler = tracker.handler;
                            if (callback != null) {
                                // With no tracker handler, a Handler on the current thread's
                                // Looper is made; this throws if the thread has none. A callback
                                // registered twice is logged by the controller.
                                if (handler == null) {
                                    handler = new Handler();
                                }
                                store.registerCallback(callback, handler);
                                tracker.sessions.put(token, holder);
                            } else {
                                Assert.reportNull("callback must not be null");
                                return;
                            }
                        }
                    }
                    // Listeners are notified on every run that gets this far, whether or not
                    // anything changed.
                    tracker.notifyChanged();
                    return;
                }
                // Nothing is posted while no tile is active.
                case 20: {
                    TileLaunchController controller = (TileLaunchController) this.target;
                    Function0 preparedTile = controller.activeTile;
                    if (preparedTile != null) {
                        controller.playerConfig.post(preparedTile);
                    }
                    return;
                }
                case 21:
                    ((HttpURLConnection) this.target).disconnect();
                    return;
                // Tolerates a probe whose connection was never set.
                case 22: {
                    StreamProbe holder6 = (StreamProbe) this.target;
                    HttpURLConnection connection = holder6.connection;
                    if (connection != null) {
                        connection.disconnect();
                        return;
                    }
                    return;
                }
                case 23: {
                    DispatchHolder holder5 = (DispatchHolder) this.target;
                    // active is cleared before the owner runs, so any value its run sets is kept.
                    holder5.active = false;
                    ((TaskDispatcher) holder5.owner).invoke();
                    return;
                }
                case 24: {
                    ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                    androidx.lifecycle.LifecycleRegistry lifecycleRegistry = lifecycleOwner.lifecycleRegistry;
                    // With resumedCounter at 0, ON_PAUSE is sent and isFirstStart set. The ON_STOP
                    // check follows, so one run can send both, pause first.
                    if (lifecycleOwner.resumedCounter == 0) {
                        lifecycleOwner.isFirstStart = true;
                        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    // ON_STOP needs startedCounter at 0 and isFirstStart, which the pause step may
                    // have just set; only then is isResumePending raised.
                    if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.isFirstStart) {
                        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                        lifecycleOwner.isResumePending = true;
                        return;
                    }
                    return;
                }
                // Every kind outside 0 to 24, negative values included, lands here and expects a
                // SearchEditText target.
                default: {
                    SearchEditText editText = (SearchEditText) this.target;
                    editText.requestFocus();
                    return;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Fetches an emoji font and turns it into EmojiCompat metadata for the loader's callback. It
     * returns at once when no callback is set. Otherwise each outcome, including a non-zero fetch
     * result or an unopenable font file, is reported to the callback if one is still set, and then
     * finish() runs.
     */
    private void loadFontTypeface() {
        EmojiFontLoader loader = (EmojiFontLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo fontInfo = loader.fetch();
            int resultCode = fontInfo.getResultCode();
            // For result code 2 the lock is taken and released with nothing inside, which only
            // waits for any thread holding it at that moment; any non-zero code then fails just
            // below.
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }

            MetadataRepo secondaryCache;
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            try {
                Typeface typeface;
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                try {
                    typeface = TypefaceCompat.createFromFontInfo(
                            loader.context, null, new FontsContractCompat.FontInfo[]{fontInfo}, Typeface.NORMAL
                    );
                } finally {
                    Trace.endSection();
                }

                // The font file is memory-mapped; a null mapping or a null typeface is reported as
                // a failure.
                ByteBuffer openFontFile = TypefaceCompatUtil.mmap(loader.context, null, fontInfo.getUri());
                if (openFontFile == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }

                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                try {
                    secondaryCache = MetadataRepo.create(typeface, openFontFile);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }

            // The callback is read again under the lock at delivery, so one cleared during the
            // fetch receives nothing.
            synchronized (loader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(secondaryCache);
                }
            }
            loader.finish();
        } catch (Throwable error) {
            synchronized (loader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.finish();
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked or not, is thrown
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
