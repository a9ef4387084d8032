/*
 * Checks that HomeViewModel follows a TileLaunchController it is given. A record set on the
 * controller's tileState puts the shell's skeletonStep at StartStep, and each outcome passed to
 * updateState decides whether Now Playing shows. The second test clears the shell through a
 * ViewModelStore and checks that it stops reacting.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelStore;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tile launch's request opens Now Playing's launch skeleton (the core's open_now_playing_at_request),
 * and its outcome, as the launch controller publishes it, switches the shell to Now Playing.
 */
@RunWith(RobolectricTestRunner.class)
public class TileLaunchTest {
    @Test
    public void launchRequestStartsSkeletonAndPlayShowsNowPlayingButResumeStaysOnBrowse() {
        // Only tileState and updateState are used here, so the controller's first four arguments
        // are null. The unconfined dispatcher runs collection at once, so each assert right after
        // a change already sees its effect.
        TileLaunchController launches = new TileLaunchController(null, null, null, null, new AppScope(Dispatchers.getUnconfined()));
        HomeViewModel shell = new HomeViewModel(launches, new PlaybackStore(), new SavedStateHandle(), new AppScope(Dispatchers.getUnconfined()));

        launches.tileState.setValue(new LaunchRecord(1L, new TileItem("t1", "Jazz Mix", "PLAYLIST", "PLAYLIST", false, false), null, false));
        assertSame(StartStep.INSTANCE, shell.skeletonStep.getValue());

        // The test's name calls a true third argument a resume, which keeps the shell on browse.
        // The later outcome, with id 2 and false, is a play and makes Now Playing visible.
        launches.updateState(new LaunchSucceeded(1L, "Jazz Mix", true));
        assertFalse(shell.isNowPlayingVisible());

        launches.updateState(new LaunchSucceeded(2L, "Jazz Mix", false));
        assertTrue(shell.isNowPlayingVisible());
    }

    @Test
    public void aClearedShellNoLongerHearsLaunches() {
        TileLaunchController launches = new TileLaunchController(null, null, null, null, new AppScope(Dispatchers.getUnconfined()));
        HomeViewModel shell = new HomeViewModel(launches, new PlaybackStore(), new SavedStateHandle(), new AppScope(Dispatchers.getUnconfined()));
        ViewModelStore store = new ViewModelStore();
        store.put("shell", shell);
        // Clearing the store clears the shell. A record set afterwards must not reach it, so
        // skeletonStep keeps its initial null.
        store.clear();

        launches.tileState.setValue(new LaunchRecord(1L, new TileItem("t1", "Jazz Mix", "PLAYLIST", "PLAYLIST", false, false), null, false));
        assertNull(shell.skeletonStep.getValue());
    }
}
