package amazon.speech.simclient.directive;

import amazon.speech.simclient.event.IEventCallback;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SIM's directive server (bound by DirectiveClient through
 * amazon.speech.simclient.directive.BIND). A reply to a directive goes out as an event, so it is
 * kept in {@link #getReplies()} and reported sent only while the device has a connected network;
 * without one the client is told ALEXA_DISCONNECTED, as the real server reports a lost connection.
 * It sends directives to the app as the SIM does, as a broadcast of the directive's intent.
 */
public class DirectiveServerStandIn extends ISimClientDirectiveServer.Stub {
    private final Context mContext;
    private final List<String> mReplies = new ArrayList<>();

    public DirectiveServerStandIn(final Context context) {
        mContext = context;
    }

    /** Each reply as "Deferred|Success|Error directiveId [deferralSeconds|errorType message]". */
    public synchronized List<String> getReplies() {
        return new ArrayList<>(mReplies);
    }

    /** Broadcasts the directive's intent (DirectiveIntent.toIntent, for this app) under the given action. */
    public void sendDirective(final String action, final Directive directive) {
        mContext.sendBroadcast(DirectiveIntent.toIntent(directive, mContext.getPackageName()).setAction(action));
    }

    private boolean isConnected() {
        final ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private synchronized void reply(final String kind, final Bundle data, final String details,
            final IEventCallback callback) throws RemoteException {
        data.setClassLoader(Directive.class.getClassLoader());
        final Directive directive = data.getParcelable("directive", Directive.class);
        if (directive == null || !"0.0".equals(data.getString("version"))) {
            if (callback != null) {
                callback.onEventResultWithoutId("INVALID_EVENT", "BAD_REQUEST");
            }
            return;
        }
        if (!isConnected()) {
            if (callback != null) {
                callback.onEventResultWithoutId("ALEXA_DISCONNECTED", "NOT_CONNECTED");
            }
            return;
        }
        mReplies.add(kind + " " + directive.getDirectiveId() + (details == null ? "" : " " + details));
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void sendDeferred(final Bundle data, final IEventCallback callback) throws RemoteException {
        final Object deferralSeconds = data.getSerializable("deferralSeconds");
        reply("Deferred", data, deferralSeconds == null ? null : deferralSeconds.toString(), callback);
    }

    @Override
    public void sendSuccess(final Bundle data, final IEventCallback callback) throws RemoteException {
        reply("Success", data, null, callback);
    }

    @Override
    public void sendError(final Bundle data, final IEventCallback callback) throws RemoteException {
        reply("Error", data, data.getString("errorType") + " " + data.getString("message"), callback);
    }
}
