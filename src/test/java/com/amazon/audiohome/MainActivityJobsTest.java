package com.amazon.audiohome;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.audiohome.start.RnFeaturesStandIns;
import com.amazon.audiohome.start.StandIns;
import com.amazon.identity.auth.device.api.CustomerAttributeKeys;
import com.amazon.identity.auth.device.api.TokenKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.Supplier;

import standin.MapSignIn;
import com.amazon.audiohome.mediasessions.OtherAppMediaSession;
import java.util.List;
import java.util.stream.Collectors;
import unnamed.AppComponentImpl;
import unnamed.AudioHomeUiUtils;
import unnamed.BasicText;
import unnamed.ComposeHostBase;
import unnamed.LayoutTreeNode;
import unnamed.BackgroundExitMonitor;
import unnamed.HomeViewModel;
import unnamed.MediaSessionTracker;
import unnamed.NowPlaying;
import unnamed.NowPlayingViewModel;
import unnamed.SeekMode;
import unnamed.TimeoutServiceClient;
import unnamed.TimeoutServiceConnection;
import unnamed.TimeoutServiceConnector;
import unnamed.UncaughtHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main version's jobs A1, A3, A9, A11 and A12 through AudioHomeApp and its activities. The main
 * looper runs on its own thread (AudioHomeApp's crash handler loops it from inside a message), so
 * activity work runs on it through the instrumentation, as in AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class MainActivityJobsTest {
    private static final String LOCAL_RENDER_RESULT = "com.amazon.aria.Alexa.Presentation.APL_LocalRenderResult";

    private AudioHomeApp app;

    @Before
    public void setUp() {
        app = (AudioHomeApp) RuntimeEnvironment.getApplication();
        StandIns.register(app);
    }

    @Test
    public void startBuildsTheGraphInstallsTheCrashHandlerAndLeavesAfterTheCoresDeadline() {
        assertTrue(app.generatedComponent() instanceof AppComponentImpl);
        assertTrue(Looper.getMainLooper().getThread().getUncaughtExceptionHandler() instanceof UncaughtHandler);
        ActivityController<MainActivity> shown = launch(new Intent());
        BackgroundExitMonitor monitor = app.backgroundExit;
        assertNull(monitor.backgroundSince);

        // A session that plays on in the background keeps the process, past the core's deadline (15
        // minutes after the stop) too; its end is checked again, the deadline passed by then.
        onMain(() -> {
            monitor.session.readyState.setValue(true);
            return shown.pause().stop();
        });
        idle(Duration.ofMinutes(16));
        assertFalse(monitor.exitScheduled);
        onMain(() -> {
            monitor.session.readyState.setValue(false);
            return null;
        });
        idle(Duration.ofSeconds(1));
        assertTrue(monitor.exitScheduled);
        assertTrue(shown.get().isFinishing());

        // The user opens the app again before the old task is gone: the exit is called off.
        launch(new Intent());
        assertFalse(monitor.exitScheduled);
    }

    @Test
    public void deepLinksAreRoutedAndInvalidOnesRefused() {
        ActivityController<MainActivity> shown = launch(link("amzn://com.amazon.audiohome/AudioHome/podcasts"));
        HomeViewModel navigator = onMain(() -> shown.get().screens.getNavigator());

        assertFalse(navigator.isNowPlayingVisible());
        assertEquals("podcasts", shown.get().screens.getScreenState().tabId);

        // Read on the main thread in the same step: the Now Playing feed may name its own session later.
        assertEquals("queue-7", onMain(() -> {
            shown.pause().newIntent(link("amzn://com.amazon.audiohome/NowPlaying?playQueueId=queue-7")).resume();
            return tracker().lastLaunchId;
        }));
        idle(Duration.ofSeconds(1));
        assertTrue(navigator.isNowPlayingVisible());

        onMain(() -> shown.newIntent(link("amzn://example.com/AudioHome/podcasts")));
        onMain(() -> shown.newIntent(link("amzn://com.amazon.audiohome/AudioHome/music?x=" + "a".repeat(2048))));
        assertTrue(navigator.isNowPlayingVisible());

        // A link with no path, only a ref, is still taken: it opens Home.
        onMain(() -> shown.newIntent(link("amzn://com.amazon.audiohome?ref=home")));
        idle(Duration.ofSeconds(1));
        assertFalse(navigator.isNowPlayingVisible());
    }

    @After
    public void tearDown() {
        MapSignIn.signOut();
    }

    /**
     * A /NowPlaying link shows Now Playing's launch skeleton, then, once the cloud's page names the
     * playing track, the page with its title (the device's other player names none).
     */
    @Test
    public void nowPlayingLinkLeavesTheSkeletonForThePlayingTrack() throws Exception {
        File page = new File(System.getProperty("start.cloud", "target/cloud"), "v1/view-config/now-playing.json");
        page.getParentFile().mkdirs();
        Files.writeString(page.toPath(), "{\"cloud\": {\"id\": \"t1\", \"title\": \"Morning Light\", \"subtitle\": \"The Quartet\","
                + " \"genres\": [{\"text\": \"Jazz\"}], \"durationMs\": 200000},"
                + " \"extensions\": [{\"id\": \"lyrics\", \"title\": \"Lyrics\", \"lines\": [{\"text\": \"Morning light\"}]}]}");
        String pkg = app.getPackageName();
        MapSignIn.signIn("amzn1.account.NP", Map.of(TokenKeys.getAccessTokenKeyForPackage(pkg), "token-np"),
                Map.of(CustomerAttributeKeys.getDsnKeyForPackage(pkg), "DSN-NP"));
        ActivityController<MainActivity> shown = launch(link("amzn://com.amazon.audiohome/NowPlaying?playQueueId=queue-7"));
        NowPlayingViewModel nowPlaying = onMain(() -> shown.get().screens.getNowPlaying());

        // The page comes over loopback (it may have come already): the looper runs while it loads.
        for (int i = 0; i < 100 && !"Morning Light".equals(onMain(() -> nowPlaying.getUiState().title)); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(50));
        }
        idle(Duration.ofSeconds(1));
        assertFalse(onMain(() -> tagShown(shown.get(), "np-audio-skeleton")));
        assertTrue(onMain(() -> tagShown(shown.get(), "np-track")));
        // The title shows once: the track line under it is the progress track.
        assertEquals(1, (int) onMain(() -> textsShown(shown.get(), nowPlaying.getUiState().title)));
        // Its lyrics button opens the lyrics panel in the page's place.
        onMain(() -> {
            nowPlaying.onToggleExtension();
            return null;
        });
        idle(Duration.ofMillis(500));
        assertTrue(onMain(() -> tagShown(shown.get(), "np-lyrics-scroll")));
        // Over it the extension header (TabBarContent): its back button, the tabs and the clock.
        assertTrue(onMain(() -> tagShown(shown.get(), "np-ext-back")));

        // Its transport reaches the player through the session tracker.
        onMain(() -> {
            nowPlaying.togglePlayPause(true);
            return null;
        });
        idle(Duration.ofMillis(100));
        assertEquals(android.media.session.PlaybackState.STATE_PAUSED,
                RnFeaturesStandIns.otherPlayerSession().getPlaybackState().getState());
        // Served no longer: the other tests' Now Playing keeps the feed's own item.
        Files.delete(page.toPath());
    }

    /** Whether a node of the activity's composed tree carries the test tag. */
    private static boolean tagShown(MainActivity activity, String tag) {
        android.view.View content = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return tagged(((ComposeHostBase) content).rootNode, tag);
    }

    /** How many text nodes of the activity's composed tree draw the text. */
    private static int textsShown(MainActivity activity, String text) {
        android.view.View content = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return texts(((ComposeHostBase) content).rootNode, text);
    }

    private static int texts(LayoutTreeNode node, String text) {
        int count = 0;
        for (Object element : node.elements) {
            if (element instanceof BasicText.TextElement && ((BasicText.TextElement) element).text.equals(text)) {
                count++;
            }
        }
        for (LayoutTreeNode child : node.children) {
            count += texts(child, text);
        }
        return count;
    }

    private static boolean tagged(LayoutTreeNode node, String tag) {
        for (Object element : node.elements) {
            if (element instanceof AudioHomeUiUtils.TestTag && ((AudioHomeUiUtils.TestTag) element).tag.equals(tag)) {
                return true;
            }
        }
        for (LayoutTreeNode child : node.children) {
            if (tagged(child, tag)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rewindAndFastForwardKeysSeekNowPlayingByTheStep() throws InterruptedException {
        ActivityController<MainActivity> shown = launch(link("amzn://com.amazon.audiohome/NowPlaying?playQueueId=queue-7"));
        MainActivity activity = shown.get();
        NowPlayingViewModel nowPlaying = onMain(() -> activity.screens.getNowPlaying());
        // Now Playing shows the other player's playing song (its duration gives it seek controls);
        // the core's answer reaches the screen state off the test's clock.
        for (int i = 0; i < 100 && onMain(() -> nowPlaying.getUiState().seekControls == null
                || nowPlaying.getUiState().seekControls.seekMode != SeekMode.SEEK); i++) {
            idle(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        OtherAppMediaSession player = RnFeaturesStandIns.otherPlayerSession();

        long before = position(nowPlaying);
        holdKey(activity, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        long forward = seekTo(player, 1);
        assertTrue(forward + " after " + before, forward >= before + 9_000L);
        holdKey(activity, KeyEvent.KEYCODE_MEDIA_REWIND);
        long back = seekTo(player, 2);
        assertTrue(back + " after " + forward, back < forward && back >= forward - 10_000L);
        onMain(() -> shown.pause().stop().destroy());
    }

    /** The position of the player's nth seek command, once it has come. */
    private static long seekTo(OtherAppMediaSession player, int nth) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            List<String> seeks = player.getCommands().stream().filter(command -> command.startsWith("seekTo ")).collect(Collectors.toList());
            if (seeks.size() >= nth) {
                return Long.parseLong(seeks.get(nth - 1).substring(7));
            }
            idle(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        throw new AssertionError("no seek " + nth + ": " + player.getCommands());
    }

    /** Holds a key for one repeat of the seek hold (250 ms), then lets it go. */
    private static void holdKey(MainActivity activity, int keyCode) {
        assertTrue(onMain(() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode))));
        idle(Duration.ofMillis(250));
        assertTrue(onMain(() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode))));
    }

    private static long position(NowPlayingViewModel nowPlaying) {
        return onMain(() -> nowPlaying.positionModel.position(SystemClock.elapsedRealtime(), 600_000L));
    }

    @Test
    public void headlessNowPlayingLinkRefreshesTheTrackerAndFinishes() {
        Intent intent = link("amzn://com.amazon.audiohome/NowPlaying?playQueueId=queue-9")
                .setClass(app, HeadlessNowPlayingActivity.class);
        HeadlessNowPlayingActivity headless = onMain(() ->
                Robolectric.buildActivity(HeadlessNowPlayingActivity.class, intent).setup().get());

        assertEquals("queue-9", tracker().lastLaunchId);
        assertTrue(headless.isFinishing());
    }

    @Test
    public void timeoutServiceIsBoundResetByTouchAndKeysAndReleasedOnDestroy() {
        ActivityController<MainActivity> shown = launch(new Intent());
        MainActivity activity = shown.get();
        TimeoutServiceConnection binding = activity.serviceBinding;
        idle(Duration.ofMillis(100));
        assertTrue(binding.isBound);
        TimeoutServiceClient client = (TimeoutServiceClient) binding.serviceManager;

        idle(Duration.ofSeconds(5));
        onMain(() -> activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertEquals(SystemClock.elapsedRealtime(), client.lastUpdateTime);
        idle(Duration.ofSeconds(5));
        onMain(() -> activity.getWindow().getCallback()
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertEquals(SystemClock.elapsedRealtime(), client.lastUpdateTime);

        onMain(() -> shown.pause().stop().destroy());
        assertFalse(binding.isBound);
        assertNull(binding.serviceManager);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(binding));
    }

    @Test
    public void aRebindAfterTheTimeoutServiceDropsReportsEachPauseOnce() {
        ActivityController<MainActivity> shown = launch(new Intent());
        TimeoutServiceConnection binding = shown.get().serviceBinding;
        onMain(() -> {
            binding.onServiceDisconnected(TimeoutServiceConnector.TIMEOUT_SERVICE);
            return null;
        });
        idle(Duration.ofMillis(100));
        assertTrue(binding.isBound);
        java.util.List<String> events = com.amazon.audiohome.start.ComClientsStandIns.timeoutService.lifecycleEvents;
        events.clear();
        onMain(() -> shown.pause());
        assertEquals(java.util.Collections.singletonList("on_pause"), events);
    }

    @Test
    public void localRenderResultIsHeardWhileStartedAndNotAfterStop() {
        ActivityController<MainActivity> shown = launch(new Intent());
        Object receiver = onMain(() -> shown.get().screens.localRenderReceiver.getValue());
        Intent result = new Intent(LOCAL_RENDER_RESULT);
        assertTrue(shadowOf(app).getReceiversForIntent(result).contains(receiver));

        onMain(() -> shown.pause().stop());
        assertFalse(shadowOf(app).getReceiversForIntent(result).contains(receiver));
    }

    private ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> shown = onMain(() ->
                Robolectric.buildActivity(MainActivity.class, intent.setClass(app, MainActivity.class)).setup());
        idle(Duration.ofSeconds(1));
        return shown;
    }

    private MediaSessionTracker tracker() {
        kotlin.Lazy holder = (kotlin.Lazy) ((AppComponentImpl) app.generatedComponent()).trackerHolderProvider.get();
        return (MediaSessionTracker) holder.getValue();
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static <T> T onMain(Supplier<T> work) {
        Object[] result = new Object[1];
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> result[0] = work.get());
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }
}
