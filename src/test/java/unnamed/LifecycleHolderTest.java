/*
 * Drives a LifecycleHolder by setting its two public state fields by hand and calling syncState,
 * then reads the androidx registry's state after each call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's lifecycle holder moves its androidx registry to the lower of its two states. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleHolderTest {

    @Test
    public void registryFollowsTheLowerStateAndNeverJumpsFromInitializedToDestroyed() {
        LifecycleHolder holder = new LifecycleHolder();
        holder.currentState = Lifecycle.State.DESTROYED;
        holder.syncState();
        assertEquals(Lifecycle.State.INITIALIZED, holder.getLifecycle().getCurrentState());

        // With current RESUMED and target STARTED, the registry takes the lower of the two,
        // STARTED.
        holder.currentState = Lifecycle.State.RESUMED;
        holder.targetState = Lifecycle.State.STARTED;
        holder.syncState();
        assertEquals(Lifecycle.State.STARTED, holder.getLifecycle().getCurrentState());

        holder.targetState = Lifecycle.State.RESUMED;
        holder.syncState();
        assertEquals(Lifecycle.State.RESUMED, holder.getLifecycle().getCurrentState());

        // Once the registry has left INITIALIZED, a DESTROYED current state is followed even
        // though the target is still RESUMED.
        holder.currentState = Lifecycle.State.DESTROYED;
        holder.syncState();
        assertEquals(Lifecycle.State.DESTROYED, holder.getLifecycle().getCurrentState());
    }
}
