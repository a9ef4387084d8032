package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tile launch's outcome, as the launch controller publishes it, switches the shell to Now Playing. */
@RunWith(RobolectricTestRunner.class)
public class TileLaunchTest {
    @Test
    public void launchThatPlaysShowsNowPlayingAndResumeStaysOnBrowse() {
        TileLaunchController launches = new TileLaunchController(null, null, null, null, new AppScope(Dispatchers.getUnconfined()));
        HomeViewModel shell = new HomeViewModel(launches, new PlaybackStore(), new SavedStateHandle(), new AppScope(Dispatchers.getUnconfined()));

        launches.updateState(new LaunchSucceeded(1L, "Jazz Mix", true));
        assertFalse(shell.isNowPlayingVisible());

        launches.updateState(new LaunchSucceeded(2L, "Jazz Mix", false));
        assertTrue(shell.isNowPlayingVisible());
    }
}
