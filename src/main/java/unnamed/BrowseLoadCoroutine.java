/*
 * A two-argument coroutine body whose state field picks one of three jobs. State 0 passes a browse
 * config string, or its absence, to the native core through the HomeScreenViewModel's BrowseLoader
 * and lifts the returned event list. State 1 moves the saved last track to a seek position through
 * the native core, then saves or clears it. State 2 clears a matching leave version in the
 * NowPlayingViewModel's state flow and then runs a callback. The meaning of payload, intRef and
 * requestId depends on state, and invoke always runs a fresh copy built by create.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import android.util.Log;

import com.amazon.audiohome.core.BrowseLoader;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.ListEventConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class BrowseLoadCoroutine extends SuspendLambda implements Function2 {
    /**
     * Fixed by the constructor that built this instance: 0 for the browse config call, 1 for the
     * last-track seek, 2 for clearing the leave version. create and invokeSuspend switch on it.
     */
    public final int state;

    /**
     * Holds the request id in state 0, the seek position in milliseconds in state 1, and the leave
     * version to match in state 2.
     */
    public final long requestId;

    /**
     * Holds the config string in state 0 and the NowPlayingViewModel in state 2. In state 1 it
     * holds the CoroutineScope, which create writes after construction, so the field cannot be
     * final.
     */
    public Object payload;

    /**
     * Holds the HomeScreenViewModel in state 0, the LastTrackSaver in state 1 and the Function0
     * callback in state 2.
     */
    public final Object intRef;

    /**
     * Builds a state 1 instance. payload stays null until create copies the scope into it.
     */
    public BrowseLoadCoroutine(LastTrackSaver lastTrackSaver, long j, Continuation continuation) {
        super(2, continuation);
        this.state = 1;
        this.intRef = lastTrackSaver;
        this.requestId = j;
    }

    public BrowseLoadCoroutine(NowPlayingViewModel nowPlayingViewModel, long j, Function0 coreLoadable, Continuation continuation) {
        super(2, continuation);
        this.state = 2;
        this.payload = nowPlayingViewModel;
        this.requestId = j;
        this.intRef = coreLoadable;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each case rebuilds the same constructor arguments around the new continuation. Only
        // state 1 also keeps obj, the scope passed by invoke, because its branch reads that scope
        // from payload.
        switch (this.state) {
            case 0:
                return new BrowseLoadCoroutine((String) this.payload, (HomeScreenViewModel) this.intRef, this.requestId, continuation);
            case 1:
                BrowseLoadCoroutine browseLoadCoroutine = new BrowseLoadCoroutine((LastTrackSaver) this.intRef, this.requestId, continuation);
                browseLoadCoroutine.payload = obj;
                return browseLoadCoroutine;
            default:
                return new BrowseLoadCoroutine((NowPlayingViewModel) this.payload, this.requestId, (Function0) this.intRef, continuation);
        }
    }

    /**
     * Builds a state 0 instance. A null str sends the request down the config-failed path.
     */
    public BrowseLoadCoroutine(String str, HomeScreenViewModel homeScreenViewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.state = 0;
        this.payload = str;
        this.intRef = homeScreenViewModel;
        this.requestId = j;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.state) {
                case 0: {
                    // Rethrows if the value the coroutine resumed with is a failure result.
                    ResultKt.throwOnFailure(obj);
                    String browseConfig = (String) this.payload;
                    HomeScreenViewModel homeScreenViewModel = (HomeScreenViewModel) this.intRef;
                    BrowseLoader browseLoader = homeScreenViewModel.coreBridge;
                    ListEventConverter listEventConverter = ListEventConverter.INSTANCE;
                    // A non-null config goes to config_loaded with its UTF-8 bytes. A null config
                    // goes to config_failed further down. Both calls pass the same request id and
                    // both clock readings from the view model.
                    if (browseConfig != null) {
                        long id = this.requestId;
                        long nowMillis = homeScreenViewModel.nowMillis();
                        long now = homeScreenViewModel.now();
                        Cleaner2 cleanable = browseLoader.cleaner;
                        AtomicLong callCounter = browseLoader.callCounter;
                        long count;
                        // Takes a call reference on the loader before touching its handle. A count
                        // of 0 means the loader is already destroyed, and Long.MAX_VALUE would
                        // overflow; in either case Assert.illegalState is called and the method
                        // returns null. compareAndSet retries if another thread changed the count
                        // between the read and the increment.
                        do {
                            count = callCounter.get();
                            if (count == 0L) {
                                Assert.illegalState(BrowseLoader.class.getSimpleName().concat(" object has already been destroyed"));
                                return null;
                            }
                            if (count == Long.MAX_VALUE) {
                                Assert.illegalState(BrowseLoader.class.getSimpleName().concat(" call counter would overflow"));
                                return null;
                            }
                        } while (!callCounter.compareAndSet(count, count + 1L));
                        RustBuffer.ByValue result;
                        try {
                            long handle = browseLoader.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            UniffiLib uniffiLib = UniffiLib.INSTANCE;
                            // The encoder is set to report malformed input rather than replace it,
                            // so a bad string ends in an exception before any native buffer is
                            // allocated.
                            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                            encoder.onMalformedInput(CodingErrorAction.REPORT);
                            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(browseConfig));
                            // The native buffer is sized to the encoded byte count and then filled
                            // with those bytes. For example, "hello" needs 5 bytes.
                            long limit = encoded.limit();
                            RustBuffer.ByValue configBuffer = RustBufferAllocator.allocRustBuffer(limit);
                            ByteBuffer target = configBuffer.asByteBuffer();
                            target.put(encoded);
                            result = uniffiLib.uniffi_music_and_more_core_fn_method_browseload_config_loaded(handle, id, configBuffer, nowMillis, now, status);
                            // Converts an error status returned by the native call into an
                            // exception through CallErrorHandler.
                            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                        } finally {
                            // Releases the call reference even when the call throws. Whichever
                            // call drops the count to 0 runs the cleaner, so cleanup waits for
                            // every call still in flight.
                            if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                                cleanable.clean();
                            }
                        }
                        // Lifts the native result into a List of events, which becomes the
                        // coroutine's result.
                        return (List) listEventConverter.lift(result);
                    }
                    long id = this.requestId;
                    long nowMillis = homeScreenViewModel.nowMillis();
                    long now = homeScreenViewModel.now();
                    Cleaner2 cleanable = browseLoader.cleaner;
                    AtomicLong callCounter = browseLoader.callCounter;
                    // Uses the same reference counting as the branch above, but a failed check
                    // breaks out of the loop, so the method returns null.
                    while (true) {
                        long count = callCounter.get();
                        if (count == 0L) {
                            Assert.illegalState(BrowseLoader.class.getSimpleName().concat(" object has already been destroyed"));
                            break;
                        }
                        if (count == Long.MAX_VALUE) {
                            Assert.illegalState(BrowseLoader.class.getSimpleName().concat(" call counter would overflow"));
                            break;
                        }
                        if (callCounter.compareAndSet(count, count + 1L)) {
                            RustBuffer.ByValue result;
                            try {
                                long handle = browseLoader.cloneHandle();
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_config_failed(handle, id, nowMillis, now, status);
                                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                            } finally {
                                if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                                    cleanable.clean();
                                }
                            }
                            return (List) listEventConverter.lift(result);
                        }
                    }
                    return null;
                }
                case 1: {
                    // requestId carries the seek position in this state.
                    long positionMs = this.requestId;
                    CoroutineScope scope = (CoroutineScope) this.payload;
                    ResultKt.throwOnFailure(obj);
                    LastTrackSaver lastTrackSaver = (LastTrackSaver) this.intRef;
                    String account = (String) lastTrackSaver.accountFlow.getValue();
                    // Until the account is known, nothing is read or written and the branch just
                    // logs and returns Unit.
                    if (account == null) {
                        Log.i("AudioHomeEmp", "seek with nothing loaded: account not known yet, the last track is left as it is");
                        return Unit.INSTANCE;
                    }
                    String message;
                    try {
                        LastTrackStore lastTrackStore = lastTrackSaver.getStore();
                        String lastTrack = lastTrackStore.load();
                        if (lastTrack == null) {
                            message = "seek with nothing loaded: no last track to move";
                        } else {
                            // Reads the saver's clock and passes it, together with the stored
                            // track, the seek position and the account, to the native core. The
                            // core returns the moved track, or null.
                            long longValue = ((Number) lastTrackSaver.clock.invoke()).longValue();
                            StringConverter3 stringConverter3 = StringConverter3.INSTANCE;
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            UniffiLib instance = UniffiLib.INSTANCE;
                            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
                            RustBuffer.ByValue moved = instance.uniffi_music_and_more_core_fn_func_emp_last_track_after_seek_for(stringConverter2.lowerString(lastTrack), positionMs, longValue, stringConverter2.lowerString(account), status);
                            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                            String updated = (String) stringConverter3.lift(moved);
                            // A null result from the core clears the store. Otherwise the moved
                            // track replaces the stored one and the log message names the
                            // position.
                            if (updated == null) {
                                lastTrackStore.clear();
                                message = "seek with nothing loaded: no last track to move";
                            } else {
                                lastTrackStore.save(updated);
                                message = "seek with nothing loaded: the last track now stops at " + positionMs + " ms";
                            }
                        }
                    } catch (IOException e) {
                        // An IOException from loading, saving or clearing is logged as a warning,
                        // and the info message is skipped.
                        CommonUtils.logWarning("last track: seek not saved: ", ThrowableText.describe(e), "AudioHomeEmp");
                        return Unit.INSTANCE;
                    }
                    Log.i("AudioHomeEmp", message);
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    long l = this.requestId;
                    // After the loop, the callback in intRef runs whether or not the leave version
                    // matched.
                    MutableStateFlow mStateFlow = ((NowPlayingViewModel) this.payload).stateFlow;
                    NowPlayingScreenState uiState;
                    Object value;
                    // The compare-and-set loop retries if the flow changed concurrently. The leave
                    // signal is cleared only when it still carries this request's version, so a
                    // newer signal is left as it is.
                    do {
                        value = mStateFlow.getValue();
                        uiState = (NowPlayingScreenState) value;
                        Integer pendingId = uiState.leaveVersion;
                        if (pendingId != null && pendingId.longValue() == l) {
                            uiState = NowPlayingScreenState.copy(uiState, null, null, null, false, null, null, 0.0d, null, null, null, null, false, null, null, 16383);
                        }
                    } while (!mStateFlow.compareAndSet(value, uiState));
                    ((Function0) this.intRef).invoke();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // create receives the scope as obj and the continuation. State 0 returns whatever
        // invokeSuspend produced, which may be the event list or null. States 1 and 2 discard the
        // result and return Unit.
        switch (this.state) {
            case 0:
                return ((BrowseLoadCoroutine) create((Continuation) obj, (CoroutineScope) coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((BrowseLoadCoroutine) create((Continuation) obj, (CoroutineScope) coroutineScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((BrowseLoadCoroutine) create((Continuation) obj, (CoroutineScope) coroutineScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    // Lets checked exceptions from the encoder pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
