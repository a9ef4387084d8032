package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.HomeScreenJobTest.find;
import static unnamed.HomeScreenJobTest.onMain;
import static unnamed.HomeScreenJobTest.waitFor;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.audiohome.AudioHomeApp;
import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.start.PlaybackStandIns;
import com.amazon.audiohome.start.StandIns;
import com.amazon.identity.auth.device.api.CustomerAttributeKeys;
import com.amazon.identity.auth.device.api.TokenKeys;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.MapSignIn;

/**
 * Now Playing's panels from MainActivity. Up next (job A5): after a tile launch, the app's own
 * player's up-next rows (the tracks after the current one in the queue) show in the panel its queue button opens; its
 * shuffle toggle reorders them, a row is reordered by keys, a track's end and Next play the first row and a row's tap plays it (the key handler's rules:
 * UpNextReorderKeyHandlerTest). Captions (job A6; lyrics: NowPlayingViewModelTest): a tile's video
 * whose media holds a caption track shows the captions button and, with captions on, its cue text; the
 * lyrics panel's current line follows the position, and its back arrow and the back key close it on
 * Now Playing. The device picker (job A7) stays open and usable across a track change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AudioHomeApp.class, qualifiers = "w1280dp-h800dp-land-mdpi")
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class NowPlayingPanelsJobTest {
    /** The start's sample cloud documents the launches read (home, its rows, the album's queue, the video's queue and media). */
    private static final String[] SAMPLE = {"v1/view-config/home.json", "v1/sections/recent.json", "v1/sections/picks.json",
            "v1/queue/album-1.json", "v1/queue/playlist-1.json", "media/morning-coffee.mp4", "v1/devices.json", "v1/devices/playable.json",
            "v1/view-config/now-playing/album-1-1.json"};
    private final File cloud = new File(System.getProperty("start.cloud", "target/cloud"));

    @Before
    public void setUp() throws Exception {
        StandIns.register(RuntimeEnvironment.getApplication());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        MapSignIn.signIn("account-1", Collections.singletonMap(TokenKeys.getAccessTokenKeyForPackage(pkg), "token-1"),
                Collections.singletonMap(CustomerAttributeKeys.getDsnKeyForPackage(pkg), "dsn-1"));
        for (String path : SAMPLE) {
            File to = new File(cloud, path);
            to.getParentFile().mkdirs();
            try (java.io.InputStream in = getClass().getResourceAsStream("/com/amazon/audiohome/start/cloud/" + path)) {
                Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        PlaybackStandIns.release();
        MapSignIn.signOut();
        for (String path : SAMPLE) {
            Files.deleteIfExists(new File(cloud, path).toPath());
        }
    }

    @Test
    public void upNextPanelOpensFromNowPlayingReordersByKeysAndPlaysARow() {
        MainActivity shown = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        ComposeHostBase host = (ComposeHostBase) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        run(3000);
        tap(host, "Blue Train");
        waitFor(() -> logged("up next order: loaded 3 rows"));
        // Now Playing offers the queue button for the app's own player's queue; its click opens the
        // panel with the player's up-next rows.
        int[] queue = new int[4];
        waitFor(() -> onMain(() -> find(host.rootNode, "queue", 0, 0, queue)));
        assertFalse(onMain(() -> find(host.rootNode, "I'm Old Fashioned", 0, 0, new int[4])));
        // Its queue offers shuffle and repeat, so Now Playing shows them; repeat turns the player's
        // loop on, and off again once the tap's hold is over (from the mode the player's session shows).
        assertTrue(onMain(() -> find(host.rootNode, "shuffle", 0, 0, new int[4])));
        tap(host, "repeat");
        waitFor(() -> logged("onSetRepeatMode 2"));
        run(2500);
        tap(host, "repeat");
        waitFor(() -> logged("onSetRepeatMode 0"));
        // (clicked where it shows now: the page settles in after the launch)
        waitFor(() -> onMain(() -> {
            if (find(host.rootNode, "queue", 0, 0, queue)) {
                click(host, queue[0] + queue[2] / 2f, queue[1] + queue[3] / 2f);
            }
            return find(host.rootNode, "I'm Old Fashioned", 0, 0, new int[4]);
        }));

        // The queue offers shuffle: the panel's toggle shuffles the player's queue, and the up-next
        // rows come again in the order the cloud now gives (Locomotion, the second row, first).
        int[] second = new int[4];
        onMain(() -> find(host.rootNode, "Locomotion", 0, 0, second));
        tap(host, "Shuffle");
        waitFor(() -> logged("up next order: sync: generation 2, current album-1-1"));
        waitFor(() -> onMain(() -> find(host.rootNode, "Locomotion", 0, 0, queue) && queue[1] < second[1]));

        // Left focuses the first row (Locomotion); its grip's tap holds it, down moves it one place,
        // and its grip's tap where it now sits drops it there, which moves it in the player's up-next queue.
        press(shown, android.view.KeyEvent.KEYCODE_DPAD_LEFT);
        tapGrip(host, "Locomotion");
        press(shown, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        tapGrip(host, "Locomotion");
        waitFor(() -> logged("up next order: moved album-1-3 from 0 to 1"));

        // The track's own end (the player's session sought to a second before it) plays the row up next
        // now shows first (Moment's Notice), not the queue's next (Locomotion); so does Next (the panel
        // closed by a tap beside it) with the row after it (Locomotion), not the queue's (I'm Old Fashioned).
        for (android.media.session.MediaController session : ((android.media.session.MediaSessionManager) RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.MEDIA_SESSION_SERVICE)).getActiveSessions(null)) {
            if (session.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                session.getTransportControls().seekTo(29_000);
            }
        }
        waitFor(() -> logged("up next order: skip to album-1-2"));
        onMain(() -> {
            click(host, 200, 450);
            return true;
        });
        tap(host, "next");
        waitFor(() -> logged("up next order: skip to album-1-3"));

        // A row's tap (the panel open again) plays it: the player's queue moves to its track.
        waitFor(() -> onMain(() -> {
            if (find(host.rootNode, "queue", 0, 0, queue)) {
                click(host, queue[0] + queue[2] / 2f, queue[1] + queue[3] / 2f);
            }
            return find(host.rootNode, "I'm Old Fashioned", 0, 0, new int[4]);
        }));
        tap(host, "I'm Old Fashioned");
        waitFor(() -> logged("up next: playing index 0"));
        waitFor(() -> logged("up next order: sync: generation 2, current album-1-4"));
    }

    @Test
    public void aVideoWithACaptionTrackShowsTheCaptionsButtonAndItsCues() {
        // The device's captions setting is on, so captions start on (CaptionStore).
        android.provider.Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ACCESSIBILITY_CAPTIONING_ENABLED, 1);
        MainActivity shown = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        ComposeHostBase host = (ComposeHostBase) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        run(3000);
        // The tile's queue is a video (its stream's content format) whose media holds an English
        // text track: the app's own player names the format in its session and reports the track.
        tap(host, "Morning Coffee");
        waitFor(() -> logged("caption tracks: 0:en SUBTITLES"));
        waitFor(() -> onMain(() -> find(host.rootNode, "captions", 0, 0, new int[4])));
        // Its queue offers no shuffle or repeat (its player's session advertises neither): none shows.
        assertFalse(onMain(() -> find(host.rootNode, "shuffle", 0, 0, new int[4]) || find(host.rootNode, "repeat", 0, 0, new int[4])));
        // The core picks the track in the caption locale's language; its cue shows on the video page.
        waitFor(() -> onMain(() -> find(host.rootNode, "Hello from the captions", 0, 0, new int[4])));
        // It plays, not buffers: the video page shows no loading dots (their half-white plate).
        assertFalse(onMain(() -> drawsPlate(host.rootNode, Color.withAlpha(Color.White, 0.5f))));
        // The cue sits on the captions' fill: its text is drawn on a background.
        assertTrue(onMain(() -> boxed(host.rootNode, "Hello from the captions")));
    }

    @Test
    public void theLyricsPanelFollowsThePositionAndItsBackArrowAndTheBackKeyCloseIt() throws Exception {
        File page = new File(cloud, "v1/view-config/now-playing/album-1-1.json");
        Files.write(page.toPath(), new String(Files.readAllBytes(page.toPath()), "UTF-8").replace("\"extensions\": []", "\"extensions\": [{\"id\": \"lyrics\", \"title\": \"Lyrics\", \"lines\": [{\"text\": \"First line\", \"startMs\": 0, \"endMs\": 1500},"
                + " {\"text\": \"Second line\", \"startMs\": 1500, \"endMs\": 30000}]}]").getBytes("UTF-8"));
        MainActivity shown = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        ComposeHostBase host = (ComposeHostBase) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        run(3000);
        tap(host, "Blue Train");
        tap(host, "Lyrics");
        waitFor(() -> logged("lyrics: line 1"));
        // The arrow's lower part (below where the header's box had ended) closes the panel.
        int[] back = new int[4];
        waitFor(() -> onMain(() -> find(host.rootNode, "Collapse", 0, 0, back)));
        onMain(() -> {
            click(host, back[0] + back[2] / 2f, back[1] + back[3] * 0.9f);
            return true;
        });
        waitFor(() -> !onMain(() -> find(host.rootNode, "Second line", 0, 0, new int[4])));
        tap(host, "Lyrics");
        waitFor(() -> onMain(() -> find(host.rootNode, "Second line", 0, 0, new int[4])));
        press(shown, android.view.KeyEvent.KEYCODE_BACK);
        waitFor(() -> !onMain(() -> find(host.rootNode, "Second line", 0, 0, new int[4])));
        assertTrue(onMain(() -> shown.screens.getNavigator().isNowPlayingVisible()));
    }

    @Test
    public void theDevicePickerStaysOpenAndUsableAcrossATrackChange() {
        MainActivity shown = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        ComposeHostBase host = (ComposeHostBase) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        run(3000);
        tap(host, "Blue Train");
        tap(host, "devices");
        waitFor(() -> onMain(() -> find(host.rootNode, "Kitchen", 0, 0, new int[4])));
        // (Next, as its button under the picker sends it)
        onMain(() -> {
            shown.screens.getViewModel().onSkip(true);
            return true;
        });
        waitFor(() -> logged("now playing album-1-2"));
        run(1000);
        tap(host, "Groups");
        waitFor(() -> onMain(() -> find(host.rootNode, "Downstairs", 0, 0, new int[4])));
    }

    private static boolean drawsPlate(LayoutTreeNode node, long color) {
        for (Modifier element : node.elements) {
            if (element instanceof BackgroundModifierNode && ((BackgroundModifierNode) element).color == color) {
                return true;
            }
        }
        return node.children.stream().anyMatch(child -> drawsPlate(child, color));
    }

    private static boolean boxed(LayoutTreeNode node, String text) {
        if (node.elements.stream().anyMatch(e -> e instanceof BasicText.TextElement && ((BasicText.TextElement) e).text.equals(text))) {
            return node.elements.stream().anyMatch(e -> e instanceof BackgroundModifierNode);
        }
        return node.children.stream().anyMatch(child -> boxed(child, text));
    }

    /**
     * Taps the grip (the reorder handle left of a row: a clickable bar under 20 px high) of the row titled title,
     * once the rows show their grips (in the composition after the key that starts reordering): the grip level
     * with the title, wherever the row is drawn at the time (its grip acts on its own row).
     */
    private static void tapGrip(ComposeHostBase host, String title) {
        java.util.List<int[]> grips = new java.util.ArrayList<>();
        int[] row = new int[4];
        waitFor(() -> onMain(() -> {
            grips.clear();
            grips(host.rootNode, 0, 0, grips);
            return !grips.isEmpty() && find(host.rootNode, title, 0, 0, row);
        }));
        int[] grip = java.util.Collections.min(grips, java.util.Comparator.comparingInt(
                at -> Math.abs(at[1] + at[3] / 2 - (row[1] + row[3] / 2))));
        onMain(() -> {
            click(host, grip[0] + grip[2] / 2f, grip[1] + grip[3] / 2f);
            return null;
        });
        run(300);
    }

    private static boolean grips(LayoutTreeNode node, int x, int y, java.util.List<int[]> at) {
        for (Modifier element : node.elements) {
            if (element instanceof IconWidgets.ClickHandler && node.height < 20 && node.width > node.height) {
                at.add(new int[] {x + node.x, y + node.y, node.width, node.height});
            }
        }
        for (LayoutTreeNode child : node.children) {
            grips(child, x + node.x, y + node.y, at);
        }
        return true;
    }

    private static void press(MainActivity shown, int keyCode) {
        onMain(() -> shown.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode)));
        onMain(() -> shown.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode)));
        run(300);
    }

    private static void click(ComposeHostBase host, float x, float y) {
        host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static boolean logged(String message) {
        return org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
    }

    private static void tap(ComposeHostBase host, String text) {
        waitFor(() -> onMain(() -> HomeScreenJobTest.tap(host, text)));
    }

    /** Runs the main looper for ms (under 20 s). */
    private static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() >= end);
    }
}
