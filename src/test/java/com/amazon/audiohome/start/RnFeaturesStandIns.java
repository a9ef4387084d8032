package com.amazon.audiohome.start;

import android.app.Application;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;

import com.amazon.audiohome.mediasessions.OtherAppMediaSession;
import com.amazon.audiohome.metrics.UpfServiceStandIn;
import com.amazon.audiohome.pqm.client.Stream;
import com.amazon.audiohome.pqm.client.Track;
import com.amazon.audiohome.pqm.client.TrackMetadata;
import com.amazon.audiohome.pqm.service.LocalPqmService;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.android.internal.RoboMonitoringInstrumentation;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-ins of the video service, media sessions and metrics part: the local PQM service with
 * a two-track play queue of generated audio files, the UPF service, a music player's media session
 * playing on the device, and the permissions the device grants the app for media sessions and TSB
 * entries.
 */
public final class RnFeaturesStandIns {
    public static final String PLAY_QUEUE_ID = "start-queue";
    public static final String OTHER_PLAYER_PACKAGE = "com.spotify.tv.android";
    /** The privileged permissions of the app's manifest, which the device grants it at install. */
    static final String[] INSTALL_PERMISSIONS = {"android.permission.MEDIA_CONTENT_CONTROL", "com.amazon.timesequencebuilder.EMIT_TSB_ENTRIES"};

    private static OtherAppMediaSession otherPlayerSession;
    private static UpfServiceStandIn upfService;
    private static String firstTrackUrl;

    private RnFeaturesStandIns() {
    }

    public static void register(Application app) {
        LocalPqmService.INSTANCE.start();
        LocalPqmService.INSTANCE.getCalls().clear();
        List<Track> tracks = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            String url = LocalPqmService.INSTANCE.addMedia("track" + i + ".wav", "audio/wav", wav(2000));
            if (i == 0) {
                firstTrackUrl = url;
            }
            tracks.add(new Track("track-" + i, PLAY_QUEUE_ID, i, "session-" + PLAY_QUEUE_ID, 2000L,
                    new Stream(url, null, 0L, null, null, null, "AUDIO"),
                    new TrackMetadata("Track " + i, null, null, null, "MUSIC", null, null, null), null));
        }
        LocalPqmService.INSTANCE.addQueue(PLAY_QUEUE_ID, tracks);

        upfService = new UpfServiceStandIn();
        UpfServiceStandIn.install(upfService);

        shadowOf(app).grantPermissions(INSTALL_PERMISSIONS);
        otherPlayerSession = new OtherAppMediaSession(OTHER_PLAYER_PACKAGE,
                new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 1000L, 1f).build(),
                new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Other song")
                        .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000L).build());
        // the player's own screen, which its session names as its activity and a link (VIEW) names by class
        ComponentName playerScreen = new ComponentName(OTHER_PLAYER_PACKAGE, OTHER_PLAYER_PACKAGE + ".NowPlayingActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(playerScreen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(playerScreen, new IntentFilter(Intent.ACTION_VIEW));
        // as on a device, only an activity an installed app declares starts (else ActivityNotFoundException)
        shadowOf(app).checkActivities(true);
        otherPlayerSession.setSessionActivity(PendingIntent.getActivity(app, 0,
                new Intent().setComponent(playerScreen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE));
        Map<Object, String> binderToPackage = ReflectionHelpers.getStaticField(ShadowMediaSession.class, "binderToPackage");
        binderToPackage.put(ReflectionHelpers.callInstanceMethod(otherPlayerSession.getToken(), "getBinder"), OTHER_PLAYER_PACKAGE);
        MediaController controller = new MediaController(app, otherPlayerSession.getToken());
        ShadowMediaController shadowController = Shadow.extract(controller);
        shadowController.setPlaybackState(otherPlayerSession.getPlaybackState());
        ShadowMediaSessionManager sessions = Shadow.extract(app.getSystemService(Context.MEDIA_SESSION_SERVICE));
        sessions.addController(controller);
    }

    /**
     * The start's device (AppStart.Runner): before the application's onCreate it has the
     * device-service stand-ins and grants the app its install permissions (AppStart.device), as a
     * device has, so that what onCreate makes finds them (MediaSessionClient asks once for the
     * media-session manager; the mobile viewport's haptics manager and the event client bind at
     * once; the remote configurations sync for the signed-in account).
     */
    public static class Install extends AndroidTestEnvironment {
        public Install(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
        }

        @Override
        protected Instrumentation pickInstrumentation() {
            return new RoboMonitoringInstrumentation() {
                @Override
                public void callApplicationOnCreate(Application app) {
                    try {
                        AppStart.device(app);
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                    super.callApplicationOnCreate(app);
                }
            };
        }
    }

    /** The device's UPF service. */
    public static UpfServiceStandIn upfService() {
        return upfService;
    }

    /** The music player's session the start put on the device. */
    public static OtherAppMediaSession otherPlayerSession() {
        return otherPlayerSession;
    }

    /** The URL at which the PQM stand-in serves the queue's first track. */
    public static String firstTrackUrl() {
        return firstTrackUrl;
    }

    /** The play-from-URI token of the queue's first track, as the voice service sends it. */
    public static String firstTrackToken() {
        return "{\"trackItem\":{\"trackId\":\"track-0\",\"playQueueId\":\"" + PLAY_QUEUE_ID + "\",\"trackIndex\":0,"
                + "\"playbackSessionId\":\"session-" + PLAY_QUEUE_ID + "\","
                + "\"stream\":{\"url\":\"" + firstTrackUrl + "\",\"interruptedBehavior\":\"PAUSE\"},"
                + "\"metadata\":{\"name\":\"Track 0\",\"art\":[]},"
                + "\"controls\":{\"previous\":{\"action\":{\"supported\":true}},\"next\":{\"action\":{\"supported\":true}},"
                + "\"seek\":{\"action\":{\"supported\":true}}}}}";
    }

    /** A mono 16-bit 8 kHz WAV file of a tone lasting {@code ms} milliseconds. */
    static byte[] wav(int ms) {
        int rate = 8000;
        int samples = (int) ((long) rate * ms / 1000);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(i * 0.3) * 8000));
        }
        return b.array();
    }
}
