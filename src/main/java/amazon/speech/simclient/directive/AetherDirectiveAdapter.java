/*
 * Turns a binder-delivered directive holder into a Directive value. fromBinder resolves the binder
 * to a holder, using the in-process interface when the query returns one and a wrapper otherwise,
 * then passes it to fromHolder, which fetches the directive record over IPC. Any payload or full
 * JSON not carried inline is read from the same holder's file descriptor by readFromFd. Failures
 * are logged and yield null rather than an exception.
 */
package amazon.speech.simclient.directive;

import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.caf.neo.directives.IDirectiveHolder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import unnamed.AetherDirective;
import unnamed.BinderDirectiveHolder;
import unnamed.DirectiveConstants;

public final class AetherDirectiveAdapter {
    private static final String TAG = "SPCH-" + AetherDirectiveAdapter.class.getSimpleName();

    private AetherDirectiveAdapter() {
        throw new UnsupportedOperationException();
    }

    public static Directive fromBinder(IBinder binder) {
        int version = DirectiveConstants.version;
        IDirectiveHolder holder;
        if (binder == null) {
            holder = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.amazon.caf.neo.directives.IDirectiveHolder");
            if (localInterface != null && localInterface instanceof IDirectiveHolder) {
                holder = (IDirectiveHolder) localInterface;
            } else {
                // Remote binder: wrap it in a proxy holder
                BinderDirectiveHolder wrapper = new BinderDirectiveHolder();
                wrapper.binder = binder;
                holder = wrapper;
            }
        }
        return fromHolder(holder);
    }

    /**
     * Returns null when the holder is null, the remote call fails, the record is null, or the
     * payload cannot be obtained.
     */
    public static Directive fromHolder(IDirectiveHolder holder) {
        if (holder == null) {
            Log.e(TAG, "Null Aether directive holder");
            return null;
        }
        AetherDirective account;
        try {
            account = holder.getDirective();
        } catch (RemoteException e) {
            Log.e(TAG, "Could not get directive from Aether holder", e);
            return null;
        }
        if (account == null) {
            Log.e(TAG, "Aether holder returned null directive");
            return null;
        }
        // Missing inline values are read from the large-payload file descriptors
        String generation = (account.payload != null) ? account.payload
                : readFromFd(holder, true);
        if (generation == null) {
            Log.e(TAG, "Aether directive payload unavailable (large payload fd failed)");
            return null;
        }
        // Unlike the payload, a null result here is kept, so the Directive may carry a null full
        // JSON.
        String rating = (account.fullJson != null) ? account.fullJson
                : readFromFd(holder, false);
        return new Directive(account.directiveId, account.sequenceId, account.namespace,
                account.name, new DirectiveKeys(account.keyMap), generation,
                account.correlationToken, rating, account.eventCorrelationToken, account.endpoint,
                account.presentationUri, account.instance, account.messageId);
    }

    /**
     * True reads the payload descriptor and false the full-JSON one. Returns null if the
     * descriptor cannot be fetched, is absent, or fails to read; an empty stream yields "".
     */
    private static String readFromFd(IDirectiveHolder holder, boolean payload) {
        ParcelFileDescriptor pfd;
        try {
            pfd = (payload) ? holder.getPayloadFd() : holder.getFullJsonFd();
        } catch (RemoteException e) {
            Log.e(TAG, "Could not fetch large " + ((payload) ? "payload" : "fullJson") + " fd", e);
            return null;
        }
        if (pfd == null) {
            return null;
        }
        // AutoCloseInputStream closes the descriptor when the try block exits, on success and on
        // read failure alike.
        try (InputStream fis = new ParcelFileDescriptor.AutoCloseInputStream(pfd)) {
            // The \A delimiter matches only at the start of input, so one next() call returns the
            // whole stream.
            Scanner scanner = new Scanner(fis, StandardCharsets.UTF_8.name()).useDelimiter("\\A");
            String text = scanner.hasNext() ? scanner.next() : "";
            // Scanner swallows read errors, so they are rethrown here to reach the catch and
            // return null instead of a truncated string.
            if (scanner.ioException() != null) {
                throw scanner.ioException();
            }
            return text;
        } catch (IOException e) {
            Log.e(TAG, "Failed to read large " +
                    ((payload) ? "payload" : "fullJson") + " from fd", e);
            return null;
        }
    }
}
