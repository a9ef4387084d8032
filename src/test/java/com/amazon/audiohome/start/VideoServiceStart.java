package com.amazon.audiohome.start;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.amazon.audiohome.pqm.client.Track;
import com.amazon.audiohome.pqm.service.LocalPqmService;
import com.amazon.audiohome.video.services.emp.EmpPlayDirective;
import com.amazon.audiohome.video.services.mediabrowse.AudioHomeVideoMediaBrowseService;
import com.amazon.audiohome.video.services.pqm.converter.TrackItemConverter;
import com.amazon.audiohome.video.services.pqm.model.ControlTypeInternal;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the voice service's part for the React Native version's video service
 * ({@code -Dstart.video=QUEUE.json}): the play queue document's tracks (PQM tracks, their stream
 * files named relative to the document) go to the PQM service stand-in, which serves the files;
 * the voice service connects to AudioHomeVideoMediaBrowseService with MediaBrowserCompat (the
 * device makes the service for the bind) and, through a MediaControllerCompat on the session token
 * it hands out, plays from URI the EMP play token of the queue's first track with the directive's
 * extras. Then the steps of {@code -Dstart.transport} (split by ';': next, previous, pause, play,
 * stop, seek:MS, idle:MINUTES, speaking:true|false, interacting:true|false), the looper running the start's time after each (idle: first that
 * many minutes at once). After the play, JavaScript's Now Playing reports its render (through the
 * TimeSequenceBuilder module). After each it prints the session's state and item and the
 * notification shown; at its end the PQM calls and the metrics the stand-ins received.
 */
final class VideoServiceStart {
    private static final String EXTRAS = "com.amazon.alexa.externalmediaplayer.";

    private static ServiceController<AudioHomeVideoMediaBrowseService> service;
    private static volatile MediaControllerCompat controller;

    private VideoServiceStart() {
    }

    static void start(Application app) throws Exception {
        String queue = System.getProperty("start.video");
        if (queue == null) {
            return;
        }
        String token = serveQueue(new File(queue));
        long seconds = Long.getLong("start.seconds", 5);
        connect(app);
        for (int i = 0; i < 50 && controller == null; i++) {
            AppStart.runLooper(100);
        }
        if (controller == null) {
            System.out.println("[start] the voice service could not connect to the video service");
            return;
        }
        Uri uri = new Uri.Builder().scheme("emp").authority("play").appendEncodedPath(Uri.encode(token)).build();
        String sessionId = new JSONObject(token).getJSONObject("trackItem").getString("playbackSessionId");
        String segmentId = "start-segment-" + UUID.randomUUID();
        Bundle extras = new Bundle();
        extras.putString(EmpPlayDirective.EXTRAS_SESSION_ID_KEY, sessionId);
        extras.putString(EXTRAS + "segmentId", segmentId);
        extras.putString(EXTRAS + "directiveId", "start-directive-" + UUID.randomUUID());
        System.out.println("[start] voice service: playFromUri " + uri.toString().substring(0, 60) + "... " + extras);
        onMain(() -> controller.getTransportControls().playFromUri(uri, extras));
        AppStart.runLooper(seconds * 1000);
        nowPlayingRendered(app, segmentId, sessionId);
        printSession("play");
        for (String step : System.getProperty("start.transport", "").split(";")) {
            step = step.trim();
            if (!step.isEmpty()) {
                transport(step, seconds);
                printSession(step);
            }
        }
        report();
    }

    /** The queue's tracks and files to the PQM service; returns the play token of its first track. */
    private static String serveQueue(File document) throws Exception {
        Track[] tracks = new Gson().fromJson(new String(Files.readAllBytes(document.toPath()), "UTF-8"),
                QueueDocument.class).tracks;
        List<Track> served = new ArrayList<>();
        for (Track track : tracks) {
            File media = new File(document.getParentFile(), track.getStream().getUrl());
            String type = media.getName().endsWith(".mp4") ? "video/mp4" : "audio/wav";
            String url = LocalPqmService.INSTANCE.addMedia(media.getName(), type, Files.readAllBytes(media.toPath()));
            JsonObject json = new Gson().toJsonTree(track).getAsJsonObject();
            json.getAsJsonObject("stream").addProperty("url", url);
            served.add(new Gson().fromJson(json, Track.class));
        }
        LocalPqmService.INSTANCE.addQueue(served.get(0).getPlayQueueId(), served);
        System.out.println("[start] PQM service: queue " + served.get(0).getPlayQueueId() + " of " + served.size() + " tracks");
        // The cloud's play token: the first track as the video service reads it, each control tagged with its kind.
        Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(ControlTypeInternal.class,
                (JsonSerializer<ControlTypeInternal>) (control, type, context) -> {
                    JsonObject tagged = new Gson().toJsonTree(control).getAsJsonObject();
                    tagged.addProperty("type", control.getClass().getSimpleName().toLowerCase());
                    return tagged;
                }).create();
        return "{\"trackItem\":" + gson.toJson(TrackItemConverter.INSTANCE.toInternal(served.get(0))) + "}";
    }

    private static final class QueueDocument {
        Track[] tracks;
    }

    /** The voice service's MediaBrowserCompat connection; the device makes the service for the bind. */
    private static void connect(Application app) {
        ComponentName component = new ComponentName(app, AudioHomeVideoMediaBrowseService.class);
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component);
        onMain(() -> {
            service = Robolectric.buildService(AudioHomeVideoMediaBrowseService.class, bind).create();
            IBinder binder = service.get().onBind(bind);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, binder);
            MediaBrowserCompat[] browser = new MediaBrowserCompat[1];
            browser[0] = new MediaBrowserCompat(app, component, new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    System.out.println("[start] voice service connected to " + component.getShortClassName());
                    controller = new MediaControllerCompat(app, browser[0].getSessionToken());
                }

                @Override
                public void onConnectionFailed() {
                    System.out.println("[start] voice service: connection to " + component.getShortClassName() + " failed");
                }
            }, null);
            browser[0].connect();
        });
    }

    /**
     * JavaScript's part after the directive: the Now Playing screen its deep link opened reports
     * that it rendered, the RenderComplete milestone of the play's segment for its session, through
     * the TimeSequenceBuilder module.
     */
    private static void nowPlayingRendered(Application app, String segmentId, String sessionId) throws Exception {
        ReactInstanceManager host = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        NativeModule module = ReactHostStart.modules(host).get("TimeSequenceBuilder")
                .getModule("TimeSequenceBuilder", (ReactApplicationContext) host.getCurrentReactContext());
        Method submit = ReactHostStart.reactMethod(module, "submitEntry");
        JSONObject entry = new JSONObject().put("type", "INSTANCE").put("segmentId", segmentId).put("actor", "AudioHome")
                .put("timestamp", System.currentTimeMillis()).put("name", "RenderComplete")
                .put("metadata", new JSONObject().put("interactionId", sessionId));
        System.out.println("[start] JS Now Playing rendered: TimeSequenceBuilder.submitEntry " + entry);
        submit.invoke(module, ReactHostStart.arguments(submit, new JSONArray().put(entry.toString())));
    }

    private static void transport(String step, long seconds) throws InterruptedException {
        System.out.println("[start] voice service: " + step);
        MediaControllerCompat.TransportControls controls = controller.getTransportControls();
        String[] parts = step.split(":");
        switch (parts[0]) {
            case "next": onMain(controls::skipToNext); break;
            case "previous": onMain(controls::skipToPrevious); break;
            case "pause": onMain(controls::pause); break;
            case "play": onMain(controls::play); break;
            case "stop": onMain(controls::stop); break;
            case "seek": onMain(() -> controls.seekTo(Long.parseLong(parts[1]))); break;
            // the voice service speaks or interacts (true) or is done (false): its settings service's value
            case "speaking": case "interacting": AmazonClientsStandIns.settingsServer.putSetting(parts[0], parts[1]); break;
            case "idle":
                // the device left alone: the clock runs on at once, nothing else needs its pace
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(Long.parseLong(parts[1])));
                break;
            default: throw new IllegalArgumentException("unknown transport step " + step);
        }
        AppStart.runLooper(seconds * 1000);
    }

    private static void printSession(String after) {
        onMain(() -> {
            PlaybackStateCompat state = controller.getPlaybackState();
            MediaMetadataCompat metadata = controller.getMetadata();
            System.out.println("[start] video session after " + after + ": " + (state == null ? null
                    : "state " + state.getState() + " at " + state.getPosition() + " ms, speed " + state.getPlaybackSpeed())
                    + ", item " + (metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                    + " \"" + metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) + "\"")
                    + ", session active " + isActive() + ", notification " + notification(service.get()));
        });
    }

    /** The notification the service shows, or null: a media notification shows its session's item. */
    private static String notification(android.content.Context context) {
        for (android.service.notification.StatusBarNotification posted : ((android.app.NotificationManager)
                context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            Notification shown = posted.getNotification();
            return posted.getId() + (shown.extras.containsKey(Notification.EXTRA_MEDIA_SESSION) ? " (media, of the session)" : "")
                    + ((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0 ? " ongoing" : "");
        }
        return null;
    }

    private static boolean isActive() {
        return ((android.support.v4.media.session.MediaSessionCompat)
                org.robolectric.util.ReflectionHelpers.getField(service.get(), "mediaSession")).isActive();
    }

    private static void report() {
        onMain(() -> System.out.println("[start] video service in the foreground "
                + (shadowOf(service.get()).getLastForegroundNotification() != null && !shadowOf(service.get()).isForegroundStopped())));
        System.out.println("[start] PQM service calls: " + LocalPqmService.INSTANCE.getCalls());
        List<String> upf = new ArrayList<>();
        for (E2.MetricEntry entry : RnFeaturesStandIns.upfService().entries) {
            upf.add(entry.getType() + " " + entry.getDescription());
        }
        System.out.println("[start] UPF entries: " + upf);
        List<String> tsb = new ArrayList<>();
        for (com.amazon.timesequencebuilder.api.TimeSequenceEntry entry : ComClientsStandIns.tsbServer.entries) {
            Bundle payload = org.robolectric.util.ReflectionHelpers.getField(entry, "mPayloadExtras");
            tsb.add(entry.toString().replaceAll("Entry \\[Type: (\\w+).*", "$1") + (payload.containsKey("name") ? " " + payload.get("name") : ""));
        }
        System.out.println("[start] TSB entries: " + tsb);
        System.out.println("[start] UPL records: " + AmazonClientsStandIns.uplServer.getRecords());
        // the Minerva metrics by name: a timer's milliseconds or a count
        TreeMap<String, List<Object>> metrics = new TreeMap<>();
        for (com.amazon.minerva.client.thirdparty.api.MetricEvent event : AppStart.minervaEvents()) {
            java.util.Map<String, Object> values = event.getValues();
            metrics.computeIfAbsent(String.valueOf(values.get("name")), name -> new ArrayList<>())
                    .add(values.containsKey("timer") ? values.get("timer") + " ms" : values.get("count"));
        }
        System.out.println("[start] Minerva metrics: " + metrics);
    }

    private static void onMain(Runnable runnable) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(runnable);
    }
}
