package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The process lifecycle follows its activities' starts. */
@RunWith(RobolectricTestRunner.class)
public class ProcessLifecycleOwnerTest {

    @Test
    public void firstStartAndStartAfterStopEmitOnStart() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        owner.activityStarted();
        assertEquals(Lifecycle.State.STARTED, owner.getLifecycle().getCurrentState());

        // The last activity stops; the delayed pause then sends ON_PAUSE and ON_STOP.
        owner.startedCounter = 0;
        owner.delayedPauseRunnable.run();
        assertEquals(Lifecycle.State.CREATED, owner.getLifecycle().getCurrentState());

        owner.activityStarted();
        assertEquals(Lifecycle.State.STARTED, owner.getLifecycle().getCurrentState());
    }
}
