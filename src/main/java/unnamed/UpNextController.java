/*
 * Drives the up-next list held in a native EmpUpNext object from a native PlayQueue. refreshQueue
 * reads the queue generation, syncs the up-next object with the current track and that generation,
 * then calls loadUpNext, which builds a numbered UpNextSnapshot from the native items, the
 * reorderable flag and the order log. apply delivers snapshots to the listener in sequence order
 * and drops any that are older than the last one delivered. onEvent launches refresh work on scope
 * for every queue event and keeps at most one active follow-up job. skipNext and tapItem forward
 * user actions to the native object, and a destroyed handle or a full counter is reported through
 * Assert.illegalState with a null or empty return.
 */
package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import android.util.Log;

import com.amazon.audiohome.core.TripleStringConverter;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EmRecordListConverter;
import com.amazon.audiohome.core.LiftedValueConverter;
import com.amazon.audiohome.core.EmpUpNext;
import com.amazon.audiohome.core.FfiConverterStringList;
import com.amazon.audiohome.core.PlayQueue;
import com.amazon.audiohome.core.OptionalConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StateConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps the up-next list in sync with the play queue through the native EmpUpNext bindings.
 *
 * Every native call is guarded by the handle's call counter: the counter is raised before the
 * call and lowered afterwards, and the handle is cleaned once it drops to zero.
 */
public final class UpNextController implements PlaybackListener {
    /**
     * The follow-up job from onEvent; it is checked so that a new one starts only when none is
     * active.
     */
    public Job job;
    /**
     * Raised by each loadUpNext call and stamped on the snapshot it builds.
     */
    public long sequence;
    /**
     * Sequence of the newest snapshot handed to the listener; apply drops any snapshot at or below
     * it.
     */
    public long lastAppliedSequence;
    public final PlayQueue queueHandle;
    public final DcpHttpClient source;
    public final CoroutineScope scope;
    public final UpNextListener listener;
    public final Function1 itemStore;
    public final EmpUpNext nextHandle;
    public final CoroutineDispatcher dispatcher;
    /** Response texts by queue item (TrackInfo); SuspendingTask 14 looks an item up before fetching it. */
    public final HashMap titleCache = new HashMap();

    public UpNextController(PlayQueue queueHandle, DcpHttpClient source, CoroutineScope scope,
            UpNextListener listener, Function1 itemStore) {
        EmpUpNext nextHandle = new EmpUpNext();
        // All mutating work runs on a one-thread dispatcher.
        CoroutineDispatcher dispatcher = Dispatchers.getIO().limitedParallelism(1, null);
        this.queueHandle = queueHandle;
        this.source = source;
        this.scope = scope;
        this.listener = listener;
        this.itemStore = itemStore;
        this.nextHandle = nextHandle;
        this.dispatcher = dispatcher;
    }

    /** Syncs the up-next list with the current queue generation and returns a fresh snapshot. */
    public final UpNextSnapshot refreshQueue() {
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        PlayQueue queue = this.queueHandle;
        // The current track is read before the counter loops and is passed to the sync call as an
        // optional value.
        TrackInfo current = queue.current();
        Cleaner2 cleanable = queue.cleaner;
        AtomicLong callCounter = queue.callCounter;
        // Counter loop: a count of 0 means the handle is destroyed, and Long.MAX_VALUE would
        // overflow. Otherwise the count is raised by one, and the loop retries if another thread
        // changed it between get and compareAndSet.
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            // For example, a count of 1 becomes 2 for the call and drops back to 1 in finally. If
            // the handle was released meanwhile and the count reaches 0, the finally cleans it.
            if (callCounter.compareAndSet(count, count + 1L)) {
                long generation;
                try {
                    long pointer = queue.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    generation = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_generation(pointer,
                            status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // Lowered even when the native call or the status check throws, so a failed
                    // call still releases its hold on the handle.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // The queue counter is already released before the up-next counter is taken, so
                // this method never holds both at once.
                EmpUpNext upNext = nextHandle;
                Cleaner2 upNextCleanable = upNext.cleanable;
                AtomicLong upNextCounter = upNext.callCounter;
                while (true) {
                    long upNextCount = upNextCounter.get();
                    if (upNextCount == 0L) {
                        break;
                    }
                    if (upNextCount == Long.MAX_VALUE) {
                        Assert.illegalState(EmpUpNext.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                    if (upNextCounter.compareAndSet(upNextCount, upNextCount + 1L)) {
                        try {
                            long pointer = upNext.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            // The sync receives the current track and the queue generation read
                            // above.
                            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_sync(pointer,
                                    OptionalConverter.INSTANCE.lower(current),
                                    generation, status);
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            if (upNextCounter.decrementAndGet() == 0L && upNextCleanable != null) {
                                upNextCleanable.clean();
                            }
                        }
                        // Runs after the up-next counter is released; loadUpNext then acquires it
                        // again for each of its own calls.
                        upNext.notePrefetched(queue.prefetched());
                        // Returns the snapshot built by loadUpNext, or null if one of its handle
                        // checks fails.
                        return loadUpNext();
                    }
                }
                Assert.illegalState(EmpUpNext.class.getSimpleName().concat(" object has already been destroyed"));
                return null;
            }
        }
        Assert.illegalState(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /** Reads the rows, the reorderable bit and the pending order log into a new snapshot. */
    public final UpNextSnapshot loadUpNext() {
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        // The number is taken before any native call, so a call that fails later has still used it
        // up; for example, the third call stamps 3.
        long snapSequence = sequence += 1L;
        EmpUpNext upNext = nextHandle;
        Cleaner2 cleanable = upNext.cleanable;
        AtomicLong callCounter = upNext.callCounter;
        // Three native reads follow in order, each with its own acquire and release of the
        // counter: items, the reorderable flag, then the order log.
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(EmpUpNext.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue itemsBuffer;
                try {
                    long pointer = upNext.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    itemsBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_items(pointer,
                            (byte) 1, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // Lifted only after the counter is released; the buffer becomes a list of records.
                List items = (List) EmRecordListConverter.INSTANCE.lift(itemsBuffer);
                while (true) {
                    long count1 = callCounter.get();
                    if (count1 == 0L) {
                        break;
                    }
                    if (count1 == Long.MAX_VALUE) {
                        Assert.illegalState(EmpUpNext.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                    if (callCounter.compareAndSet(count1, count1 + 1L)) {
                        byte reorderableFlag;
                        try {
                            long pointer = upNext.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            reorderableFlag = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_reorderable(pointer,
                                    status);
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                                cleanable.clean();
                            }
                        }
                        // Any nonzero byte counts as reorderable.
                        boolean reorderable = reorderableFlag != 0;
                        while (true) {
                            long count2 = callCounter.get();
                            if (count2 == 0L) {
                                break;
                            }
                            if (count2 == Long.MAX_VALUE) {
                                Assert.illegalState(EmpUpNext.class.getSimpleName()
                                        .concat(" call counter would overflow"));
                                return null;
                            }
                            if (callCounter.compareAndSet(count2, count2 + 1L)) {
                                RustBuffer.ByValue logBuffer;
                                try {
                                    long pointer = upNext.cloneHandle();
                                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                                    logBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_take_log(pointer,
                                            status);
                                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                                } finally {
                                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                                        cleanable.clean();
                                    }
                                }
                                // The log lines become a list of strings, and the snapshot carries
                                // the items, the flag and the log together.
                                List log = (List) FfiConverterStringList.INSTANCE.lift(logBuffer);
                                return new UpNextSnapshot(snapSequence, items, reorderable, log);
                            }
                        }
                        Assert.illegalState(EmpUpNext.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return null;
                    }
                }
                Assert.illegalState(EmpUpNext.class.getSimpleName().concat(" object has already been destroyed"));
                return null;
            }
        }
        Assert.illegalState(EmpUpNext.class.getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /** Logs the snapshot's order lines and forwards it to the listener unless it is stale. */
    public final void apply(UpNextSnapshot snap) {
        // Log lines are written even for a stale snapshot, because the sequence check comes
        // afterwards.
        Iterator iterator = snap.log.iterator();
        while (iterator.hasNext()) {
            Log.i("AudioHomeEmp", "up next order: " + (String) iterator.next());
        }
        long snapSequence = snap.sequence;
        // For example, after sequence 5 has been applied, a late 4 or a repeated 5 is dropped,
        // while 6 is delivered.
        if (snapSequence <= lastAppliedSequence) {
            return;
        }
        lastAppliedSequence = snapSequence;
        List items = snap.items;
        Boolean reorderable = snap.reorderable;
        listener.onUpNextChanged(items, reorderable);
    }

    /**
     * Skips to the next item using the queue and the given credentials. Failures are mapped
     * through BaseErrorException.errorHandler, not the CallErrorHandler.
     */
    public final SkipResult skipNext(AuthCredentials auth) {
        EmpUpNext upNext = nextHandle;
        Cleaner2 cleanable = upNext.cleanable;
        AtomicLong callCounter = upNext.callCounter;
        PlayQueue queue = this.queueHandle;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(EmpUpNext.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            // Only the up-next counter guards this call; the queue handle is passed in through its
            // own cloneHandle.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long pointer = upNext.cloneHandle();
                    LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_skip_next(pointer,
                            queue.cloneHandle(), (byte) 0,
                            TripleStringConverter.INSTANCE.lower(auth), status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // The returned buffer is lifted into a SkipResult after the counter is released.
                return (SkipResult) StateConverter2.INSTANCE.lift(value);
            }
        }
        Assert.illegalState(EmpUpNext.class.getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /** Refreshes on every queue event and starts the follow-up job unless one is still active. */
    @Override
    public final void onEvent(EnumValue event) {
        ControllerCallback refresh = new ControllerCallback(this, 1);
        // The refresh task is launched on every event, unlike the follow-up job below.
        CallbackSuspendLambda refreshTask = new CallbackSuspendLambda(this, refresh, null, 21);
        CoroutineScope scope = this.scope;
        CoroutineLauncher.launchCoroutine(scope, null, refreshTask, 3);
        Job current = job;
        // An active job blocks a new launch. A completed or cancelled job, or no job yet, lets a
        // new ControllerSuspendLambda job start and be stored in job.
        if (current != null && current.isActive()) {
            return;
        }
        job = CoroutineLauncher.launchCoroutine(scope, null, new ControllerSuspendLambda(this, null, 14), 3);
    }

    /** Reports a tap on the row with the given id. */
    public final void tapItem(long clickedId) {
        EmpUpNext upNext = nextHandle;
        Cleaner2 cleanable = upNext.cleanable;
        AtomicLong callCounter = upNext.callCounter;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(EmpUpNext.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            // The id goes straight to the native tapped call. A destroyed handle is reported
            // through Assert.illegalState and no call is made.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long pointer = upNext.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_tapped(pointer, clickedId, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return;
            }
        }
        Assert.illegalState(EmpUpNext.class.getSimpleName().concat(" object has already been destroyed"));
    }
}
