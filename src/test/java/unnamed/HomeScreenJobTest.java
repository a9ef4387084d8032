package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.audiohome.AudioHomeApp;
import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.start.AmazonClientsStandIns;
import com.amazon.audiohome.start.PlaybackStandIns;
import com.amazon.audiohome.start.StandIns;
import com.amazon.identity.auth.device.api.CustomerAttributeKeys;
import com.amazon.identity.auth.device.api.TokenKeys;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import standin.MapSignIn;

/**
 * The home screen (A2) through its view model as the app makes it (the activity's injection,
 * ScreenFactory), the core and the cloud stand-in serving target/cloud: rows and tabs load, a failed
 * load shows the error and retry loads, another tab loads its own rows; from MainActivity the home
 * screen shows the rows' tiles and the mini player, a tile's tap launches its item (a link's opens
 * the page it names), whose Now Playing transport (A4) reaches the player's session, and DPAD down
 * scrolls the focused row into view. Search (A8): SearchPageJobTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AudioHomeApp.class)
// The app's crash handler loops the main looper from inside a message, as AppStart notes.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class HomeScreenJobTest {
    private static final String HOME = "{\"tabs\": [{\"id\": \"AudioHome.ForYou\", \"title\": \"For You\"},"
            + " {\"id\": \"AudioHome.Music\", \"title\": \"Music\"}], \"tab\": \"AudioHome.ForYou\","
            + " \"sections\": [{\"title\": \"recent\", \"label\": \"Recently played\", \"source\": \"home\"}],"
            + " \"marketplaceId\": \"ATVPDKIKX0DER\", \"countryOfResidence\": \"US\"}";
    private static final String ROWS = "{\"rows\": [{\"id\": \"row-recent\", \"title\": \"Recently played\", \"kind\": 1,"
            + " \"items\": [{\"id\": \"album-1\", \"title\": \"Blue Train\", \"category\": \"album\"},"
            + " {\"id\": \"station-1\", \"title\": \"Jazz Radio\", \"category\": \"station\"}]}]}";
    private static final String MUSIC_ROWS = "{\"rows\": [{\"id\": \"row-recent-music\", \"title\": \"Recently played music\", \"kind\": 1,"
            + " \"items\": [{\"id\": \"album-3\", \"title\": \"Giant Steps\", \"category\": \"album\"}]}]}";
    private static final String QUEUE = "{\"tracks\": [{\"primaryText\": \"album-1-1\", \"metadata\": {\"label\": \"Blue Train\", \"optionalNumber\": 30000},"
            + " \"streamInfo\": {\"streamId\": \"/media/blue-train.wav\"}, \"settings\": {\"firstFlag\": true, \"secondFlag\": true}},"
            + " {\"primaryText\": \"album-1-2\", \"metadata\": {\"label\": \"Moment's Notice\", \"optionalNumber\": 30000},"
            + " \"streamInfo\": {\"streamId\": \"/media/blue-train.wav\"}, \"settings\": {\"thirdFlag\": true}}]}";

    private final File cloud = new File(System.getProperty("start.cloud", "target/cloud"));
    private MainActivity activity;
    private ComponentActivity owner;

    @Before
    public void setUp() {
        StandIns.register(RuntimeEnvironment.getApplication());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        MapSignIn.signIn("account-1", Collections.singletonMap(TokenKeys.getAccessTokenKeyForPackage(pkg), "token-1"),
                Collections.singletonMap(CustomerAttributeKeys.getDsnKeyForPackage(pkg), "dsn-1"));
        // The activity's fields as its injection sets them; the view models come from its factories
        // as ViewModelSupplier gets them, kept by a created activity (MainActivity's own onCreate
        // does not get through under Robolectric yet).
        onMain(() -> {
            activity = Robolectric.buildActivity(MainActivity.class).get();
            new MainActivityInitializer(activity).onContextAvailable(activity);
            owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        });
    }

    @After
    public void tearDown() {
        PlaybackStandIns.release();
        MapSignIn.signOut();
        serve("v1/view-config/home.json", null);
        serve("v1/sections/recent.json", null);
        serve("v1/sections/recent/AudioHome.Music.json", null);
        serve("v1/queue/album-1.json", null);
        serve("v1/view-config/now-playing/album-1-1.json", null);
    }

    @Test
    public void homeLoadsRowsAndTabsAndRetriesAFailedLoad() {
        HomeScreenViewModel home = viewModel(HomeScreenViewModel.class, new ScreenFactory(activity, activity.factories));
        onMain(() -> home.selectTab(null));
        waitFor(() -> home.getRailConfig().getError());
        assertTrue(home.getRailConfig().getItems().isEmpty());

        serve("v1/view-config/home.json", HOME);
        serve("v1/sections/recent.json", ROWS);
        onMain(() -> home.dispatchAction(new BrowseLoader(home, 4)));
        waitFor(() -> !home.getRailConfig().getItems().isEmpty());
        assertTrue(!home.getRailConfig().getError());
        RowItem row = home.toRowItem(home.getRailConfig().getItems().get(0));
        assertEquals(2, home.mapRowItems(row.getRow()).size());
        assertEquals("Blue Train", home.mapRowItems(row.getRow()).get(0).getTitle());
        // The page's tabs lead the rail, the playing entry follows them.
        waitFor(() -> home.getStateHolder().getValue().getRail().getEntries().size() >= 3);
        assertEquals("For You", home.getStateHolder().getValue().getRail().getEntries().get(0).getLabel());
        assertEquals("Music", home.getStateHolder().getValue().getRail().getEntries().get(1).getLabel());
        assertEquals("AudioHome.ForYou", home.getStateHolder().getValue().getRail().getSelectedId());

        // Another tab asks the cloud for its own rows of each section.
        serve("v1/sections/recent/AudioHome.Music.json", MUSIC_ROWS);
        onMain(() -> new ActionLambda(1, home, HomeScreenViewModel.class, "railSelect", "railSelect(Ljava/lang/String;)V", 0, 3)
                .invoke("AudioHome.Music"));
        waitFor(() -> firstTile(home).equals("Giant Steps"));
        assertEquals("AudioHome.Music", home.getStateHolder().getValue().getRail().getSelectedId());
    }

    @Test
    public void aTabSwapHeldWhileSearchIsOpenIsShownOnceWhenSearchCloses() {
        serve("v1/view-config/home.json", HOME);
        serve("v1/sections/recent.json", ROWS);
        HomeScreenViewModel home = viewModel(HomeScreenViewModel.class, new ScreenFactory(activity, activity.factories));
        onMain(() -> {
            home.selectTab(null);
            home.setSearchOpen(true);
        });
        waitFor(() -> onMain(() -> home.pendingTabSwap != null));

        onMain(() -> home.setSearchOpen(false));
        assertTrue(onMain(() -> home.pendingTabSwap == null));
    }

    /** The title of the first tile of the home's first row, or "" while it has none. */
    private static String firstTile(HomeScreenViewModel home) {
        return onMain(() -> {
            RowItem row = home.getRailConfig().getItems().isEmpty() ? null : home.toRowItem(home.getRailConfig().getItems().get(0));
            return row == null || home.mapRowItems(row.getRow()).isEmpty() ? "" : home.mapRowItems(row.getRow()).get(0).getTitle();
        });
    }

    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void homeScreenShowsItsRowsAsTilesAndATileTapLaunchesItsItem() throws Exception {
        serve("v1/view-config/home.json", HOME);
        serve("v1/sections/recent.json", ROWS);
        serve("v1/queue/album-1.json", QUEUE);
        serve("v1/view-config/now-playing/album-1-1.json", "{\"cloud\": {\"id\": \"album-1-1\", \"subtitle\": \"John Coltrane\"}}");
        // (the UPL client is one per process: one an earlier test bound goes, so this one binds this test's service)
        java.lang.reflect.Field uplClient = Class.forName("amazon.speech.simclient.metrics.upl.client.NonAlexaUplMetricsClient")
                .getDeclaredField("sNonAlexaUplMetricsClient");
        uplClient.setAccessible(true);
        uplClient.set(null, null);
        MainActivity shown = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        ComposeHostBase host = (ComposeHostBase) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        TileLaunchController launches = shown.screens.getScreenState().controller;
        // Taps the tile where it shows now (the rows move up once the loading rows go).
        waitFor(() -> onMain(() -> {
            tap(host, "Blue Train");
            return launches.tileState.getValue() != null;
        }));
        assertTrue(onMain(() -> find(host.rootNode, "Jazz Radio", 0, 0, new int[4]) && find(host.rootNode, "Recently played", 0, 0, new int[4])));
        // the mini player shows what the device's other player plays (the core's mini player view)
        assertTrue(onMain(() -> find(host.rootNode, "Other song", 0, 0, new int[4])));
        assertEquals("album-1", ((LaunchRecord) launches.tileState.getValue()).item.id);
        // the voice service has the app's player play the launched item's queue
        waitFor(() -> ShadowLog.getLogsForTag("AudioHomeEmp").stream().anyMatch(log -> log.msg.equals("Play: first track index 0")));
        // and the launch ends once the item plays
        waitFor(() -> ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.equals("launch spinner stop: \"Blue Train\" (album, album-1) started playing")));
        // Now Playing shows the track, and its buttons reach the player's session: the 10 s jump
        // forward seeks, play/pause pauses.
        waitFor(() -> onMain(() -> find(host.rootNode, "np-slot-R2-right", 0, 0, new int[4])));
        assertTrue(onMain(() -> find(host.rootNode, "Blue Train", 0, 0, new int[4])));
        // under it the artist that the cloud's page of this track names (the player names none)
        waitFor(() -> onMain(() -> find(host.rootNode, "John Coltrane", 0, 0, new int[4])));
        // its drawing of the launched track records the launch's visual latency with the device's UPL service
        waitFor(() -> AmazonClientsStandIns.uplServer.getRecords().stream().anyMatch(record -> record.startsWith("latency ") && record.contains("album-1-1")));
        MediaControllerCompat player = PlaybackStandIns.player().session.getController();
        PlaybackStateCompat before = player.getPlaybackState();
        assertTrue(onMain(() -> {
            return tap(host, "np-slot-R2-right");
        }));
        // (the position less the time of its update stays put while the track plays on)
        waitFor(() -> player.getPlaybackState().getPosition() - player.getPlaybackState().getLastPositionUpdateTime()
                >= before.getPosition() - before.getLastPositionUpdateTime() + 9_000L);
        // next (the session advertises it) moves to the queue's next track
        waitFor(() -> onMain(() -> tap(host, "np-slot-R1-right")));
        waitFor(() -> "Moment's Notice".equals(player.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE)));
        assertTrue(onMain(() -> {
            return tap(host, "np-slot-P");
        }));
        waitFor(() -> player.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED);
        // a skip from pause moves to the track before, which stays paused
        player.getTransportControls().skipToPrevious();
        waitFor(() -> "Blue Train".equals(player.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE)));
        long settled = System.currentTimeMillis() + 1000L;
        waitFor(() -> System.currentTimeMillis() >= settled);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, player.getPlaybackState().getState());
    }

    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void dpadDownBringsTheFocusedRowIntoView() {
        StringBuilder rows = new StringBuilder("{\"rows\": [");
        for (int i = 1; i <= 3; i++) {
            rows.append(i > 1 ? ", " : "").append("{\"id\": \"row-").append(i).append("\", \"title\": \"Row ").append(i)
                    .append("\", \"kind\": 1, \"items\": [{\"id\": \"album-").append(i).append("\", \"title\": \"Album ").append(i)
                    .append("\", \"category\": \"album\"}]}");
        }
        serve("v1/view-config/home.json", HOME);
        serve("v1/sections/recent.json", rows.append("]}").toString());
        MainActivity shown = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        ComposeHostBase host = (ComposeHostBase) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        int[] tile = new int[4];
        waitFor(() -> onMain(() -> find(host.rootNode, "Album 3", 0, 0, tile)));
        assertTrue("the last row starts below the window", tile[1] + tile[3] > host.getHeight());
        onMain(() -> host.requestFocus());
        // Down from row to row until the last row's tile shows whole.
        for (int i = 0; i < 6 && tile[1] + tile[3] > host.getHeight(); i++) {
            onMain(() -> host.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN)));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            onMain(() -> find(host.rootNode, "Album 3", 0, 0, tile));
        }
        assertTrue("the last row shows", tile[1] >= 0 && tile[1] + tile[3] <= host.getHeight());
    }

    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aLinkTileOpensThePageItNames() {
        serve("v1/view-config/home.json", HOME);
        serve("v1/sections/recent.json", ROWS.replace("}]}]}", "}, {\"id\": \"AudioHome.Music\", \"title\": \"All music\","
                + " \"category\": \"page\", \"context\": \"LINK\"}]}]}"));
        serve("v1/sections/recent/AudioHome.Music.json", MUSIC_ROWS);
        MainActivity shown = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        ComposeHostBase host = (ComposeHostBase) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        // Taps until the tap is let through (a row whose items just came in ignores taps a moment).
        waitFor(() -> onMain(() -> {
            if ("AudioHome.Music".equals(shown.screens.getScreenState().getStateHolder().getValue().getRail().getSelectedId())) {
                return true;
            }
            tap(host, "All music");
            return false;
        }));
        waitFor(() -> onMain(() -> find(host.rootNode, "Giant Steps", 0, 0, new int[4])));
        assertEquals(null, shown.screens.getScreenState().controller.tileState.getValue());
    }

    /** Taps the middle of what draws the text or carries the test tag; whether it was shown. */
    static boolean tap(ComposeHostBase host, String text) {
        int[] at = new int[4];
        if (!find(host.rootNode, text, 0, 0, at)) {
            return false;
        }
        float x = at[0] + at[2] / 2f, y = at[1] + at[3] / 2f;
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /**
     * Whether a node under node draws text, or carries it as test tag (a Now Playing slot's box,
     * whose child is the slot's button); its (the button's) place in the window and size go to at.
     */
    static boolean find(LayoutTreeNode node, String text, int x, int y, int[] at) {
        for (Modifier element : node.elements) {
            if (element instanceof AudioHomeUiUtils.TestTag && ((AudioHomeUiUtils.TestTag) element).tag.equals(text)
                    && !node.children.isEmpty()) {
                LayoutTreeNode button = node.children.get(0);
                at[0] = x + node.x + button.x;
                at[1] = y + node.y + button.y;
                at[2] = button.width;
                at[3] = button.height;
                return true;
            }
            // (a text, or a control's content description)
            if (element instanceof BasicText.TextElement && ((BasicText.TextElement) element).text.equals(text)
                    || element instanceof SemanticsElement && Collections.singletonList(text).equals(
                            ((SemanticsElement) element).configuration().getOrNull(SemanticsProperties.contentDescription))) {
                at[0] = x + node.x;
                at[1] = y + node.y;
                at[2] = node.width;
                at[3] = node.height;
                return true;
            }
        }
        for (LayoutTreeNode child : node.children) {
            if (find(child, text, x + node.x, y + node.y, at)) {
                return true;
            }
        }
        return false;
    }

    static <T> T onMain(java.util.function.Supplier<T> work) {
        Object[] result = new Object[1];
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> result[0] = work.get());
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    private <T extends ViewModel> T viewModel(Class<T> type, ScreenFactory factory) {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(type), factory);
        Object[] made = new Object[1];
        onMain(() -> made[0] = new ViewModelProvider(owner, builder.build()).get(type));
        return type.cast(made[0]);
    }

    private static void onMain(Runnable action) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(action);
    }

    private void serve(String path, String body) {
        File file = new File(cloud, path);
        try {
            if (body == null) {
                Files.deleteIfExists(file.toPath());
            } else {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (the view models' dispatcher) until the condition holds, for up to 20 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
