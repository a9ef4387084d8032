/*
 * Runs one of seven small coroutine jobs, chosen by index. Job 0 saves or clears the last track;
 * job 1 calls the native up-next object and returns a pair; job 2 updates a retry deadline while
 * hovered; job 3 writes the home cache; job 4 downloads and decodes a logo; job 5 saves or deletes
 * the resume bar file; job 6 runs a callback once. receiver, trackUri and owner hold each job's
 * arguments, whatever their real types. invoke always calls create to build a fresh instance with
 * the same index and arguments, then runs invokeSuspend on that instance.
 */
package unnamed;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EmpUpNext;
import com.amazon.audiohome.core.RowCache;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

public final class TrackSaveContinuation extends SuspendLambda implements Function2 {
    /**
     * Fixed at construction and carried over by create; the four-argument public constructor
     * always sets it to 1. Any value above 5 takes the default branch, and create turns it into 6.
     */
    public final int index;
    /**
     * Not final because create stores the coroutine scope here for jobs 0, 3, 4 and 5. Jobs 1, 2
     * and 6 keep a controller, a hover host or a one-element flag array here instead.
     */
    public Object receiver;
    /**
     * First argument slot: a string for jobs 0, 1, 3, 4 and 5, a RetryCounter for job 2, and a
     * value holding a Function0 for job 6.
     */
    public final Object trackUri;
    /**
     * Second argument slot: the object the job works on, such as the saver, track info, cache or
     * file holder. For jobs 2 and 6 it is a boolean state value.
     */
    public final Object owner;

    /**
     * Builds job 1; create reuses this constructor for that job.
     */
    public TrackSaveContinuation(UpNextController upNextController, TrackInfo trackInfo, String str, Continuation continuation) {
        super(2, continuation);
        index = 1;
        this.receiver = upNextController;
        this.owner = trackInfo;
        this.trackUri = str;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int index = this.index;
        Unit value = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) completion;
        // Every branch does the same thing, so the index makes no difference here. The new
        // instance, not this one, runs the job.
        switch (index) {
            case 0:
                return ((TrackSaveContinuation) create(continuation, coroutineScope)).invokeSuspend(value);
            case 1:
                return ((TrackSaveContinuation) create(continuation, coroutineScope)).invokeSuspend(value);
            case 2:
                return ((TrackSaveContinuation) create(continuation, coroutineScope)).invokeSuspend(value);
            case 3:
                return ((TrackSaveContinuation) create(continuation, coroutineScope)).invokeSuspend(value);
            case 4:
                return ((TrackSaveContinuation) create(continuation, coroutineScope)).invokeSuspend(value);
            case 5:
                return ((TrackSaveContinuation) create(continuation, coroutineScope)).invokeSuspend(value);
            default:
                return ((TrackSaveContinuation) create(continuation, coroutineScope)).invokeSuspend(value);
        }
    }

    /**
     * Copies the arguments into a new instance of the same job. For jobs 0, 3, 4 and 5, the scope
     * passed as obj becomes the new receiver. Jobs 1, 2 and 6 keep the old receiver and ignore
     * obj.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int index = this.index;
        Object arg2 = this.owner;
        Object arg1 = this.trackUri;
        switch (index) {
            case 0:
                TrackSaveContinuation trackSaveContinuation = new TrackSaveContinuation((String) arg1, (LastTrackSaver) arg2, continuation, 0);
                trackSaveContinuation.receiver = obj;
                return trackSaveContinuation;
            case 1:
                return new TrackSaveContinuation((UpNextController) this.receiver, (TrackInfo) arg2, (String) arg1, continuation);
            case 2:
                return new TrackSaveContinuation((PointerHoverHost) this.receiver, (RetryCounter) arg1, (MutableValue) arg2, continuation, 2);
            case 3:
                TrackSaveContinuation trackSaveContinuation2 = new TrackSaveContinuation((HomeCache) arg2, (String) arg1, continuation, 3);
                trackSaveContinuation2.receiver = obj;
                return trackSaveContinuation2;
            case 4:
                TrackSaveContinuation trackSaveContinuation3 = new TrackSaveContinuation((LogoImageCache) arg2, (String) arg1, continuation, 4);
                trackSaveContinuation3.receiver = obj;
                return trackSaveContinuation3;
            case 5:
                TrackSaveContinuation trackSaveContinuation4 = new TrackSaveContinuation((String) arg1, (ResumeBarFile) arg2, continuation, 5);
                trackSaveContinuation4.receiver = obj;
                return trackSaveContinuation4;
            default:
                // Any index not matched above produces a job 6 instance.
                return new TrackSaveContinuation((boolean[]) this.receiver, (MutableValue) arg1, (MutableValue) arg2, continuation, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int index = this.index;
        boolean z = true;
        Object obj2 = null;
        Unit unit = Unit.INSTANCE;
        Object arg1 = this.trackUri;
        Object arg2 = this.owner;
        switch (index) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(obj);
                String str = (String) arg1;
                LastTrackSaver lastTrackSaver = (LastTrackSaver) arg2;
                Object failureResult = null;
                try {
                    // A null string clears the stored last track. Any other string, including an
                    // empty one, is saved.
                    if (str == null) {
                        lastTrackSaver.getStore().clear();
                    } else {
                        lastTrackSaver.getStore().save(str);
                    }
                    failureResult = unit;
                } catch (Throwable e) {
                    // Catching Throwable keeps a failed save from reaching the coroutine. The
                    // failure is only logged below, and the job returns Unit either way.
                    failureResult = new Result.Failure(e);
                }
                Throwable throwable = FailureUtils.exceptionOrNull(failureResult);
                if (throwable != null) {
                    CommonUtils.logWarning("last track: not saved: ", ThrowableText.describe(throwable), "AudioHomeEmp");
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                UpNextController upNextController = (UpNextController) this.receiver;
                EmpUpNext empUpNext = upNextController.nextHandle;
                long j = ((TrackInfo) arg2).id;
                String str2 = (String) arg1;
                Cleaner2 cleaner2 = empUpNext.cleanable;
                AtomicLong atomicLong = empUpNext.callCounter;
                long current;
                // Reserve a call slot on the native object before using its handle.
                do {
                    // If another thread changes the count between get and compareAndSet, the loop
                    // reads it again and retries.
                    current = atomicLong.get();
                    // A count of 0 means the object was already destroyed, so no call is made and
                    // null is returned.
                    if (current == 0L) {
                        Assert.warn(EmpUpNext.class.getSimpleName().concat(" object has already been destroyed"));
                        return obj2;
                    }
                    // Refusing at Long.MAX_VALUE keeps the increment from wrapping to a negative
                    // count.
                    if (current == Long.MAX_VALUE) {
                        Assert.warn(EmpUpNext.class.getSimpleName().concat(" call counter would overflow"));
                        return obj2;
                    }
                } while (!atomicLong.compareAndSet(current, 1L + current));
                byte b;
                try {
                    // The native call takes a cloned handle. It fills the status object, which is
                    // passed to checkCallStatus straight after the call.
                    long j2 = empUpNext.cloneHandle();
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    b = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_on_track(j2, j, StringConverter3.INSTANCE.lower(str2), rustCallStatus);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, rustCallStatus);
                } finally {
                    // The slot is released even if the call throws, and the thread that brings the
                    // count to 0 runs the cleaner. Example: a count of 1 becomes 2 during the call
                    // and goes back to 1 afterwards, so the cleaner does not run.
                    if (atomicLong.decrementAndGet() == 0L && cleaner2 != null) {
                        cleaner2.clean();
                    }
                }
                // Any non-zero byte counts as true.
                if (b == 0) {
                    z = false;
                }
                // The queue is refreshed only after the native call, and the pair joins the flag
                // with that snapshot.
                UpNextSnapshot refreshQueue = upNextController.refreshQueue();
                obj2 = new Pair(Boolean.valueOf(z), refreshQueue);
                return obj2;
            case 2:
                ResultKt.throwOnFailure(obj);
                PointerHoverHost pointerHoverHost = (PointerHoverHost) this.receiver;
                // Only acts while the host is hovered and the state is false. Example: c = 1000
                // and b yields 500, so e becomes 1500.
                if (pointerHoverHost.hovered && !((Boolean) ((MutableValue) arg2).getValue()).booleanValue()) {
                    RetryCounter retryCounter = (RetryCounter) arg1;
                    long longValue = ((Number) retryCounter.b.invoke()).longValue();
                    long j3 = retryCounter.c;
                    retryCounter.e = j3 + longValue;
                }
                return unit;
            case 3:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                HomeCache homeCache = (HomeCache) arg2;
                RowCache rowCache = homeCache.getRowCache();
                File file = homeCache.getTempFile();
                String str3 = (String) arg1;
                // The JSON is built before the try block, so a failure in toJson is not caught
                // here and reaches the caller.
                String json = rowCache.toJson(str3);
                Object failureResult2 = null;
                try {
                    // Writing a temp file and then renaming it means the cache file is replaced
                    // only after the whole text is written. A false from renameTo is turned into
                    // an exception so that it gets logged.
                    FilesKt.writeText(file, json, Charsets.UTF_8);
                    if (!file.renameTo(homeCache.getCacheFile())) {
                        throw new IllegalStateException("rename failed");
                    }
                    // The scope file is written only after the rename succeeds, so it is skipped
                    // whenever the cache file was not replaced.
                    FilesKt.writeText(homeCache.getScopeFile(), str3, Charsets.UTF_8);
                    failureResult2 = unit;
                } catch (Throwable e2) {
                    failureResult2 = new Result.Failure(e2);
                }
                Throwable throwable2 = FailureUtils.exceptionOrNull(failureResult2);
                if (throwable2 != null) {
                    CommonUtils.logWarning("home cache: not saved: ", ThrowableText.describe(throwable2), "HomeScreen");
                }
                return unit;
            case 4:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                LogoImageCache logoImageCache = (LogoImageCache) arg2;
                String str4 = (String) arg1;
                Object obj3 = null;
                try {
                    byte[] downloadBytes = logoImageCache.downloadBytes(str4);
                    // A null download leaves the result null, and no decoding is attempted.
                    if (downloadBytes != null) {
                        obj3 = LogoImageCache.decodeLogo(downloadBytes);
                    }
                } catch (Throwable e3) {
                    obj3 = new Result.Failure(e3);
                }
                // A caught failure becomes null, so the caller cannot tell it apart from a missing
                // download.
                return !(obj3 instanceof Result.Failure) ? obj3 : obj2;
            case 5:
                CoroutineScope coroutineScope4 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                String str5 = (String) arg1;
                File file2 = ((ResumeBarFile) arg2).file;
                Object failureResult3 = null;
                try {
                    if (str5 == null) {
                        // A false from delete, for example when the file is missing, is not
                        // treated as a failure and is not logged.
                        failureResult3 = Boolean.valueOf(file2.delete());
                    } else {
                        // Example: for a target named resume.json, the text is first written to
                        // resume.json.tmp, which is then renamed over the target.
                        File file3 = new File(file2.getPath() + ".tmp");
                        FilesKt.writeText(file3, str5, Charsets.UTF_8);
                        if (!file3.renameTo(file2)) {
                            throw new IllegalStateException("rename failed");
                        }
                        failureResult3 = unit;
                    }
                } catch (Throwable e4) {
                    failureResult3 = new Result.Failure(e4);
                }
                Throwable throwable3 = FailureUtils.exceptionOrNull(failureResult3);
                if (throwable3 != null) {
                    CommonUtils.logWarning("resume bar: not saved: ", ThrowableText.describe(throwable3), "MiniPlayer");
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                MutableValue visible = (MutableValue) arg2;
                Unit ignored = Unit.INSTANCE;
                // Runs only while visible is true. The shared flag is set before the callback, so
                // the callback runs at most once per flag array, even across job runs or if it
                // throws.
                if (((Boolean) visible.getValue()).booleanValue()) {
                    boolean[] zArr = (boolean[]) this.receiver;
                    if (!zArr[0]) {
                        zArr[0] = true;
                        ((Function0) ((MutableValue) arg1).getValue()).invoke();
                    }
                }
                return unit;
        }
    }

    /**
     * Used for jobs 2 and 6, which keep their first object in receiver.
     */
    public TrackSaveContinuation(Object obj, Object obj2, MutableValue state, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.receiver = obj;
        this.trackUri = obj2;
        this.owner = state;
    }

    /**
     * Used for jobs 3 and 4. receiver stays null until create sets it to the scope.
     */
    public TrackSaveContinuation(Object arg1, String arg2, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.owner = arg1;
        this.trackUri = arg2;
    }

    /**
     * Used for jobs 0 and 5, with the string first. As with jobs 3 and 4, receiver is set only by
     * create.
     */
    public TrackSaveContinuation(String arg1, Object arg2, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.trackUri = arg1;
        this.owner = arg2;
    }
}
