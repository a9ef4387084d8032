package com.amazon.audiohome.start;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.audiohome.player.EmpService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the outside programs of the app's playback service for the start and the tests: the
 * external media player of the voice service, installed as its own package under its own uid and
 * signing certificate, so that the service can tell it apart from other callers by uid; and the
 * device as a multimodal one, which has the LRA pill service (ComClientsStandIns registers it).
 * <p>
 * Stand-in for the voice cloud's part in a tile's playback: a skill connection's StartConnection
 * event that reaches the voice event service names an item; the cloud looks up the item's queue
 * (the document GET /v1/queue/ITEM_ID of the loopback cloud stand-in, its stream paths on that
 * cloud) and directs the external media player to play it. Stand-in for that external media player:
 * it binds the app's player service and sends the play command from its own package and uid, as
 * the voice service's player does.
 */
public final class PlaybackStandIns {
    public static final String EXTERNAL_MEDIA_PLAYER = "com.amazon.alexa.externalmediaplayer.fireos";
    public static final int EXTERNAL_MEDIA_PLAYER_UID = 10_077;

    private static org.robolectric.android.controller.ServiceController<EmpService> player;

    private PlaybackStandIns() {
    }

    public static void register(Application app) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = EXTERNAL_MEDIA_PLAYER;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = EXTERNAL_MEDIA_PLAYER;
        info.applicationInfo.uid = EXTERNAL_MEDIA_PLAYER_UID;
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        info.signatures = new Signature[] {new Signature(EXTERNAL_MEDIA_PLAYER.getBytes())};
        pm.installPackage(info);
        pm.setPackagesForUid(EXTERNAL_MEDIA_PLAYER_UID, EXTERNAL_MEDIA_PLAYER);
        pm.setSystemFeature("com.amazon.hardware.multimodal", true);
        player = null;
        AmazonClientsStandIns.eventServer.setCloud((metadata, payload) -> {
            if ("Alexa.Skill.Connections".equals(metadata.getNamespace()) && "StartConnection".equals(metadata.getName())) {
                new Thread(() -> startConnection(payload), "voice-cloud").start();
            }
        });
    }

    /** The app's player service the external media player bound, or null before its first play. */
    public static EmpService player() {
        return player == null ? null : player.get();
    }

    /**
     * Ends the app's player service the external media player bound, as the player's unbind does
     * (the tests' tearDown): a player left running reaches the next test, whose clock starts over
     * (media3's playback stats refuse the earlier time and end the shared main looper), and its
     * reports keep the test's window drawing while Robolectric resets the looper for the next test.
     */
    public static void release() {
        if (player != null) {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(player::destroy);
            player = null;
        }
    }

    /** The cloud's part: the requested item's queue, with its streams on the cloud, goes to the player. */
    private static void startConnection(String payload) {
        try {
            JSONObject request = new JSONObject(payload);
            if (!request.has("itemId")) {
                // a connection to a skill (an upsell's) names no item to play
                Log.i("VoiceCloud", "StartConnection of " + request.optString("uri") + ": no item to play");
                return;
            }
            String itemId = request.getString("itemId");
            String cloud = "http://" + java.net.InetAddress.getLoopbackAddress().getHostAddress() + ":"
                    + com.amazon.audiohome.cloud.CloudStandIn.start(new File(System.getProperty("start.cloud", "target/cloud")));
            HttpURLConnection get = (HttpURLConnection) new URL(cloud + "/v1/queue/" + Uri.encode(itemId)).openConnection();
            if (get.getResponseCode() != 200) {
                Log.w("VoiceCloud", "StartConnection of " + itemId + ": no queue (" + get.getResponseCode() + ")");
                return;
            }
            JSONObject queue;
            try (InputStream in = get.getInputStream()) {
                queue = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            JSONArray tracks = queue.getJSONArray("tracks");
            for (int i = 0; i < tracks.length(); i++) {
                JSONObject stream = tracks.getJSONObject(i).getJSONObject("streamInfo");
                audio(stream.getString("streamId"), tracks.getJSONObject(i).optJSONObject("metadata"));
                stream.put("streamId", cloud + stream.getString("streamId"));
                // the provider's logo the track's metadata names (its detail) is on the cloud too
                JSONObject metadata = tracks.getJSONObject(i).optJSONObject("metadata");
                if (metadata != null && metadata.has("detail")) {
                    metadata.put("detail", cloud + metadata.getString("detail"));
                }
            }
            // the token is a path segment of the play command's URI: its slashes stay escaped
            String token = queue.toString().replace("\\/", "\\u002F");
            new Handler(Looper.getMainLooper()).post(() -> play(token));
        } catch (Exception e) {
            Log.w("VoiceCloud", "StartConnection failed: " + e);
        }
    }

    /**
     * The cloud's audio of a track whose stream is a WAV file on it: as long as the queue gives the
     * track (its metadata's optionalNumber, in ms), made where the file is not that long yet.
     */
    private static void audio(String path, JSONObject metadata) throws java.io.IOException {
        long ms = metadata == null ? 0 : metadata.optLong("optionalNumber", 0);
        File file = new File(System.getProperty("start.cloud", "target/cloud"), path);
        if (!path.endsWith(".wav") || ms <= 0) {
            return;
        }
        byte[] wav = RnFeaturesStandIns.wav((int) ms);
        if (file.length() != wav.length) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), wav);
        }
    }

    /** The external media player plays a queue token through the app's player service. */
    private static void play(String token) {
        if (player == null) {
            player = Robolectric.buildService(EmpService.class).create();
            if (player.get().onGetRoot(EXTERNAL_MEDIA_PLAYER, EXTERNAL_MEDIA_PLAYER_UID, null) == null) {
                return;
            }
        }
        command("onPlayFromUri", Uri.parse("audiohome://emp/play/" + Uri.encode(token)), new Bundle());
        command("onPlay");
        Log.i("ExternalMediaPlayer", "playing " + token);
    }

    /** A command as the player's binder call reaches the session, from the player's package and uid. */
    private static void command(String name, Object... args) {
        MediaSessionServiceStandIn.command((android.media.session.MediaSession) player.get().session.getMediaSession(),
                EXTERNAL_MEDIA_PLAYER, 1, EXTERNAL_MEDIA_PLAYER_UID, name, args);
    }

    /**
     * Stand-in for the device's audio output: what the player writes plays out at the track's
     * sample rate while the clock runs, so the playback head moves with the clock and stops while
     * paused (Robolectric's own reports everything written as played at once). Registered for the
     * tests in robolectric.properties ({@code shadows=}).
     */
    @Implements(AudioTrack.class)
    public static class AudioOutput extends ShadowAudioTrack {
        @RealObject
        private AudioTrack track;
        /** Frames played before the last play; the clock's time of that play, -1 while not playing. */
        private long playedFrames;
        private long playingSince = -1;

        @Override
        @Implementation
        protected int getPlaybackHeadPosition() {
            long frames = playedFrames;
            if (playingSince >= 0) {
                frames += (SystemClock.uptimeMillis() - playingSince) * track.getSampleRate() / 1000;
            }
            return (int) Math.min(frames, super.getPlaybackHeadPosition());
        }

        @Override
        @Implementation
        protected void play() {
            super.play();
            if (playingSince < 0) {
                playingSince = SystemClock.uptimeMillis();
            }
        }

        @Implementation
        protected void pause() {
            playedFrames = getPlaybackHeadPosition();
            playingSince = -1;
            Shadow.directlyOn(track, AudioTrack.class, "pause");
        }

        @Override
        @Implementation
        protected void flush() {
            super.flush();
            playedFrames = 0;
            if (playingSince >= 0) {
                playingSince = SystemClock.uptimeMillis();
            }
        }
    }
}
