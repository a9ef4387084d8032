package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.amazon.audiohome.R;
import com.amazon.audiohome.cloud.CloudStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The devices and groups panel (A7): opening the picker for the item now playing loads the devices
 * the cloud names into its rows (speakers and groups, with their status), and play now on a picked
 * speaker sends the move and reports it done; the groups tab lists the groups and a tap on a row
 * picks it (its row shows checked); a device list the cloud can't answer shows the
 * failure instead of loading forever.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePickerTest {

    /**
     * Null until cloud() first runs, then kept for every later test in the same JVM.
     */
    private static File cloud;

    @Test
    public void devicesLoadIntoThePickerAndPlayNowMovesTheItem() throws Exception {
        // Written before open() so the picker's load request finds three devices: two speakers and
        // one group.
        Files.write(new File(cloud(), "v1/devices/playable.json").toPath(), ("{\"devices\": ["
                + "{\"name\": \"Kitchen\", \"endpoint\": \"ep-1\", \"selectable\": true, \"icon\": 2},"
                + "{\"name\": \"Den\", \"endpoint\": \"ep-2\", \"selectable\": true, \"status\": \"DO_NOT_DISTURB\"},"
                + "{\"name\": \"Upstairs\", \"endpoint\": \"grp-1\", \"group\": true, \"nowPlaying\": \"Song\"}]}")
                .getBytes(StandardCharsets.UTF_8));

        AtomicInteger moved = new AtomicInteger();
        DialogPresenter picker = open(moved);
        // Loading runs as a coroutine on the main dispatcher plus a network call, so the test
        // polls rather than asserting at once.
        waitFor(() -> picker.state.items != null || picker.state.loadFailed);

        PickerViewModel state = picker.state;
        assertFalse(state.loadFailed);
        assertEquals(3, state.items.size());
        StateOutput kitchen = (StateOutput) state.items.get(0);
        StateOutput den = (StateOutput) state.items.get(1);
        StateOutput upstairs = (StateOutput) state.items.get(2);
        assertEquals("ep-1", kitchen.id);
        assertFalse(kitchen.isGroup);
        assertSame(Icons.b, kitchen.icon);
        // Den's DO_NOT_DISTURB status becomes a string resource, while Upstairs sends no status
        // and gets no status text.
        assertEquals(Integer.valueOf(R.string.dp_state_do_not_disturb), den.statusText);
        assertTrue(upstairs.isGroup);
        assertNull(upstairs.statusText);
        // After loading, the hint is no longer the dp_hint_here that open() started the state
        // with.
        assertEquals(R.string.dp_hint_everywhere, state.hint);

        // Picking the Kitchen endpoint sets busy straight away, before the move completes.
        picker.updateMatching(Collections.singleton("ep-1"), false);
        assertTrue(picker.state.busy);
        waitFor(() -> moved.get() != 0);
        // The move callback passed in open() ran exactly once.
        assertEquals(1, moved.get());
    }

    @Test
    public void aDeviceListTheCloudLacksShowsTheFailure() throws Exception {
        cloud();
        DialogPresenter picker = open(new AtomicInteger());
        waitFor(() -> picker.state.items != null || picker.state.loadFailed);
        assertTrue(picker.state.loadFailed);
        assertNull(picker.state.items);
    }

    @Test
    public void nowPlayingLaysThePickerItsViewModelPublishesOut() {
        ComposeHostView host = show();

        // The panel holds the picker's column: header, tabs, list, play-now row and bottom inset.
        assertEquals(1, host.rootNode.children.size());
        LayoutTreeNode panel = host.rootNode.children.get(0);
        assertEquals(1, panel.children.size());
        // The five children are the header, the tabs, the list, the play-now row and the bottom
        // inset.
        assertEquals(5, panel.children.get(0).children.size());
        // The header and tab bar take their own heights, leaving the list the rest of the panel.
        assertTrue(panel.children.get(0).children.get(2).height > 0);
        // Each tab's label sits in the middle of its pill.
        LayoutTreeNode tab = panel.children.get(0).children.get(1).children.get(0);
        LayoutTreeNode label = tab.children.get(0);
        // The centring rounds half up: a 100-wide tab with a 41-wide label gives 59 / 2 = 29.5, so
        // the label sits at x = 30.
        assertEquals(Math.round((tab.width - label.width) / 2f), label.x);
        assertEquals(Math.round((tab.height - label.height) / 2f), label.y);
    }

    @Test
    public void theGroupsTabListsTheGroupsAndATapOnARowPicksIt() {
        ComposeHostView host = show();
        // The picker opens on the tab listing speakers, so the group Upstairs is not drawn yet.
        assertTrue(HomeScreenJobTest.find(host.rootNode, "Kitchen", 0, 0, new int[4]));
        assertFalse(HomeScreenJobTest.find(host.rootNode, "Upstairs", 0, 0, new int[4]));

        tap(host, "Groups");
        assertTrue(HomeScreenJobTest.find(host.rootNode, "Upstairs", 0, 0, new int[4]));
        assertFalse(HomeScreenJobTest.find(host.rootNode, "Kitchen", 0, 0, new int[4]));
        // No row is checked before a pick.
        assertEquals(0, checkedRows(host.rootNode));

        // The pick lands in the picker's selection map; its row shows checked.
        tap(host, "Upstairs");
        assertEquals(1, checkedRows(host.rootNode));
    }

    /** The header's clock follows the time of day: a minute on, it shows it again (the zone moves it, the wall clock here would not). */
    @Test
    public void theClockShowsTheTimeAgainAMinuteOn() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            // GMT is set before the first composition, so the clock first shows the GMT time.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT"));
            Activity activity = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
            ComposeHostView host = new ComposeHostView(activity);
            activity.setContentView(host);
            ComposableBlock clock = (c, changed) -> {
                NowPlayingComposablesKt.ClockText(true, (Composer) c, 0, 0);
                return Unit.INSTANCE;
            };
            host.setContent((c, changed) -> {
                LocalThemeHolder.ProvideConfiguration(clock, (Composer) c, 0);
                return Unit.INSTANCE;
            });
            layOut(host);
            // Changing only the zone and then advancing the looper a minute means the clock text
            // can only match if the clock reads the current zone when it refreshes.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+07:00"));
            ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
            layOut(host);
            // The expected text uses the activity's own time format in the new default zone.
            String now = android.text.format.DateFormat.getTimeFormat(activity).format(new java.util.Date());
            assertTrue(HomeScreenJobTest.find(host.rootNode, now, 0, 0, new int[4]));
        } finally {
            // Restores the zone so the change does not leak into other tests.
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Now Playing's device picker over Kitchen (a speaker) and Upstairs (a group), laid out in a 1280x800 window. */
    private static ComposeHostView show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        activity.setContentView(host);
        // buildState turns each DeviceInfo into the StateOutput row the list draws.
        StateOutput kitchen = DialogPresenter.buildState(device("Kitchen", "ep-1", false));
        StateOutput upstairs = DialogPresenter.buildState(device("Upstairs", "grp-1", true));
        // The state has no load failure and is not busy, so the list shows the two rows directly.
        PickerViewModel picker = new PickerViewModel("Song", "Artist", "", ExtensionsKt.persistentListOf(kitchen, upstairs),
                false, false, R.string.dp_hint_here, R.string.dp_hint_here);
        ComposableBlock page = (c, changed) -> {
            NowPlayingComposablesKt.devicePicker(picker, null, (Composer) c);
            return Unit.INSTANCE;
        };
        host.setContent((c, changed) -> {
            LocalThemeHolder.ProvideConfiguration(page, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        layOut(host);
        return host;
    }

    private static void layOut(ComposeHostView host) {
        // Idling the main looper first lets pending composition work run before the measure and
        // layout passes.
        ShadowLooper.idleMainLooper();
        host.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 1280, 800);
    }

    /** Taps the middle of what draws the text, then lets the host compose and lay out again. */
    private static void tap(ComposeHostView host, String text) {
        int[] at = new int[4];
        assertTrue(HomeScreenJobTest.find(host.rootNode, text, 0, 0, at));
        // find fills at with x, y, width and height, so the tap lands at the centre of the matched
        // node.
        float x = at[0] + at[2] / 2f, y = at[1] + at[3] / 2f;
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is 50 ms after the down at the same point, so the pair forms a tap.
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Laid out twice so the tree reflects the state the tap changed before callers search it
        // again.
        layOut(host);
        layOut(host);
    }

    private static int checkedRows(LayoutTreeNode node) {
        int checked = 0;
        for (Modifier element : node.elements) {
            // A row counts as checked when one of its modifiers is a PathIcon that draws the
            // CHECKED path; the count covers the whole subtree, depth first.
            if (element instanceof IconWidgets.PathIcon && ((IconWidgets.PathIcon) element).pathData.equals(IconAssets.CHECKED)) {
                checked++;
            }
        }
        for (LayoutTreeNode child : node.children) {
            checked += checkedRows(child);
        }
        return checked;
    }

    private static DeviceInfo device(String name, String endpoint, boolean group) {
        // A selectable device with an empty type and nothing playing, the DEVICE_A icon and no
        // status; only the name, endpoint and group flag vary.
        DeviceInfo device = new DeviceInfo();
        device.name = name;
        device.endpointJson = endpoint;
        device.selectable = true;
        device.group = group;
        device.deviceType = "";
        device.icon = ErrorCode.DEVICE_A;
        device.state = DeviceStatus.NONE;
        device.nowPlaying = "";
        return device;
    }

    /** The folder the cloud stand-in serves (the start's, whichever test starts it first), with the devices config. */
    private static File cloud() throws Exception {
        // The folder and its empty devices.json are created only once, under the start.cloud
        // property or else target/cloud.
        if (cloud == null) {
            cloud = new File(System.getProperty("start.cloud", "target/cloud"));
            new File(cloud, "v1/devices").mkdirs();
            Files.write(new File(cloud, "v1/devices.json").toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        }
        CloudStandIn.start(cloud);
        return cloud;
    }

    @After
    public void removeTheDevicesDocuments() throws Exception {
        // Goes through cloud() so the folder is set even if this test never wrote the file.
        Files.deleteIfExists(new File(cloud(), "v1/devices/playable.json").toPath());
    }

    /** The picker as Now Playing opens it for its item (NowPlayingViewModel.showOverlay). */
    private static DialogPresenter open(AtomicInteger moved) throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        MapAuthManager session = new MapAuthManager(app);
        // The session gets a token before the client is built, so the requests the client makes
        // carry it.
        session.tokenState.setValue(new TokenResult("test-token", "device-1"));
        DcpHttpClient client = new DcpHttpClient(session, null, new RecordingScope(), error -> Unit.INSTANCE);
        // A supervisor job on the main immediate dispatcher, so the coroutines run on the main
        // looper that waitFor idles.
        AppScope scope = new AppScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        // The second callback counts moves; the state and other callbacks do nothing.
        DialogPresenter picker = new DialogPresenter(client, scope, state -> Unit.INSTANCE, () -> {
            moved.incrementAndGet();
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        NowPlaying item = UpsellActionTest.item("track-1");
        Request2 target = new Request2(item);
        picker.reset();
        picker.session = target;
        // The state starts with no items and neither busy nor failed, which is what the loading
        // tests wait to see change.
        picker.setState(new PickerViewModel(item.title, item.provider, item.artwork, null, false, false,
                R.string.dp_hint_here, R.string.dp_hint_here));
        // The load job is stored in pendingJob, as Now Playing stores it when it opens the picker.
        picker.pendingJob = CoroutineLauncher.launchCoroutine(scope, null, new SuspendingTask(picker, target, null, 12), 3);
        return picker;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Asserts once more, so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
