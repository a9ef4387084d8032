/*
 * Binder that receives the result of a service launch and reports it to one BaseConnectionAttempt
 * under a fixed service name. The parcel starts with a status int; on zero status a strong binder
 * follows, which is linked to a death recipient through ServiceCoordinatorClient before the
 * callback is told of the connection. Only zero-status transactions remove this binder from the
 * callback's mPendingRequests.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public final class LaunchResultBinder extends Binder {
    public final BaseConnectionAttempt callback;
    public final ServiceCoordinatorClient owner;
    public final String serviceName;

    public LaunchResultBinder(ServiceCoordinatorClient owner, BaseConnectionAttempt callback, String serviceName) {
        super();
        this.owner = owner;
        this.callback = callback;
        this.serviceName = serviceName;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // A non-zero status means the launch failed; an error message follows.
        if (data.readInt() != 0) {
            this.callback.onServiceFailed(this.serviceName, data.readString());
        } else {
            IBinder iBinder = data.readStrongBinder();
            if (iBinder != null) {
                // Throws NullPointerException when owner is null; the static call below does not
                // otherwise use owner.
                this.owner.getClass();
                // If linking fails the binder is reported as failed instead of connected, so the
                // callback never holds a service that is already dead.
                if (ServiceCoordinatorClient.linkDeathRecipient(this.callback, iBinder, this.serviceName)) {
                    this.callback.onServiceConnected(this.serviceName, iBinder);
                } else {
                    this.callback.onServiceFailed(this.serviceName, "Service died before connection could be established");
                }
            } else {
                this.callback.onServiceFailed(this.serviceName, "Failed to launch the service.");
            }
            // Reached for every zero status, whether or not a binder arrived; the non-zero branch
            // above leaves mPendingRequests untouched.
            this.callback.mPendingRequests.remove(this);
        }
        return false;
    }
}
