/*
 * Handles connection events from a framework MediaBrowser for a held browser connection. On
 * connect, it reads the service's extras to set up a messenger channel and a compat session token.
 * It then builds a media controller from the token, starts playback and posts a delayed task. On
 * failure or suspension it disconnects the pending MediaBrowserConnection, and suspension first
 * clears the channel state kept on holder.connection.
 */
package unnamed;

import android.support.v4.media.session.MediaControllerCompat;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.media.session.MediaController;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.session.IMediaSession;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;

public final class MediaBrowserCallback extends android.media.browse.MediaBrowser.ConnectionCallback {
    public final BrowserConnectionHolder holder;

    public MediaBrowserCallback(BrowserConnectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onConnected() {
        Bundle b;
        BrowserConnectionHolder holder = this.holder;
        BrowserConnectionImpl connection = (BrowserConnectionImpl) holder.connection;
        if (connection != null) {
            BrowserCallbackHandler serviceBinderWrapper = connection.callbackHandler;
            MediaBrowser mediaBrowser = connection.browser;
            // getExtras can throw IllegalStateException. That case is logged and treated as no
            // extras, which skips both the messenger setup and the session setup.
            try {
                b = mediaBrowser.getExtras();
            } catch (IllegalStateException exception) {
                Log.e("MediaBrowserCompat", "Unexpected IllegalStateException", exception);
                b = null;
            }
            if (b != null) {
                b.getInt("extra_service_version", 0);
                IBinder serviceBinder = b.getBinder("extra_messenger");
                // The channel is set up only when the service supplied a messenger. It wraps that
                // messenger with the root hints and creates a callbacks messenger backed by the
                // callback handler.
                if (serviceBinder != null) {
                    Bundle rootExtras = connection.rootHints;
                    MultiHolder multiHolder = new MultiHolder(4, new Messenger(serviceBinder));
                    multiHolder.secondary = rootExtras;
                    connection.serviceBinder = multiHolder;
                    Messenger callbackMessenger = new Messenger(serviceBinderWrapper);
                    connection.callbacksMessenger = callbackMessenger;
                    serviceBinderWrapper.getClass();
                    // The handler keeps the callbacks messenger only through a weak reference, so
                    // it does not hold it strongly.
                    serviceBinderWrapper.messengerRef = new WeakReference<>(callbackMessenger);
                    try {
                        MultiHolder multiHolder2 = connection.serviceBinder;
                        Context context = connection.context;
                        Messenger messenger = connection.callbacksMessenger;
                        multiHolder2.getClass();
                        // The registration bundle carries this package name, this process id and
                        // the root hints stored at the wrapping step above.
                        Bundle rootExtras2 = new Bundle();
                        rootExtras2.putString("data_package_name", context.getPackageName());
                        rootExtras2.putInt("data_calling_pid", android.os.Process.myPid());
                        Bundle bundle = (Bundle) multiHolder2.secondary;
                        rootExtras2.putBundle("data_root_hints", bundle);

                        Message msg = Message.obtain();
                        msg.what = 6;
                        msg.arg1 = 1;
                        msg.setData(rootExtras2);
                        // replyTo hands the callbacks messenger to the service so it can answer on
                        // it.
                        msg.replyTo = messenger;

                        Messenger messenger2 = (Messenger) multiHolder2.primary;
                        messenger2.send(msg);
                    } catch (RemoteException e1) {
                        Log.i("MediaBrowserCompat", "Remote error registering client messenger.");
                    }
                }
                IBinder iBinder = b.getBinder("extra_session_binder");
                IMediaSession iMediaSession = null;
                if (iBinder != null) {
                    // queryLocalInterface returns the object directly when the binder is local.
                    // Otherwise Stub.asInterface wraps the binder in a proxy.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof IMediaSession)) {
                        iMediaSession = IMediaSession.Stub.asInterface(iBinder);
                    } else {
                        iMediaSession = (IMediaSession) queryLocalInterface;
                    }
                }
                if (iMediaSession != null) {
                    android.media.session.MediaSession.Token mediaSessionToken = mediaBrowser.getSessionToken();
                    MediaSessionCompat.Token token = MediaSessionCompat.Token.fromToken(mediaSessionToken, iMediaSession);
                    connection.sessionToken = token;
                }
            }
        }
        // This part runs even when there was no connection or no extras, and it uses the pending
        // MediaBrowserConnection instead.
        BrowserConnectionHolder cache = this.holder;
        ConfigPayload config = (ConfigPayload) cache.config;
        MediaBrowserConnection browserConnection = (MediaBrowserConnection) ((ValueHolder) cache.pending).value;

        if (browserConnection != null) {
            Context context = (Context) config.context;
            BrowserConnectionImpl implConnection = browserConnection.impl;
            MediaSessionCompat.Token token = implConnection.sessionToken;
            // When no token was built above, one is made without the extra binder and cached on
            // the connection.
            if (token == null) {
                android.media.session.MediaSession.Token mediaSessionToken = implConnection.browser.getSessionToken();
                token = MediaSessionCompat.Token.fromToken(mediaSessionToken, null);
                implConnection.sessionToken = token;
            }
            if (token == null) {
                Assert.fail("sessionToken must not be null");
            } else {
                Collections.synchronizedSet(new HashSet<>());

                int sdkInt = Build.VERSION.SDK_INT;
                // MediaControllerCompat picks the API 29 or the compat controller itself.
                MediaController.TransportControls transportControls =
                        ((MediaController) new MediaControllerCompat(context, token).getMediaController()).getTransportControls();

                // Playback starts at once. The task is then posted on the config handler to run
                // 10,000 ms later with the same connection.
                transportControls.play();
                Handler handler = config.handler;
                TaskRunnable3 taskRunnable = new TaskRunnable3(0xD, browserConnection);
                handler.postDelayed(taskRunnable, 10000L);
            }
        }
    }

    @Override
    public final void onConnectionFailed() {
        Log.w("MiniPlayer", "resume: our player didn't connect");
        BrowserConnectionHolder holder = this.holder;
        // A failed connection only disconnects the pending connection. holder.connection is left
        // untouched.
        MediaBrowserConnection connection = (MediaBrowserConnection) ((ValueHolder) holder.pending).value;
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public final void onConnectionSuspended() {
        BrowserConnectionHolder cache = this.holder;
        BrowserConnectionImpl connection = (BrowserConnectionImpl) cache.connection;
        // The three channel fields are cleared and the handler's reference is emptied before the
        // pending connection is disconnected.
        if (connection != null) {
            connection.serviceBinder = null;
            connection.callbacksMessenger = null;
            connection.sessionToken = null;
            BrowserCallbackHandler serviceBinderWrapper = connection.callbackHandler;
            serviceBinderWrapper.getClass();
            serviceBinderWrapper.messengerRef = new WeakReference<>(null);
        }
        Log.w("MiniPlayer", "resume: our player's connection was suspended");
        MediaBrowserConnection browser = (MediaBrowserConnection) ((ValueHolder) cache.pending).value;
        if (browser != null) {
            browser.disconnect();
        }
    }
}
