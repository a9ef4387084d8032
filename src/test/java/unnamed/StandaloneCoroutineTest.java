package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Test;

/**
 * Launches a compiled suspend lambda the way CoroutineLauncher.launchCoroutine does (context from
 * the scope, a StandaloneCoroutine started with CoroutineStart.DEFAULT) and watches the job end.
 */
public class StandaloneCoroutineTest {

    /** Compiled form of `suspend { delay(delayMs); if (fail) error("boom"); log += "done" }`. */
    static final class DelayThenLog extends SuspendLambda implements Function2 {
        private final long delayMs;
        private final boolean fail;
        private final List<String> log;
        private int label;

        DelayThenLog(long delayMs, boolean fail, List<String> log, Continuation completion) {
            super(2, completion);
            this.delayMs = delayMs;
            this.fail = fail;
            this.log = log;
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((DelayThenLog) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            return new DelayThenLog(delayMs, fail, log, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                Object delayed = DelayKt.delay(delayMs, this);
                if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return delayed;
                }
            }
            if (fail) {
                throw new IllegalStateException("boom");
            }
            log.add("done");
            return Unit.INSTANCE;
        }
    }

    private static StandaloneCoroutine launch(CoroutineContext scopeContext, Function2 block, CountDownLatch ended) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(scopeContext);
        CoroutineContext combined = CoroutineContextKt.newCoroutineContext(scope, EmptyCoroutineContext.INSTANCE);
        StandaloneCoroutine coroutine = new StandaloneCoroutine(combined, true);
        coroutine.invokeOnCompletion(cause -> {
            ended.countDown();
            return Unit.INSTANCE;
        });
        coroutine.startWithMode(CoroutineStart.DEFAULT, coroutine, block);
        return coroutine;
    }

    @Test
    public void launchedJobRunsItsBlockAndCompletes() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        CountDownLatch ended = new CountDownLatch(1);
        StandaloneCoroutine job = launch(EmptyCoroutineContext.INSTANCE, new DelayThenLog(10, false, log, null), ended);

        assertTrue(ended.await(5, TimeUnit.SECONDS));
        assertTrue(job.isCompleted());
        assertFalse(job.isCancelled());
        assertEquals(List.of("done"), log);
    }

    @Test
    public void cancelledJobStopsAtItsSuspensionPoint() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        CountDownLatch ended = new CountDownLatch(1);
        StandaloneCoroutine job = launch(EmptyCoroutineContext.INSTANCE, new DelayThenLog(60_000, false, log, null), ended);

        job.cancel((java.util.concurrent.CancellationException) null);

        assertTrue(ended.await(5, TimeUnit.SECONDS));
        assertTrue(job.isCancelled());
        assertEquals("StandaloneCoroutine was cancelled", job.getCancellationException().getMessage());
        assertTrue(log.isEmpty());
    }

    @Test
    public void failureOfTheBlockGoesToTheContextsExceptionHandler() throws Exception {
        AtomicReference<Throwable> handled = new AtomicReference<>();
        CoroutineContext withHandler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
            handled.set(error);
            return Unit.INSTANCE;
        });
        CountDownLatch ended = new CountDownLatch(1);
        StandaloneCoroutine job = launch(withHandler, new DelayThenLog(10, true, new CopyOnWriteArrayList<>(), null), ended);

        assertTrue(ended.await(5, TimeUnit.SECONDS));
        assertTrue(job.isCancelled());
        assertEquals("boom", handled.get().getMessage());
        assertSame(handled.get(), job.getCancellationException().getCause());
    }

    @Test
    public void bodyResumesOnItsDispatcherAfterADelay() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor(task -> new Thread(task, "launch-dispatcher"));
        try {
            List<String> threads = new CopyOnWriteArrayList<>();
            List<String> log = new CopyOnWriteArrayList<String>() {
                @Override
                public boolean add(String entry) {
                    threads.add(Thread.currentThread().getName());
                    return super.add(entry);
                }
            };
            CountDownLatch ended = new CountDownLatch(1);
            launch(ExecutorsKt.from(executor), new DelayThenLog(10, false, log, null), ended);

            assertTrue(ended.await(5, TimeUnit.SECONDS));
            // Under kotlinx's debug mode the thread name carries the coroutine's name as well.
            assertEquals(1, threads.size());
            assertTrue(threads.get(0), threads.get(0).startsWith("launch-dispatcher"));
        } finally {
            executor.shutdown();
        }
    }
}
