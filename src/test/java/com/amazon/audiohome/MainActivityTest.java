package com.amazon.audiohome;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.amazon.audiohome.start.AmazonClientsStandIns;
import com.amazon.audiohome.start.ComClientsStandIns;
import com.amazon.audiohome.start.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unnamed.AppLaunchTile;
import unnamed.AppLaunchUri;
import unnamed.LaunchEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs: its launch links, parsed and routed (A3), the screen timeout (A11), the local-render result (A12). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AudioHomeApp.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StandIns.register(app);
    }

    private static LaunchEvent parse(String link) {
        return MainActivity.parseLaunchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void launchLinksAreParsedAndInvalidOnesRefused() {
        assertEquals("Music", ((AppLaunchTile) parse("amzn://com.amazon.audiohome/AudioHome/Music").source).tab);
        LaunchEvent nowPlaying = parse("amzn://com.amazon.audiohome/NowPlaying?playQueueId=q-1&ref=home");
        assertEquals("q-1", ((AppLaunchUri) nowPlaying.source).queueId);
        assertEquals("q-1", nowPlaying.queueId);
        // A tab that is no id falls back to the tile launch without a tab.
        assertNull(((AppLaunchTile) parse("amzn://com.amazon.audiohome/AudioHome/a%20b").source).tab);
        assertNull(parse("amzn://com.example/NowPlaying?playQueueId=q-1").source);
        assertNull(parse("https://com.amazon.audiohome/NowPlaying?playQueueId=q-1").source);
        StringBuilder longLink = new StringBuilder("amzn://com.amazon.audiohome/NowPlaying?playQueueId=q-1&x=");
        while (longLink.length() <= 2048) longLink.append('a');
        LaunchEvent tooLong = parse(longLink.toString());
        assertNull(tooLong.source);
        assertNull(tooLong.queueId);
        // launchNPS=false opens no Now Playing but keeps the queue.
        LaunchEvent stay = parse("amzn://com.amazon.audiohome/NowPlaying?playQueueId=q-2&launchNPS=false");
        assertNull(stay.source);
        assertEquals("q-2", stay.queueId);
        // A Now Playing link is routed to the Now Playing layer, which makes its screen; a tab link is not.
        Intent tab = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.audiohome/AudioHome/Music"));
        assertNull(Robolectric.buildActivity(MainActivity.class, tab).setup().get().screens.getNowPlaying());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.audiohome/NowPlaying?playQueueId=q-1"));
        assertNotNull(Robolectric.buildActivity(MainActivity.class, link).setup().get().screens.getNowPlaying());
    }

    @Test
    public void timeoutServiceIsBoundWhileTheScreenLives() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ComClientsStandIns.timeoutService.clients.size());
        controller.pause().stop().destroy();
        shadowOf(app.getMainLooper()).idle();
        assertTrue(ComClientsStandIns.timeoutService.clients.isEmpty());
    }

    @Test
    public void failedLocalRenderSendsTheFallbackWhileStarted() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent result = new Intent("com.amazon.aria.Alexa.Presentation.APL_LocalRenderResult")
                .putExtra("local_rendering_source_app", "com.amazon.audiohome")
                .putExtra("local_rendering_result_code", "failure");
        app.sendBroadcast(result);
        // The fallback goes out from a coroutine off the main thread.
        for (int i = 0; i < 50 && AmazonClientsStandIns.eventServer.getDeliveredEvents().isEmpty(); i++) {
            shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        int sent = AmazonClientsStandIns.eventServer.getDeliveredEvents().size();
        assertTrue(AmazonClientsStandIns.eventServer.getDeliveredEvents().toString(),
                AmazonClientsStandIns.eventServer.getDeliveredEvents().toString().contains("StartConnection"));
        // Once stopped the screen hears no result.
        controller.pause().stop();
        app.sendBroadcast(result);
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        assertEquals(sent, AmazonClientsStandIns.eventServer.getDeliveredEvents().size());
    }
}
