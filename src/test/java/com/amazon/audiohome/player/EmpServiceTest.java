package com.amazon.audiohome.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.amazon.audiohome.start.ComClientsStandIns;
import com.amazon.audiohome.start.PlaybackStandIns;
import com.amazon.audiohome.start.StandIns;
import com.amazon.identity.auth.device.api.CustomerAttributeKeys;
import com.amazon.identity.auth.device.api.TokenKeys;
import com.amazon.timesequencebuilder.api.TimeSequenceErrorEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.MapSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import androidx.test.platform.app.InstrumentationRegistry;

/**
 * The external media player's service (job A10): the voice service's player binds it, sends a
 * queue through the media session and controls playback; the service plays the queue through the
 * core's play queue with a real player on sound files the cloud stand-in serves on loopback.
 */
@RunWith(RobolectricTestRunner.class)
// The app's crash handler loops the main looper from inside a message, as AppStart notes.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class EmpServiceTest {
    private Application app;
    /** The services a test made: destroyed after it, so that no player of theirs runs into the next test's clock. */
    private final List<ServiceController<EmpService>> services = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        StandIns.register(app);
        // a signed-in account: the queue's cloud calls carry its token
        String pkg = app.getPackageName();
        MapSignIn.signIn("amzn1.account.EMP", Map.of(TokenKeys.getAccessTokenKeyForPackage(pkg), "token-1"),
                Map.of(CustomerAttributeKeys.getDsnKeyForPackage(pkg), "DSN1"));
        File folder = new File(System.getProperty("start.cloud", "target/cloud"), "emp-test");
        folder.mkdirs();
        writeSilence(new File(folder, "one.wav"), 60);
        writeSilence(new File(folder, "two.wav"), 60);
        // long enough that the queue's first track can't end before the pause and seek below
        writeSilence(new File(folder, "long.wav"), 600);
    }

    @After
    public void tearDown() {
        onMain(() -> services.forEach(ServiceController::destroy));
        MapSignIn.signOut();
    }

    /** A mono 16-bit PCM WAV file of silence. */
    private static void writeSilence(File file, int seconds) throws IOException {
        int bytes = 8000 * 2 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
    }

    /** A queued track as the playback context token carries it (a path segment: '/' only escaped). */
    static String track(String id, String title, String file) {
        return "{\"primaryText\":\"" + id + "\",\"metadata\":{\"label\":\"" + title + "\"},\"streamInfo\":{\"streamId\":"
                + "\"http:\\u002F\\u002F127.0.0.1:" + cloudPort() + "\\u002Femp-test\\u002F" + file + "\"}}";
    }

    static int cloudPort() {
        try {
            return com.amazon.audiohome.cloud.CloudStandIn.start(new File(System.getProperty("start.cloud", "target/cloud")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Uri playUri(String token) {
        return Uri.parse("audiohome://emp/play/" + Uri.encode(token));
    }

    /**
     * A command of the external media player as its binder call reaches the session (the
     * framework's session callback stub, with the caller's package and uid).
     */
    static void fromExternalPlayer(EmpService service, String command, Object... args) throws Exception {
        Object stub = ReflectionHelpers.getField(service.getSession().getMediaSession(), "mCbStub");
        for (Method method : stub.getClass().getDeclaredMethods()) {
            if (method.getName().equals(command) && method.getParameterCount() == 3 + args.length) {
                Object[] call = new Object[3 + args.length];
                call[0] = PlaybackStandIns.EXTERNAL_MEDIA_PLAYER;
                call[1] = 1;
                call[2] = PlaybackStandIns.EXTERNAL_MEDIA_PLAYER_UID;
                System.arraycopy(args, 0, call, 3, args.length);
                method.setAccessible(true);
                method.invoke(stub, call);
                return;
            }
        }
        throw new NoSuchMethodException(command);
    }

    /** What the session publishes, as the session keeps it for its controllers. */
    static final class SessionView {
        private final Object impl;

        SessionView(EmpService service) {
            impl = ReflectionHelpers.getField(service.getSession(), "mImpl");
        }

        PlaybackStateCompat getPlaybackState() {
            return ReflectionHelpers.getField(impl, "mPlaybackState");
        }

        MediaMetadataCompat getMetadata() {
            return ReflectionHelpers.getField(impl, "mMetadata");
        }
    }

    static void onMain(Runnable action) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(action);
    }

    /** The service as the framework creates it, on the main thread. */
    EmpService createdService() {
        onMain(() -> services.add(Robolectric.buildService(EmpService.class).create()));
        return services.get(services.size() - 1).get();
    }

    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // up to 20 s of the device's clock (the sign-in manager retries a missing account after 1, 2, 5 s)
        // and of real time, which the player's and the pill client's own threads run on
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out; LRA pill " + ComClientsStandIns.lraService.shown, done.getAsBoolean());
    }

    @Test
    public void externalPlayerPlaysAQueueThroughTheMediaSession() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        EmpService service = createdService();
        ServiceController<EmpService> controller = services.get(0);

        onMain(() -> {
            assertNotNull(service.onGetRoot(PlaybackStandIns.EXTERNAL_MEDIA_PLAYER, PlaybackStandIns.EXTERNAL_MEDIA_PLAYER_UID, null));
            assertNull(service.onGetRoot("com.example.player", 10_099, null));
            assertNull(service.onGetRoot(PlaybackStandIns.EXTERNAL_MEDIA_PLAYER, 10_099, null));
        });

        SessionView session = new SessionView(service);
        Bundle extras = new Bundle();
        extras.putString("com.amazon.alexa.externalmediaplayer.playbackSessionId", "session-1");
        String token = "{\"tracks\":[" + track("t1", "One", "long.wav") + "," + track("t2", "Two", "two.wav") + "]}";
        fromExternalPlayer(service, "onPlayFromUri", playUri(token), extras);
        runUntil(() -> session.getMetadata() != null
                && "One".equals(session.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE)));
        fromExternalPlayer(service, "onPlay");
        runUntil(() -> session.getPlaybackState() != null && session.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
        // the new item's awaited start reaches the UPF service
        runUntil(() -> ComClientsStandIns.upfServer.entries.stream().anyMatch(entry -> "PlaybackStarted".equals(entry.description)));

        assertTrue(service.getSession().isActive());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        runUntil(() -> Boolean.TRUE.equals(ComClientsStandIns.lraService.shown.get("MUSIC")));

        // playback started the service with its own per-instance action
        Intent[] started = new Intent[1];
        runUntil(() -> {
            for (Intent next = shadowOf(app).getNextStartedService(); next != null && started[0] == null;
                    next = shadowOf(app).getNextStartedService()) {
                if (EmpService.class.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        assertEquals(service.getStartAction(), started[0].getAction());
        Intent ownStart = started[0];
        onMain(() -> controller.withIntent(ownStart).startCommand(0, 1));
        assertTrue(!shadowOf(service).isStoppedBySelf());

        fromExternalPlayer(service, "onPause");
        runUntil(() -> session.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED);
        runUntil(() -> Boolean.FALSE.equals(ComClientsStandIns.lraService.shown.get("MUSIC")));

        fromExternalPlayer(service, "onSeekTo", 500L);
        runUntil(() -> session.getPlaybackState().getPosition() == 500L);

        fromExternalPlayer(service, "onNext");
        runUntil(() -> "Two".equals(session.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE)));
        // past the last track the queue can't move: the session is told, the service goes on
        fromExternalPlayer(service, "onNext");
        runUntil(() -> ShadowLog.getLogsForTag("AudioHomeEmp").stream()
                .anyMatch(log -> log.msg.startsWith("skip failed: unnamed.NotFoundFailure")));

        // a start from elsewhere stops the service unless playback started it
        onMain(() -> controller.withIntent(new Intent("com.example.START")).startCommand(0, 2));
        assertTrue(!shadowOf(service).isStoppedBySelf());
    }

    /**
     * A play command whose token the core's play queue can't read: the core's typed error reaches
     * the command, which logs it and plays nothing (an error of another type would escape the
     * command and end the main looper). Playback never started the service, so a start from
     * elsewhere stops it.
     */
    @Test
    public void unreadableTokenIsRefusedByThePlayCommand() throws Exception {
        EmpService service = createdService();

        fromExternalPlayer(service, "onPlayFromUri", playUri("not-a-token"), new Bundle());
        runUntil(() -> ShadowLog.getLogsForTag("AudioHomeEmp").stream()
                .anyMatch(log -> log.msg.startsWith("Play: unreadable token: ")));
        assertNull(new SessionView(service).getMetadata());
        onMain(() -> service.onStartCommand(new Intent("com.example.START"), 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Job A13: past the tracks the token holds, the core's play queue describes the request for the
     * next page (asked for ahead when playing starts); it goes to the cloud on loopback with the
     * sign-in token, and the page it answers goes back into the queue, which plays its first track.
     */
    @Test
    public void nextPageOfTheQueueComesFromTheCloud() throws Exception {
        File page = new File(System.getProperty("start.cloud", "target/cloud"), "v1/queue/next.json");
        page.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write(("{\"tracks\":[" + track("t3", "Three", "two.wav") + "]}").getBytes("UTF-8"));
        }
        EmpService service = createdService();
        SessionView session = new SessionView(service);

        String token = "{\"tracks\":[" + track("t1", "One", "one.wav") + "],\"nextToken\":\"page-2\"}";
        fromExternalPlayer(service, "onPlayFromUri", playUri(token), new Bundle());
        runUntil(() -> session.getMetadata() != null
                && "One".equals(session.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE)));
        // playing asks the queue for what comes next: the core describes the page's request
        fromExternalPlayer(service, "onPlay");
        runUntil(() -> ShadowLog.getLogsForTag("AudioHomeEmp").stream()
                .anyMatch(log -> log.msg.equals("prefetch next from index 0: cached")));
        fromExternalPlayer(service, "onNext");
        runUntil(() -> "Three".equals(session.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE)));
    }

    /**
     * Job A14: a track that fails to load is reported from the core's telemetry records to the
     * device's UPF service (a fatal) and TSB service (an error entry of the track's segment).
     */
    @Test
    public void failedTrackReachesTheUpfAndTsbServices() throws Exception {
        EmpService service = createdService();

        String token = "{\"tracks\":[" + track("t9", "Gone", "missing.wav") + "]}";
        fromExternalPlayer(service, "onPlayFromUri", playUri(token), new Bundle());
        fromExternalPlayer(service, "onPlay");
        runUntil(() -> ComClientsStandIns.upfServer.entries.stream()
                .anyMatch(entry -> entry.type == 1 && entry.description.startsWith("PlaybackFailed: [")));
        runUntil(() -> ComClientsStandIns.tsbServer.entries.stream()
                .anyMatch(entry -> entry instanceof TimeSequenceErrorEntry && "t9".equals(entry.getSegmentId())));
    }
}
