/*
 * Both binders send every call, by method name, into one dispatcher, so a name that the framework
 * and compat interfaces share gets the same answer on either; state and metadata are converted to
 * compat types only for the compat binder. Unlike a real session, which passes transport commands
 * to the app's callback to set the new state, this one rewrites its own playback state, keeping
 * the fields a command does not name.
 */
package com.amazon.audiohome.mediasessions;

import android.app.PendingIntent;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.os.RemoteException;
import android.support.v4.media.session.IMediaControllerCallback;
import android.support.v4.media.session.IMediaSession;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.BundleCompat;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for another app's media session on the device (a music player): the session side of
 * the framework's session binder and of the compat library's extra binder. Controllers made from
 * {@link #getToken()} reach it: it answers
 * their package name, playback state, metadata and session activity (the player's own screen), and
 * applies their transport commands (play,
 * pause, stop, seek, speed) to its playback state, which it publishes to the compat controllers'
 * callbacks (also on registration); every command it receives is recorded.
 */
public final class OtherAppMediaSession {
    private final String packageName;
    private final MediaSession.Token token;
    private final Binder extraBinder;
    private final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    private final List<IMediaControllerCallback> callbacks = Collections.synchronizedList(new ArrayList<>());
    private volatile PlaybackState playbackState;
    private volatile MediaMetadata metadata;
    private volatile PendingIntent sessionActivity;

    public OtherAppMediaSession(String packageName, PlaybackState playbackState, MediaMetadata metadata) {
        this.packageName = packageName;
        this.playbackState = playbackState;
        this.metadata = metadata;
        Binder binder = new Binder();
        ISessionController controller = (ISessionController) Proxy.newProxyInstance(
                ISessionController.class.getClassLoader(), new Class<?>[] {ISessionController.class},
                (proxy, method, args) -> onCall(proxy, binder, method.getName(), args));
        binder.attachInterface(controller, "android.media.session.ISessionController");
        Binder compatBinder = new Binder();
        IMediaSession compatSession = (IMediaSession) Proxy.newProxyInstance(
                IMediaSession.class.getClassLoader(), new Class<?>[] {IMediaSession.class},
                (proxy, method, args) -> onCall(proxy, compatBinder, method.getName(), args));
        compatBinder.attachInterface(compatSession, IMediaSession.DESCRIPTOR);
        this.extraBinder = compatBinder;
        this.token = new MediaSession.Token(Process.myUid(), controller);
    }

    public MediaSession.Token getToken() {
        return token;
    }

    public String getPackageName() {
        return packageName;
    }

    public PlaybackState getPlaybackState() {
        return playbackState;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    /** The activity the player shows its session in, as the player sets it on its session. */
    public void setSessionActivity(PendingIntent activity) {
        sessionActivity = activity;
    }

    /** Commands received so far, e.g. "pause" or "seekTo 1500". */
    public List<String> getCommands() {
        return new ArrayList<>(commands);
    }

    private Object onCall(Object proxy, Binder binder, String name, Object[] args) throws RemoteException {
        switch (name) {
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
            case "toString": return "session of " + packageName;
            case "asBinder": return binder;
            case "getPackageName": return packageName;
            case "getTag": return packageName;
            case "getPlaybackState": return proxy instanceof IMediaSession ? PlaybackStateCompat.fromPlaybackState(playbackState) : playbackState;
            case "getMetadata": return proxy instanceof IMediaSession ? MediaMetadataCompat.fromMediaMetadata(metadata) : metadata;
            case "getRepeatMode":
            case "getShuffleMode": return 0;
            case "isTransportControlEnabled": return true;
            case "isCaptioningEnabled":
            case "isShuffleModeEnabledRemoved": return false;
            case "sendCommand": sendExtraBinder(args); return null;
            case "registerCallbackListener": register((IMediaControllerCallback) args[0]); return null;
            case "unregisterCallbackListener": callbacks.remove(args[0]); return null;
            case "getLaunchPendingIntent": return sessionActivity;
            case "getFlags": return 0L;
            case "getRatingType": return 0;
            case "sendMediaButton": return false;
            case "play": setState(PlaybackState.STATE_PLAYING, position(), speed()); break;
            case "pause": setState(PlaybackState.STATE_PAUSED, position(), speed()); break;
            case "stop": setState(PlaybackState.STATE_STOPPED, position(), speed()); break;
            case "seekTo": setState(state(), (Long) args[args.length - 1], speed()); break;
            case "setPlaybackSpeed": setState(state(), position(), (Float) args[args.length - 1]); break;
            default: break;
        }
        // Only calls that fall through the switch are recorded here, such as transport commands
        // and unknown names; a trailing Long or Float argument is appended, so a seekTo of 1500 is
        // kept as "seekTo 1500".
        if (!name.startsWith("get") && !name.contains("egisterCallback")) {
            Object value = args == null || args.length == 0 ? null : args[args.length - 1];
            commands.add(value instanceof Long || value instanceof Float ? name + " " + value : name);
        }
        return null;
    }

    /** A compat controller asks the framework session for the compat binder with this command. */
    private void sendExtraBinder(Object[] args) {
        if ("android.support.v4.media.session.command.GET_EXTRA_BINDER".equals(args[1]) && args[3] != null) {
            Bundle result = new Bundle();
            BundleCompat.putBinder(result, "android.support.v4.media.session.EXTRA_BINDER", extraBinder);
            ((ResultReceiver) args[3]).send(0, result);
        }
    }

    private int state() {
        return playbackState == null ? PlaybackState.STATE_NONE : playbackState.getState();
    }

    private long position() {
        return playbackState == null ? 0L : playbackState.getPosition();
    }

    private float speed() {
        return playbackState == null ? 1f : playbackState.getPlaybackSpeed();
    }

    private void setState(int state, long position, float speed) {
        PlaybackState.Builder builder = playbackState == null ? new PlaybackState.Builder() : new PlaybackState.Builder(playbackState);
        playbackState = builder.setState(state, position, speed).build();
        for (IMediaControllerCallback callback : callbacks.toArray(new IMediaControllerCallback[0])) {
            try {
                callback.onPlaybackStateChanged(PlaybackStateCompat.fromPlaybackState(playbackState));
            } catch (RemoteException e) {
                callbacks.remove(callback);
            }
        }
    }

    private void register(IMediaControllerCallback callback) throws RemoteException {
        callbacks.add(callback);
        callback.onPlaybackStateChanged(PlaybackStateCompat.fromPlaybackState(playbackState));
    }
}
