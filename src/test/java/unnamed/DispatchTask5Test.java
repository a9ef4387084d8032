package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The telemetry thread's core load (TelemetryThreadFactory, A14): a core panic during the load is
 * reported as one, and the thread still runs its second loadable and then its own work.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchTask5Test {

    @Test
    public void corePanicInTheLoadIsReportedAndTheThreadGoesOn() {
        List<String> panics = new ArrayList<>();
        List<String> steps = new ArrayList<>();
        AppDependencies corePanics = new AppDependencies((Function1) message -> {
            panics.add((String) message);
            return Unit.INSTANCE;
        }, 5);
        Function0 coreLoad = () -> {
            throw new IllegalStateException("load failed", new NoHandleException("Rust panic"));
        };
        Function0 fallback = () -> {
            steps.add("fallback");
            return Unit.INSTANCE;
        };

        new DispatchTask5(coreLoad, corePanics, fallback, (Runnable) () -> steps.add("work"), 1).run();

        assertEquals(Collections.singletonList("telemetry thread start: Rust panic"), panics);
        assertEquals(Arrays.asList("fallback", "work"), steps);
    }
}
