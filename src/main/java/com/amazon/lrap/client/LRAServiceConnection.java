package com.amazon.lrap.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.amazon.ambienthome.service.ILRAService;

import kotlin.NoWhenBranchMatchedException;

/**
 * Binds to an external service and forwards show and hide requests tagged with the identifier
 * given to connect. Binding is asynchronous: connect only starts it and stores the identifier.
 * onServiceConnected then wraps the binder, registers the owner with a new Binder token and
 * replays the last requested state. show and hide record the state first and call the service only
 * once bound, so a request made while binding is pending is applied on connection. Checked
 * RemoteExceptions are rethrown unchecked.
 */
public final class LRAServiceConnection implements LRAConnection {

    private ILRAService remoteService;
    private LRAIdentifier lraIdentifier;
    private LRAState state;

    private final Context context;
    private final ServiceConnection connection;

    public LRAServiceConnection(Context context) {
        // getClass() on the argument rejects null with a NullPointerException.
        context.getClass();
        this.context = context;

        // Starting as VISIBLE means the first connection calls show unless hide was requested
        // before.
        this.state = LRAState.VISIBLE;
        this.connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                try {
                    name.getClass();
                    binder.getClass();
                    remoteService = ILRAService.Stub.asInterface(binder);
                    ILRAService service = remoteService;
                    if (service != null) {
                        // A new Binder token goes with each connection; the identifier's name is
                        // sent, or null when none is stored.
                        service.registerOwnerWithDeathObserver(lraIdentifier != null ? lraIdentifier.name() : null, new Binder());
                    }

                    // Replays the recorded state: now that remoteService is set, show or hide
                    // reaches the service immediately.
                    switch(state) {
                        case VISIBLE:
                            show();
                            return;
                        case HIDDEN:
                            hide();
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } catch (RemoteException e) {
                    // ServiceConnection callbacks cannot declare RemoteException, so it is
                    // rethrown unchecked.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                name.getClass();
                // With remoteService null, the next show or hide binds again through connect using
                // the stored identifier.
                remoteService = null;
            }
        };
    }

    @Override
    public void connect(LRAIdentifier lraIdentifier) {
        lraIdentifier.getClass();
        // Only a held service object counts as connected; a bind still pending leaves
        // remoteService null, so a second connect binds again.
        if (remoteService == null) {
            Intent intent = new Intent("com.amazon.ambienthome.service.LRAControlService");
            intent.setComponent(new ComponentName("com.amazon.ambienthome", "com.amazon.ambienthome.service.LRAControlService"));
            // Binding completes asynchronously, so remoteService stays null until
            // onServiceConnected.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // onServiceConnected reads this field to register the owner and tag the replayed show
            // or hide.
            this.lraIdentifier = lraIdentifier;
        } else {
            throw new IllegalStateException("Already connected");
        }
    }

    @Override
    public void disconnect() {
        // onServiceDisconnected is not delivered for an explicit unbind, so remoteService is
        // cleared here; the identifier and state stay for a later re-bind.
        this.context.unbindService(this.connection);
        this.remoteService = null;
    }

    @Override
    public void hide() {
        try {
            ILRAService service;
            // If not bound, this starts a new bind with the stored identifier, and throws when
            // connect was never called.
            if (this.remoteService == null) {
                LRAIdentifier identifier = this.lraIdentifier;
                if (identifier == null) {
                    throw new IllegalStateException("Not connected");
                }

                this.connect(identifier);
            }

            // The state is recorded before the service call, so a pending bind replays HIDDEN when
            // it connects.
            this.state = LRAState.HIDDEN;
            service = this.remoteService;
            if (service != null) {
                LRAIdentifier identifier = this.lraIdentifier;
                service.hide(identifier != null ? identifier.name() : null);
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void show() {
        try {
            ILRAService service;
            if (this.remoteService == null) {
                LRAIdentifier identifier = this.lraIdentifier;
                if (identifier == null) {
                    throw new IllegalStateException("Not connected");
                }

                this.connect(identifier);
            }

            // The state is recorded before the service call, so a pending bind replays VISIBLE
            // when it connects.
            this.state = LRAState.VISIBLE;
            service = this.remoteService;
            if (service != null) {
                LRAIdentifier identifier = this.lraIdentifier;
                service.show(identifier != null ? identifier.name() : null);
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This never returns. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e), so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
