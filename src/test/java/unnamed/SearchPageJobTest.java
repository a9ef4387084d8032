/*
 * Launches the main activity under Robolectric and drives search from the home rail, checking the
 * search view model's state flow after each step. Covered steps: placeholder, results by category,
 * category filter, clear, a failed query and two ways to retry it. The search response comes from
 * the file results points to: writing it makes a query succeed and deleting it makes the next one
 * fail. In this looper mode the test runs off the main thread, so UI work goes through onMain, and
 * time is advanced with idle or waitFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.audiohome.AudioHomeApp;
import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.R;
import com.amazon.audiohome.start.AppStart;
import com.amazon.audiohome.start.StandIns;
import com.amazon.identity.auth.device.api.CustomerAttributeKeys;
import com.amazon.identity.auth.device.api.TokenKeys;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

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
 * Search (A8) from the launched home screen: the rail's select opens the search page in the home
 * shell, which shows its field with the placeholder; text typed into the field shows the cloud
 * stand-in's results by category; a failed search shows the error, and the error's Retry (by the keys
 * from the field, or a tap) loads.
 */
@RunWith(RobolectricTestRunner.class)
// The smart screen's display the start uses (AppStart).
@Config(application = AudioHomeApp.class, qualifiers = "w1280dp-h800dp-land-mdpi")
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class SearchPageJobTest {
    /**
     * Two sections with one item each. The state's group titles are these section ids, in this
     * order.
     */
    private static final String RESULTS = "{\"sections\": [{\"id\": \"TRACK\", \"items\": [{\"id\": \"t1\", \"title\": \"Giant Steps\"}]},"
            + " {\"id\": \"ARTIST\", \"items\": [{\"id\": \"a1\", \"title\": \"John Coltrane\"}]}]}";

    /**
     * The folder comes from the start.cloud system property, defaulting to target/cloud. tearDown
     * deletes the file so a later test does not see it.
     */
    private final File results = new File(System.getProperty("start.cloud", "target/cloud"), "v1/search.json");

    @Before
    public void setUp() {
        StandIns.register(RuntimeEnvironment.getApplication());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Signs in an account whose access token and DSN attributes are keyed to this app's
        // package name.
        MapSignIn.signIn("amzn1.account.SEARCH", Map.of(TokenKeys.getAccessTokenKeyForPackage(pkg), "token-1"),
                Map.of(CustomerAttributeKeys.getDsnKeyForPackage(pkg), "dsn-1"));
    }

    @After
    public void tearDown() throws Exception {
        MapSignIn.signOut();
        // deleteIfExists, because the test may end with the file already removed.
        Files.deleteIfExists(results.toPath());
    }

    @Test
    public void theRailOpensSearchAQueryShowsResultsByCategoryAndAFailedOneRetries() throws Exception {
        // The activity must be built on the main thread. The follow-up idle lets its start work
        // run.
        MainActivity activity = onMain(() -> Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get());
        idle(1000);
        HomeScreenViewModel home = activity.screens.getScreenState();
        SearchPageViewModel search = (SearchPageViewModel) activity.screens.scopeLazy.getValue();

        // Calls home.railSelect("rail:search") through the same bound action the rail uses.
        onMain(() -> new ActionLambda(1, home, HomeScreenViewModel.class, "railSelect", "railSelect(Ljava/lang/String;)V", 0, 3)
                .invoke("rail:search"));
        idle(500);
        assertTrue(home.isSearchOpen());
        SearchEditText field = onMain(() -> (SearchEditText) AppStart.textField(activity.getWindow().getDecorView()));
        assertNotNull("the search page shows its field", field);
        assertEquals(activity.getString(R.string.search_placeholder_v2), String.valueOf(field.getHint()));
        // Before any text is typed, the page is idle.
        assertEquals(SearchKind.IDLE, search.getStateFlow().getValue().kind);

        // Written before typing, so the search that the text triggers finds a response.
        write(RESULTS);
        onMain(() -> {
            field.setText("coltrane");
            return null;
        });
        // Results arrive asynchronously, so this polls rather than idling a fixed time.
        waitFor(() -> search.getStateFlow().getValue().kind == SearchKind.RESULTS);
        SearchResultsData shown = search.getStateFlow().getValue();
        assertEquals("coltrane", shown.query);
        assertEquals(2, shown.groups.size());
        assertEquals("TRACK", shown.groups.get(0).title);
        assertEquals("Giant Steps", ((SearchResultItem) shown.groups.get(0).items.get(0)).title);
        assertEquals("ARTIST", shown.groups.get(1).title);
        // A category's chip narrows the results to it; the all chip (no category) shows them all again.
        onMain(() -> {
            // Selecting a category leaves only its group; null selects all again.
            new SearchSink(search).selectFilter("ARTIST");
            return null;
        });
        assertEquals("ARTIST", search.getStateFlow().getValue().selectedFilter);
        assertEquals(1, search.getStateFlow().getValue().groups.size());
        assertEquals("ARTIST", search.getStateFlow().getValue().groups.get(0).title);
        onMain(() -> {
            new SearchSink(search).selectFilter(null);
            return null;
        });
        assertEquals(2, search.getStateFlow().getValue().groups.size());
        // Clear, as the page binds it, goes back to the placeholder, with no results.
        onMain(() -> new EntitlementLookup(0, search, SearchPageViewModel.class, "clear", "clear()V", 0, 0).invoke());
        waitFor(() -> search.getStateFlow().getValue().kind == SearchKind.IDLE);
        assertTrue(search.getStateFlow().getValue().groups.isEmpty());
        // ... and the field shows the cleared query.
        waitFor(() -> onMain(() -> field.getText().length() == 0));

        // With the file gone, the next query ends in ERROR.
        Files.delete(results.toPath());
        onMain(() -> {
            field.setText("monk");
            return null;
        });
        waitFor(() -> search.getStateFlow().getValue().kind == SearchKind.ERROR);
        // Rewritten before the retry so that it succeeds.
        write(RESULTS);
        // The error's Retry, reached from the field by the keys (down to it, select) ...
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // From the field, down moves focus to Retry and center selects it. The query stays "monk",
        // so the retry repeats the failed query.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor(() -> search.getStateFlow().getValue().kind == SearchKind.RESULTS);
        assertEquals("monk", search.getStateFlow().getValue().query);
        // ... and by a tap on it.
        Files.delete(results.toPath());
        onMain(() -> {
            field.setText("mingus");
            return null;
        });
        waitFor(() -> search.getStateFlow().getValue().kind == SearchKind.ERROR);
        write(RESULTS);
        // tap has to report that it hit a "Retry" node inside the field's compose host.
        assertTrue(onMain(() -> HomeScreenJobTest.tap((ComposeHostBase) field.getParent(), "Retry")));
        waitFor(() -> search.getStateFlow().getValue().kind == SearchKind.RESULTS);
    }

    private static void press(MainActivity activity, int code) {
        // The non-short-circuit | sends the key up even when the down was consumed.
        onMain(() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code)) | activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code)));
        idle(100);
    }

    private void write(String body) throws Exception {
        // The folder may not exist on a first run.
        results.getParentFile().mkdirs();
        Files.write(results.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (the view models' dispatcher) until the condition holds, for up to 20 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // Fails the test once 20 s pass without the condition.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
            // Gives threads other than the test and main looper time to finish their work.
            Thread.sleep(20);
        }
    }

    private static <T> T onMain(java.util.function.Supplier<T> work) {
        // runOnMainSync takes a Runnable with no result, so the value is passed out through this
        // one-element array. Callers with nothing to return hand back null.
        Object[] result = new Object[1];
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> result[0] = work.get());
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }
}
