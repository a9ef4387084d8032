/*
 * Checks the project's timeline wrappers over a SinglePeriodTimeline. PlaceholderTimeline2 reports
 * a shared PLACEHOLDER uid for its period but still resolves the wrapped uid. PlaceholderTimeline
 * only adds placeholder flags, and MediaItemOverrideTimeline only swaps the window's media item.
 * ConcatenatedTimeline joins children, drops empty ones, steps through windows in plain or shuffle
 * order, and builds period uids from child uids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ShuffleOrder;
import android.util.Pair;
import androidx.media3.exoplayer.source.SinglePeriodTimeline;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's wrapping timelines over a media3 timeline. */
@RunWith(RobolectricTestRunner.class)
public class TimelinesTest {

    private static final MediaItem ITEM = MediaItem.fromUri("https://example.invalid/a.mp3");

    private static Timeline single() {
        // Gives one window and one period lasting 5,000,000 µs (5 s), seekable and not dynamic.
        return new SinglePeriodTimeline(5_000_000L, true, false, false, null, ITEM);
    }

    @Test
    public void placeholderUidStandsForTheRealPeriodBothWays() {
        Timeline real = single();
        Object realUid = real.getUidOfPeriod(0);
        PlaceholderTimeline2 masked = new PlaceholderTimeline2(real, new Object(), realUid);

        assertSame(PlaceholderTimeline2.PLACEHOLDER, masked.getUidOfPeriod(0));
        // Index lookup accepts both the PLACEHOLDER and the wrapped period's real uid, and both
        // give period 0.
        assertEquals(0, masked.getIndexOfPeriod(PlaceholderTimeline2.PLACEHOLDER));
        assertEquals(0, masked.getIndexOfPeriod(realUid));
        // With ids requested, the filled period carries PLACEHOLDER as its uid, not the wrapped
        // uid.
        assertSame(PlaceholderTimeline2.PLACEHOLDER, masked.getPeriod(0, new Timeline.Period(), true).uid);
        // Without ids asked for, the period keeps what the wrapped timeline wrote.
        assertEquals(5_000_000L, masked.getPeriod(0, new Timeline.Period(), false).durationUs);
    }

    @Test
    public void wrappersMarkPlaceholdersAndOverrideTheMediaItem() {
        PlaceholderTimeline placeholder = new PlaceholderTimeline(single());
        assertTrue(placeholder.getWindow(0, new Timeline.Window()).isPlaceholder);
        assertTrue(placeholder.getPeriod(0, new Timeline.Period()).isPlaceholder);

        MediaItem other = MediaItem.fromUri("https://example.invalid/b.mp3");
        MediaItemOverrideTimeline overridden = new MediaItemOverrideTimeline(single(), other);
        Timeline.Window window = overridden.getWindow(0, new Timeline.Window());
        assertSame(other, window.mediaItem);
        // The duration still comes from the wrapped window; only mediaItem is replaced.
        assertEquals(5_000_000L, window.durationUs);
    }

    @Test
    public void concatenationSkipsEmptyChildrenAndFollowsShuffleOrder() {
        Timeline first = single();
        Timeline last = single();
        ConcatenatedTimeline joined = new ConcatenatedTimeline(new Timeline[] {first, Timeline.EMPTY, last},
                new Object[] {"a", "b", "c"}, new ShuffleOrder.DefaultShuffleOrder(new int[] {2, 1, 0}, 0));

        // Timeline.EMPTY has no windows, so only two remain: window 0 from first and window 1 from
        // last.
        assertEquals(2, joined.getWindowCount());
        // In plain order, 0 goes to 1. With repeat off, 1 is the end and gives -1; with repeat
        // all, 1 wraps to 0.
        assertEquals(1, joined.getNextWindowIndex(0, Player.REPEAT_MODE_OFF, false));
        assertEquals(-1, joined.getNextWindowIndex(1, Player.REPEAT_MODE_OFF, false));
        assertEquals(0, joined.getNextWindowIndex(1, Player.REPEAT_MODE_ALL, false));
        // The shuffle order lists the children as 2, 1, 0. Child 1 is empty and is skipped, so the
        // first shuffled window is last's (index 1), and it is followed by first's (index 0).
        assertEquals(1, joined.getFirstWindowIndex(true));
        assertEquals(0, joined.getNextWindowIndex(1, Player.REPEAT_MODE_OFF, true));

        Object uid = joined.getUidOfPeriod(1);
        // The joined period uid pairs the child's uid "c" with that child's own period uid. The
        // lookups below resolve it back to period 1 and window 1.
        assertEquals(Pair.create("c", last.getUidOfPeriod(0)), uid);
        assertEquals(1, joined.getIndexOfPeriod(uid));
        assertEquals(1, joined.getPeriodByUid(uid, new Timeline.Period()).windowIndex);
        // The window uid is just the child uid, not a pair.
        assertEquals("c", joined.getWindow(1, new Timeline.Window()).uid);
    }
}
