package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The mini player's resume (A16): play on a paused mini player asks the core what can resume it;
 * a tile launched from the app is launched again; with no player of the last item left and no
 * launch recorded, the resume is unavailable and the mini player says so for the id it was to
 * resume; another app's player that still has its session plays again through it.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniPlayerTest {

    @Test
    public void playWithNothingToResumeShowsTheResumeUnavailable() throws Exception {
        PlaybackService mini = miniPlayer();
        mini.mutableState.setValue(paused("resume-1"));

        // The mini player's toggle, as its control panel hands it to the model.
        new ActionLambda(1, mini, PlaybackService.class, "control", "control(Lcom/amazon/audiohome/ui/MiniControlKind;)V", 0, 1)
                .invoke(ControlAction.PLAY_PAUSE);

        OverlayMessage message = ((MiniPlayerState) mini.mutableState.getValue()).getMessage();
        assertTrue(message instanceof ResumeTimeoutMessage);
        assertEquals("resume-1", ((ResumeTimeoutMessage) message).getTitle());
        assertEquals(1L, message.getSequence());
        assertTrue(mini.getFinishScheduled());
    }

    @Test
    public void playAfterATileLaunchLaunchesItAgain() throws Exception {
        PlaybackService mini = miniPlayer();
        TileLaunchController launcher = mini.getTileLaunchController();
        launcher.tileState.setValue(new LaunchRecord(1L, new TileItem("album-1", "Album", "ALBUM", "ALBUM", true, false),
                "tile", false));
        ShadowLooper.idleMainLooper();
        mini.mutableState.setValue(paused("resume-1"));

        new ActionLambda(1, mini, PlaybackService.class, "control", "control(Lcom/amazon/audiohome/ui/MiniControlKind;)V", 0, 1)
                .invoke(ControlAction.PLAY_PAUSE);

        LaunchRecord relaunch = (LaunchRecord) launcher.tileState.getValue();
        assertEquals(2L, relaunch.seq);
        assertEquals("album-1", relaunch.item.id);
        assertEquals("ALBUM", relaunch.item.kind);
        assertNull(((MiniPlayerState) mini.mutableState.getValue()).getMessage());
    }

    @Test
    public void playOfAnotherAppsPausedPlayerResumesItThroughItsSession() throws Exception {
        PlaybackService mini = miniPlayer();
        NowPlayingFeedController feed = mini.getHost();
        NowPlaying other = NowPlayingViewModelTest.podcast(false);
        feed.lastItem.setValue(other);
        feed.sessionItems.set(java.util.Collections.singletonList(new Track2("s1", other.packageName, TrackType.NONE, 600_000L,
                60_000L, 0.0, 0L, 0, 1, ThumbsRating.NOT_THUMBS, new java.util.HashMap<>(), new java.util.HashMap<>(), 1L, false)));
        mini.mutableState.setValue(paused("resume-1"));

        new ActionLambda(1, mini, PlaybackService.class, "control", "control(Lcom/amazon/audiohome/ui/MiniControlKind;)V", 0, 1)
                .invoke(ControlAction.PLAY_PAUSE);
        ShadowLooper.idleMainLooper();

        // Played through the session's transport (not unavailable), and the selector awaits the player.
        assertNull(((MiniPlayerState) mini.mutableState.getValue()).getMessage());
        assertTrue(feed.handles.fetchRecheckAtMs() != null);
    }

    /** The mini player's state with the core's view of a paused item titled title. */
    private static MiniPlayerState paused(String title) {
        return new MiniPlayerState(new SpeedState(title, "", "", false, true, false, true, false), null, "", null, null);
    }

    /** The mini player's model as the app's graph builds it, over stand-in collaborators. */
    private static PlaybackService miniPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppScope scope = new AppScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        NowPlayingFeedController feed = new NowPlayingFeedController(LazyKt.lazyOf(null),
                Dispatchers.getMain().getImmediate(), new AppDependencies(panic -> Unit.INSTANCE, 0));
        SurfaceController surfaces = new SurfaceController();
        MapAuthManager session = new MapAuthManager(app);
        DcpHttpClient client = new DcpHttpClient(session, null, new RecordingScope(), error -> Unit.INSTANCE);
        TileLaunchController launcher = new TileLaunchController(feed, null, LazyKt.lazyOf(new MediaSessionTracker(app)), surfaces, scope);
        ResumeBarFile resume = new ResumeBarFile();
        resume.file = new File(Files.createTempDirectory("mini").toFile(), "mini-player-resume.json");
        ProviderLogosStore logos = new ProviderLogosStore(app);
        EntitlementLookup currentLogos = new EntitlementLookup(0, logos, ProviderLogosStore.class, "current",
                "current()Lcom/amazon/audiohome/core/ProviderLogos;", 0, 6);
        return new PlaybackService(feed, LazyKt.lazyOf(new MediaSessionTracker(app)), surfaces, client, new PlaybackDependency(null), launcher,
                resume, StateFlowKt.MutableStateFlow(null), new ConfigPayload(app, 22), currentLogos,
                new ActionDispatcher2(0, null, HomeScreenViewModel.class, "recentlyPlayed", "recentlyPlayed()Ljava/util/List;", 0, 28), scope,
                new RecordingScope(), new ArtWant(200f, 100f));
    }
}
