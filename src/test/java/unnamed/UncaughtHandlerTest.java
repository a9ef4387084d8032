package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main thread's crash handler as AudioHomeApp.onCreate installs it (A1): a core panic met on
 * the main thread is reported as one and goes no further; any other error reaches the handler
 * that was there before.
 */
@RunWith(RobolectricTestRunner.class)
public class UncaughtHandlerTest {

    @Test
    public void corePanicIsReportedAndOtherErrorsReachThePreviousHandler() {
        List<String> panics = new ArrayList<>();
        List<Throwable> passedOn = new ArrayList<>();
        AppDependencies corePanics = new AppDependencies((Function1) message -> {
            panics.add((String) message);
            return Unit.INSTANCE;
        }, 5);
        UncaughtHandler handler = new UncaughtHandler(corePanics, (thread, error) -> passedOn.add(error));

        handler.uncaughtException(Thread.currentThread(),
                new IllegalStateException("load failed", new NoHandleException("Rust panic")));
        RuntimeException other = new RuntimeException("not from the core");
        handler.uncaughtException(Thread.currentThread(), other);

        assertEquals(Collections.singletonList("main thread coroutine: Rust panic"), panics);
        assertEquals(Collections.singletonList(other), passedOn);
    }
}
