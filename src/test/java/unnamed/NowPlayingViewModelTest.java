package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import com.amazon.audiohome.AudioHomeApp;
import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.start.StandIns;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Now Playing (job A4) through the view model the app's screen factory builds from the app's graph:
 * a podcast the player reports shows its metadata and the 30 s jumps, and the transport buttons
 * (play/pause, speed, seek, jump, next) change the state the screen shows; a provider's logo (A15)
 * is kept for its later items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AudioHomeApp.class)
// The app's crash handler loops the main looper from inside a message, as AppStart notes.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class NowPlayingViewModelTest {
    private NowPlayingViewModel viewModel;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.register(app);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
            new MainActivityInitializer(activity).onContextAvailable(app);
            viewModel = (NowPlayingViewModel) new ScreenFactory(activity.factories, activity, 1).invoke(null);
        });
    }

    /** A podcast episode 60 s into its 10 minutes, which Now Playing seeks in 30 s steps. */
    public static NowPlaying podcast(boolean playing) {
        NowPlaying item = new NowPlaying();
        item.packageName = "com.example.player";
        item.audioItemId = "episode-1";
        item.playbackSourceId = "show-1";
        item.playerType = item.playbackSessionId = item.playRequestorType = item.contentFormatType = "";
        item.mediaCategory = "PODCAST";
        item.playbackSpeed = 1.0;
        item.canSpeed = true;
        item.title = "Episode One";
        item.subtitle = "The Show";
        item.collection = "Season 1";
        item.playingCollection = item.provider = item.providerLogo = item.artwork = item.background = "";
        item.images = new ArrayList();
        item.durationMs = 600_000L;
        item.positionMs = 60_000L;
        item.positionAtMs = SystemClock.elapsedRealtime();
        item.status = playing ? PlaybackStatus.PLAYING : PlaybackStatus.PAUSED;
        item.playing = playing;
        item.canPlay = item.canPause = item.canSeek = item.canNext = item.canPrevious = true;
        item.repeat = RepeatMode.NONE;
        item.thumb = ThumbState.NONE;
        item.creators = new ArrayList();
        item.speedValues = new ArrayList(Arrays.asList(1.0, 1.5));
        return item;
    }

    @Test
    public void showsTheTrackAndItsTransportReachesThePlayer() {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            viewModel.setActive(true);
            viewModel.onItemChanged(podcast(true), "show-1", false);

            NpUiState ui = viewModel.getUiState();
            assertEquals("Episode One", ui.title);
            assertEquals("The Show", ui.subtitle);
            assertEquals(SeekMode.SEEK, ui.seekControls.seekMode);
            assertEquals(30_000L, ui.seekControls.stepMs);
        // A seekable episode that can play offers play/pause and is not live.
        assertTrue(ui.controlsState.controls.controls.contains(PlayerControl.PLAY_PAUSE));
        assertEquals(null, ui.liveInfo);

            // Each transport button changes what the player shows at once, held until it reports back.
            viewModel.togglePlayPause(true);
            assertFalse(viewModel.getUiState().playing);
            viewModel.onSpeedChosen(1.5);
            viewModel.refreshState();
            assertEquals(1.5, viewModel.getUiState().speed, 0.0);
            viewModel.performSeek(120_000L);
            assertEquals(120_000L, viewModel.positionModel.position(SystemClock.elapsedRealtime(), 600_000L));
            viewModel.onSeekTap(true);
            assertEquals(150_000L, viewModel.positionModel.position(SystemClock.elapsedRealtime(), 600_000L));
            viewModel.skip(true, true);
            assertTrue(viewModel.positionModel.isSkipping(podcast(false), SystemClock.elapsedRealtime()));
        });
    }

    /** An item its player credits with an artist (the creators the core reads it with) shows that artist. */
    @Test
    public void showsTheArtistThePlayerCredits() {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            viewModel.setActive(true);
            NowPlaying track = podcast(true);
            Creator artist = new Creator();
            artist.name = track.subtitle = "The Host";
            artist.role = "artist";
            track.creators.add(artist);
            viewModel.onItemChanged(track, "show-1", false);
            assertEquals("The Host", viewModel.getUiState().subtitle);
        });
    }

    /**
     * Provider logos (A15): the logo a player's item names is shown and kept for its provider (in the
     * app's "providerLogos" preference); a later item of that provider that names none shows the kept one.
     */
    @Test
    public void aProvidersLogoIsKeptAndShownForItsLaterItems() {
        String logo = "http://localhost/player-logo.png";
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            viewModel.setActive(true);
            NowPlaying first = podcast(true);
            first.provider = "com.example.player";
            first.providerLogo = logo;
            viewModel.onItemChanged(first, "show-1", false);
            assertEquals(logo, viewModel.getUiState().logoUrl);
            assertEquals("{\"com.example.player\":\"" + logo + "\"}",
                    RuntimeEnvironment.getApplication().getSharedPreferences("audiohome", 0).getString("providerLogos", null));

            NowPlaying next = podcast(true);
            next.audioItemId = "episode-2";
            next.provider = "com.example.player";
            viewModel.onItemChanged(next, "show-1", false);
            assertEquals(logo, viewModel.getUiState().logoUrl);
        });
    }

    @Test
    public void showsTheLyricsOfATrackThatHasThem() {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            viewModel.setActive(true);
            viewModel.onItemChanged(podcast(true), "show-1", false);
            // The page the feed asked for, as the view config answers it for this track.
            String config = "{\"extensions\": [{\"id\": \"lyrics\", \"title\": \"Lyrics\", \"lines\": ["
                    + "{\"text\": \"First line\", \"startMs\": 0, \"endMs\": 4000}, {\"text\": \"Second line\", \"startMs\": 4000}]}]}";
            com.amazon.audiohome.core.NpsLoadHandle loader = new com.amazon.audiohome.core.NpsLoadHandle(
                    new AuthCredentials("token", "serial", "type"), "en-US", viewModel.lastPageRequest, 1,
                    new HttpResponse((short) 200, config, "request-1", 0L, false));
            com.amazon.audiohome.core.UniffiRustCallStatus status = new com.amazon.audiohome.core.UniffiRustCallStatus();
            viewModel.currentPage = (NpsPage) com.amazon.audiohome.core.RecordConverter2.INSTANCE.lift(
                    com.amazon.audiohome.core.UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npsload_page(loader.cloneHandle(), status));
            viewModel.refreshState();

            TabUi lyrics = (TabUi) viewModel.getExtensionTabs().get(0);
            assertEquals("lyrics", lyrics.id);
            assertFalse(lyrics.isCards);
            assertEquals(2, lyrics.lines.size());
            assertEquals("Second line", ((LyricUi) lyrics.lines.get(1)).text);
            // each line keeps its times, which the panel's current line follows
            assertEquals(Long.valueOf(4000L), ((LyricUi) lyrics.lines.get(1)).startMs);
            viewModel.onExtensionTabSelected("lyrics");
            assertEquals("lyrics", viewModel.extensionView.openTab());
        });
    }
}
