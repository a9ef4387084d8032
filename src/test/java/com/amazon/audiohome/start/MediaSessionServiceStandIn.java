package com.amazon.audiohome.start;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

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
 * reads that session's answers. Registered for the tests in robolectric.properties ({@code shadows=}).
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
