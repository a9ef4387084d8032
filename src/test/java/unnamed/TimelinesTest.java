package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.SinglePeriodTimeline;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's wrapping timelines over a media3 timeline. */
@RunWith(RobolectricTestRunner.class)
public class TimelinesTest {

    private static final MediaItem ITEM = MediaItem.fromUri("https://example.invalid/a.mp3");

    private static Timeline single() {
        return new SinglePeriodTimeline(5_000_000L, true, false, false, null, ITEM);
    }

    @Test
    public void placeholderUidStandsForTheRealPeriodBothWays() {
        Timeline real = single();
        Object realUid = real.getUidOfPeriod(0);
        PlaceholderTimeline2 masked = new PlaceholderTimeline2(real, new Object(), realUid);

        assertSame(PlaceholderTimeline2.PLACEHOLDER, masked.getUidOfPeriod(0));
        assertEquals(0, masked.getIndexOfPeriod(PlaceholderTimeline2.PLACEHOLDER));
        assertEquals(0, masked.getIndexOfPeriod(realUid));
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
        assertEquals(5_000_000L, window.durationUs);
    }
}
