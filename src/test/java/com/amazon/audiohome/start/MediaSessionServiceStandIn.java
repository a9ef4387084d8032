package com.amazon.audiohome.start;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.Rating;
import android.net.Uri;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Process;
import android.os.ResultReceiver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stand-in for the device's media session service handing a session's state to its controllers:
 * a session made in the app keeps the playback state and metadata it publishes, every controller
 * made from its token reads them and is told when they change, and an active session is listed
 * among the device's active sessions. A controller of another app's session (a stand-in binder)
 * reads that session's answers, and a controller's transport commands and commands reach the session's callback.
 * Registered for the tests in robolectric.properties ({@code shadows=}).
 */
public final class MediaSessionServiceStandIn {
    /** The app's sessions and their controllers by the token's controller binder (compared by identity). */
    private static final Map<Object, Session> SESSIONS = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Object, List<Controller>> CONTROLLERS = Collections.synchronizedMap(new IdentityHashMap<>());

    private MediaSessionServiceStandIn() {
    }

    private static Object binder(MediaSession.Token token) {
        return token == null ? null : ReflectionHelpers.callInstanceMethod(token, "getBinder");
    }

    /** A session in the app: keeps what it publishes and hands it to its controllers. */
    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession realSession;
        private volatile PlaybackState playbackState;
        private volatile MediaMetadata metadata;
        private boolean listed;

        /** The session's controllers; the session is known to them from its first change on. */
        private List<Controller> controllers() {
            Object binder = binder(realSession.getSessionToken());
            SESSIONS.put(binder, this);
            return new ArrayList<>(CONTROLLERS.getOrDefault(binder, Collections.emptyList()));
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            reflector(SessionReflector.class, realSession).setPlaybackState(state);
            playbackState = state;
            for (Controller controller : controllers()) {
                controller.executeOnPlaybackStateChanged(state);
            }
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            reflector(SessionReflector.class, realSession).setMetadata(metadata);
            this.metadata = metadata;
            for (Controller controller : controllers()) {
                controller.executeOnMetadataChanged(metadata);
            }
        }

        @Implementation
        protected void setActive(boolean active) {
            reflector(SessionReflector.class, realSession).setActive(active);
            controllers();
            if (active && !listed) {
                listed = true;
                Context context = RuntimeEnvironment.getApplication();
                ShadowMediaSessionManager manager =
                        Shadow.extract(context.getSystemService(Context.MEDIA_SESSION_SERVICE));
                manager.addController(new MediaController(context, realSession.getSessionToken()));
            }
        }
    }

    /** A controller: reads its session's current state, as on a device. */
    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController realController;

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            CONTROLLERS.computeIfAbsent(binder(token), b -> Collections.synchronizedList(new ArrayList<>())).add(this);
        }

        @Override
        @Implementation
        protected PlaybackState getPlaybackState() {
            return (PlaybackState) current(session -> session.playbackState, super.getPlaybackState(), "getPlaybackState");
        }

        @Override
        @Implementation
        protected MediaMetadata getMetadata() {
            return (MediaMetadata) current(session -> session.metadata, super.getMetadata(), "getMetadata");
        }

        @Override
        @Implementation
        protected android.app.PendingIntent getSessionActivity() {
            android.app.PendingIntent set = super.getSessionActivity();
            return (android.app.PendingIntent) current(session -> set, set, "getLaunchPendingIntent");
        }

        /**
         * A command reaches the app's session's callback from the controller's app (a compat
         * controller asks the session for its compat binder so); another app's session gets it
         * through its binder.
         */
        @Implementation
        protected void sendCommand(String command, Bundle args, ResultReceiver cb) {
            Session session = SESSIONS.get(binder(realController.getSessionToken()));
            if (session == null) {
                Shadow.directlyOn(realController, MediaController.class, "sendCommand", ClassParameter.from(String.class, command),
                        ClassParameter.from(Bundle.class, args), ClassParameter.from(ResultReceiver.class, cb));
                return;
            }
            command(session.realSession, RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), Process.myUid(),
                    "onCommand", command, args, cb);
        }

        /**
         * The app's session's current value; else the value set on this controller; else another
         * app's session answers through its binder.
         */
        private Object current(Function<Session, Object> ofSession, Object set, String method) {
            Object sessionBinder = binder(realController.getSessionToken());
            Session session = SESSIONS.get(sessionBinder);
            if (session != null) {
                return ofSession.apply(session);
            }
            if (set != null || sessionBinder == null) {
                return set;
            }
            try {
                return ReflectionHelpers.callInstanceMethod(sessionBinder, method);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /**
     * A command as the caller's binder call reaches the session's callback, from the caller's
     * package, pid and uid.
     */
    public static void command(MediaSession session, String caller, int pid, int uid, String name, Object... args) {
        Object stub = ReflectionHelpers.getField(session, "mCbStub");
        for (Method method : stub.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 3 + args.length) {
                Object[] call = new Object[3 + args.length];
                call[0] = caller;
                call[1] = pid;
                call[2] = uid;
                System.arraycopy(args, 0, call, 3, args.length);
                method.setAccessible(true);
                try {
                    method.invoke(stub, call);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
        throw new IllegalStateException("no session command " + name);
    }

    /**
     * A controller's transport command: the service hands it to the app's session the controller
     * was made for, from the controller's app; another app's session gets it through its binder.
     */
    @Implements(MediaController.TransportControls.class)
    public static class Transport {
        @RealObject
        private MediaController.TransportControls realControls;

        private void send(String command, String method, ClassParameter<?>... params) {
            MediaController controller = ReflectionHelpers.getField(realControls, "this$0");
            Session session = SESSIONS.get(binder(controller.getSessionToken()));
            if (session == null) {
                Shadow.directlyOn(realControls, MediaController.TransportControls.class, method, params);
                return;
            }
            Object[] args = ClassParameter.getValues(params);
            command(session.realSession, RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(),
                    Process.myUid(), command, args);
        }

        @Implementation
        protected void play() {
            send("onPlay", "play");
        }

        @Implementation
        protected void pause() {
            send("onPause", "pause");
        }

        @Implementation
        protected void stop() {
            send("onStop", "stop");
        }

        @Implementation
        protected void skipToNext() {
            send("onNext", "skipToNext");
        }

        @Implementation
        protected void skipToPrevious() {
            send("onPrevious", "skipToPrevious");
        }

        @Implementation
        protected void playFromUri(Uri uri, Bundle extras) {
            send("onPlayFromUri", "playFromUri", ClassParameter.from(Uri.class, uri), ClassParameter.from(Bundle.class, extras));
        }

        @Implementation
        protected void seekTo(long position) {
            send("onSeekTo", "seekTo", ClassParameter.from(long.class, position));
        }

        @Implementation
        protected void setRating(Rating rating) {
            send("onRate", "setRating", ClassParameter.from(Rating.class, rating));
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            send("onCustomAction", "sendCustomAction", ClassParameter.from(String.class, action),
                    ClassParameter.from(Bundle.class, args));
        }
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setPlaybackState(PlaybackState state);

        @Direct
        void setMetadata(MediaMetadata metadata);

        @Direct
        void setActive(boolean active);
    }
}
