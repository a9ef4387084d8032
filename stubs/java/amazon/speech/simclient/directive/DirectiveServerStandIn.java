package amazon.speech.simclient.directive;

import amazon.speech.simclient.event.IEventCallback;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SIM's directive server (bound by DirectiveClient through
 * amazon.speech.simclient.directive.BIND). It keeps each reply a client sends for a directive in
 * {@link #getReplies()} and tells the client's callback that the reply event went out.
 */
public class DirectiveServerStandIn extends ISimClientDirectiveServer.Stub {
    private final List<String> mReplies = new ArrayList<>();

    /** Each reply as "Deferred|Success directiveId [deferralSeconds]". */
    public synchronized List<String> getReplies() {
        return new ArrayList<>(mReplies);
    }

    private synchronized void reply(final String kind, final Bundle data, final IEventCallback callback)
            throws RemoteException {
        data.setClassLoader(Directive.class.getClassLoader());
        final Directive directive = data.getParcelable("directive", Directive.class);
        if (directive == null || !"0.0".equals(data.getString("version"))) {
            if (callback != null) {
                callback.onEventResultWithoutId("INVALID_EVENT", "BAD_REQUEST");
            }
            return;
        }
        final Object deferralSeconds = data.getSerializable("deferralSeconds");
        mReplies.add(kind + " " + directive.getDirectiveId() + (deferralSeconds == null ? "" : " " + deferralSeconds));
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void sendDeferred(final Bundle data, final IEventCallback callback) throws RemoteException {
        reply("Deferred", data, callback);
    }

    @Override
    public void sendSuccess(final Bundle data, final IEventCallback callback) throws RemoteException {
        reply("Success", data, callback);
    }
}
