package com.amazon.audiohome;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.amazon.audiohome.start.StandIns;

import kotlin.Lazy;
import unnamed.AppComponentImpl;
import unnamed.MediaSessionTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A9: a Now Playing link sets the tracked launch, refreshes the tracker and the activity finishes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AudioHomeApp.class)
public class HeadlessNowPlayingActivityTest {

    @Before
    public void setUp() {
        StandIns.register(RuntimeEnvironment.getApplication());
    }

    private static MediaSessionTracker open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ActivityController<HeadlessNowPlayingActivity> controller = Robolectric.buildActivity(HeadlessNowPlayingActivity.class, intent).setup();
        assertTrue(controller.get().isFinishing());
        AudioHomeApp app = (AudioHomeApp) RuntimeEnvironment.getApplication();
        Lazy holder = (Lazy) ((AppComponentImpl) app.generatedComponent()).trackerHolderProvider.get();
        return holder.isInitialized() ? (MediaSessionTracker) holder.getValue() : null;
    }

    @Test
    public void nowPlayingLinkRefreshesTheTrackedLaunch() {
        assertEquals(null, open("amzn://com.amazon.audiohome/AudioHome/Music"));
        MediaSessionTracker tracker = open("amzn://com.amazon.audiohome/NowPlaying?playQueueId=q-7");
        assertEquals("q-7", tracker.launchId);
        assertEquals("q-7", tracker.lastLaunchId);
        // A link without an id refreshes the last launch again; one over the length limit is dropped.
        tracker.launchId = "other";
        open("amzn://com.amazon.audiohome/NowPlaying");
        assertEquals("q-7", tracker.launchId);
        StringBuilder longLink = new StringBuilder("amzn://com.amazon.audiohome/NowPlaying?playQueueId=q-8&x=");
        while (longLink.length() <= 2048) longLink.append('a');
        open(longLink.toString());
        assertFalse("q-8".equals(tracker.lastLaunchId));
    }
}
