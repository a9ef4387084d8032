/*
 * Reports the outcome of loading rows for one browse page to the native core: when a row list is
 * present it is sent as loaded, otherwise the page is reported as failed. Both paths pin the
 * loader by raising its call counter, call the native function with a cloned handle, the page id,
 * the lowered record and two clock readings from the view model, then release the counter and lift
 * the returned buffer into a List. As a coroutine lambda, invoke builds a fresh copy through
 * create and runs its body at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class BrowseLoadRowsTask extends SuspendLambda implements Function2 {
    /**
     * Rows to report; null selects the failure call instead.
     */
    public final List list;
    public final HomeScreenViewModel handle;
    public final long pageId;
    public final RecordData scope;

    public BrowseLoadRowsTask(List list, HomeScreenViewModel playerhandle, long pageId, RecordData visible, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.handle = playerhandle;
        this.pageId = pageId;
        this.scope = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new instance, so the captured arguments are reused without
        // sharing coroutine state between runs.
        return ((BrowseLoadRowsTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Continuation continuation, Object obj) {
        return new BrowseLoadRowsTask(this.list, this.handle, this.pageId, this.scope, continuation);
    }

    public final Object invokeSuspend(Object res) {
        ResultKt.throwOnFailure(res);
        com.amazon.audiohome.core.RecordConverter3 converter = com.amazon.audiohome.core.RecordConverter3.INSTANCE;
        com.amazon.audiohome.core.CallErrorHandler errorHandler = com.amazon.audiohome.core.CallErrorHandler.INSTANCE;
        List list = this.list;
        if (list != null) {
            HomeScreenViewModel playerHandle = this.handle;
            com.amazon.audiohome.core.BrowseLoader browseLoader = playerHandle.coreBridge;
            long pageId = this.pageId;
            long now = playerHandle.nowMillis();
            long now2 = playerHandle.now();
            com.amazon.audiohome.core.ListEventConverter listConverter = com.amazon.audiohome.core.ListEventConverter.INSTANCE;
            Cleaner2 cleaner = browseLoader.cleaner;
            AtomicLong counter = browseLoader.callCounter;
            RecordData scope = this.scope;
            // getClass acts as a null check on the record before the call counter is touched.
            scope.getClass();
            long count;
            // Compare-and-set loop: a count of zero means the loader was already destroyed and
            // Long.MAX_VALUE would overflow; both cases are reported through Assert.illegalState
            // and end the task with null. Otherwise the count rises by one, retrying if another
            // thread changed it in between.
            do {
                count = counter.get();
                if (count == 0L) {
                    Assert.illegalState(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName() + " object has already been destroyed");
                    return null;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.illegalState(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName() + " call counter would overflow");
                    return null;
                }
            } while (!counter.compareAndSet(count, count + 1));
            RustBuffer.ByValue byteBuffer;
            try {
                long clonedHandle = browseLoader.cloneHandle();
                UniffiRustCallStatus methodCaller = new UniffiRustCallStatus();
                byteBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_rows_loaded(
                        clonedHandle, pageId, converter.lower(scope),
                        com.amazon.audiohome.core.ItemListConverter2.INSTANCE.lower(list), now, now2, methodCaller);
                // The status is checked inside the try, so the counter is still released when the
                // native call reports an error.
                com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, methodCaller);
            } finally {
                // Only the call that brings the counter back to zero runs the cleaner: going from
                // 2 to 1 does nothing, going from 1 to 0 cleans, so cleanup waits until no call is
                // in flight.
                if (counter.decrementAndGet() == 0 && cleaner != null) {
                    cleaner.clean();
                }
            }
            // The buffer is lifted only after the counter has been released; liftChecked turns it
            // into the list the task returns.
            return (List) listConverter.liftChecked(byteBuffer);
        }
        // Failure path: the same counter protocol, but no row list is lowered and the native
        // failed function is called instead.
        com.amazon.audiohome.core.BrowseLoader loader2 = this.handle.coreBridge;
        long pageId = this.pageId;
        long nowMillis = this.handle.nowMillis();
        long now = this.handle.now();
        com.amazon.audiohome.core.ListEventConverter listConverter = com.amazon.audiohome.core.ListEventConverter.INSTANCE;
        Cleaner2 cleaner = loader2.cleaner;
        AtomicLong counter = loader2.callCounter;
        RecordData scope = this.scope;
        scope.getClass();
        long count;
        do {
            count = counter.get();
            if (count == 0L) {
                Assert.illegalState(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName() + " call counter would overflow");
                return null;
            }
        } while (!counter.compareAndSet(count, count + 1));
        RustBuffer.ByValue byteBuffer;
        try {
            long clonedHandle = loader2.cloneHandle();
            UniffiRustCallStatus methodCaller = new UniffiRustCallStatus();
            byteBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_rows_failed(
                    clonedHandle, pageId, converter.lower(scope), nowMillis, now, methodCaller);
            com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, methodCaller);
        } finally {
            if (counter.decrementAndGet() == 0 && cleaner != null) {
                cleaner.clean();
            }
        }
        return (List) listConverter.liftChecked(byteBuffer);
    }
}
