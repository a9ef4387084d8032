/*
 * Connects this client to a bound timeout service and keeps a local countdown on handler in step
 * with the service's view. attach turns the binder into a service interface and registers
 * clientId, listener, the policy and a timestamp. Unless pause has set active, it then starts the
 * countdown through resetTimeout. resetTimeout reposts timeoutRunnable for the policy's timeout
 * and reports the new time to the service, but does nothing while cancelled is set. disconnect and
 * destroy both tell the service this client is going; destroy also stops the handler thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelUuid;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.alexa.timeoutclient.ITimeoutService;
import com.amazon.alexa.timeoutclient.dismissible.DismissibleActivity;
import com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager;
import com.amazon.alexa.timeoutclient.utils.SystemClockWrapper;
import com.amazon.alexa.timeoutclient.utils.TimeoutResetReason;
import com.amazon.knight.ecs.TimeoutPolicy;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registers with the remote timeout service and keeps a matching local countdown on handler. After
 * destroy the instance cannot be reused, since clock and handler are cleared.
 */
public final class TimeoutServiceClient extends ServiceConnectionManager {
    /**
     * A lastUpdateTime equal to this means no timestamp has been taken yet.
     */
    public static final int ZERO = 0;

    /**
     * Runs timeoutRunnable; null after destroy, and the handler steps are then skipped.
     */
    public Handler handler;
    public HandlerThread handlerThread;
    /**
     * Null until attach, and again after disconnect or destroy; calls to the service are skipped
     * while it is null.
     */
    public ITimeoutService service;
    public TimeoutClientBinder listener;
    public ParcelUuid clientId;
    public DismissibleActivity tracker;
    public DeferredRunnable timeoutRunnable;
    public SystemClockWrapper clock;
    /**
     * Elapsed-realtime milliseconds of the last reset, or of the first attach.
     */
    public long lastUpdateTime;
    /**
     * Set by pause and cleared by resetTimeout; attach starts the countdown only while it is
     * false.
     */
    public AtomicBoolean active;
    /**
     * While true, resetTimeout returns at once.
     */
    public AtomicBoolean cancelled;

    public TimeoutServiceClient(TimeoutPolicy timeoutConfig) {
        super(timeoutConfig);
    }

    @Override
    public final void attach(IBinder iBinder) {
        ITimeoutService iTimeoutService;
        if (iBinder == null) {
            iTimeoutService = null;
        } else {
            // Use the local implementation when available, otherwise talk to the binder through a proxy.
            IInterface iInterface = iBinder.queryLocalInterface("com.amazon.alexa.timeoutclient.ITimeoutService");
            if (iInterface == null || !(iInterface instanceof ITimeoutService)) {
                // The proxy forwards service calls across the binder.
                TimeoutServiceProxy timeoutServiceProxy = new TimeoutServiceProxy();
                timeoutServiceProxy.mRemote = iBinder;
                iTimeoutService = timeoutServiceProxy;
            } else {
                iTimeoutService = (ITimeoutService)iInterface;
            }
        }

        this.service = iTimeoutService;
        // A timestamp from an earlier reset is kept, so registration reports when the countdown
        // last restarted. For example, a reset at 5000 followed by attach at 9000 registers 5000.
        // Only when no reset has happened yet is the clock read.
        long currentTime = lastUpdateTime;
        if (lastUpdateTime == ZERO) {
            // Throws NullPointerException if clock was cleared by destroy.
            clock.getClass();
            currentTime = SystemClock.elapsedRealtime();
            lastUpdateTime = currentTime;
        }

        try {
            // A failed registration is only logged, and service stays assigned.
            this.service.register(clientId, listener, getPolicy(), currentTime);
        } catch (final RemoteException e) {
            Log.e("xg3", "Registering to the TimeoutService failed.");
        }

        if (!active.get()) {
            TimeoutPolicy timeoutConfig = getPolicy();
            Objects.toString(timeoutConfig);
            setPolicy(timeoutConfig);
            resetTimeout();
        }
    }

    @Override
    public final void destroy() {
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every callback and message, not only timeoutRunnable.
            handler.removeCallbacksAndMessages(null);
        }

        ITimeoutService iTimeoutService = this.service;
        if (iTimeoutService != null) {
            try {
                iTimeoutService.onDestroy(clientId);
            } catch (RemoteException e) {
                Log.e("xg3", "Could not contact the TimeoutService to let it know that this client is being destroyed.");
            }

            this.service = null;
        }

        HandlerThread handlerThread = this.handlerThread;
        if (handlerThread != null) {
            // Quits the looper after messages already due; none are left after the removal above.
            handlerThread.quitSafely();
        }

        this.tracker = null;
        this.handler = null;
        this.listener = null;
        this.clientId = null;
        this.timeoutRunnable = null;
        // With clock null, a later attach with no earlier timestamp, or any resetTimeout while not
        // cancelled, throws NullPointerException.
        this.clock = null;
    }

    /**
     * Unlike destroy, only the timeout runnable is removed and the thread and fields are kept,
     * so the client can be connected again.
     */
    @Override
    public final void disconnect() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.timeoutRunnable);
        }

        ITimeoutService iTimeoutService = this.service;
        if (iTimeoutService != null) {
            try {
                iTimeoutService.onDestroy(clientId);
            } catch (RemoteException e) {
                Log.e("xg3", "Could not contact the TimeoutService to let it know that this client is being unbound.");
            }

            this.service = null;
        }
    }

    /** Every reset reason restarts the countdown. */
    @Override
    public final void onReset(TimeoutResetReason timeoutResetReason, Context context) {
        resetTimeout();
    }

    /** Holds the countdown until the next reset; the service's reset and stop calls wait too. */
    @Override
    public final void pause() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.timeoutRunnable);
        }
        active.set(true);
    }

    public final void onLifecycleEvent(final String event) {
        // Events are dropped until attach has set service.
        if (this.service == null) {
            return;
        }

        // Only the empty string is rejected here; a null event is passed on to the service.
        if ("".equals(event)) {
            Log.e("xg3", "Event cannot be empty");
            return;
        }

        try {
            this.service.onLifecycleEvent(clientId, event);
        } catch (RemoteException e) {
            Log.e("xg3", "TimeoutService lifecycle callback failed", e);
        }
    }

    public final void resetTimeout() {
        if (cancelled.get()) {
            return;
        }

        active.set(false);
        if (this.handler != null) {
            this.handler.removeCallbacks(timeoutRunnable);
            // The old post is removed first, so at most one countdown is pending. For example, a
            // policy of 30 seconds posts timeoutRunnable 30000 ms ahead. With handler null only
            // the time is recorded and reported.
            this.handler.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(getPolicy().getTimeoutSeconds()));
        }

        this.clock.getClass();
        long now = SystemClock.elapsedRealtime();
        // attach later reuses this value as the registration timestamp.
        this.lastUpdateTime = now;
        ITimeoutService iTimeoutService = this.service;
        // Before attach, the local countdown still restarts but no report is sent.
        if (iTimeoutService != null) {
            try {
                iTimeoutService.setTimeout(this.clientId, getPolicy(), now);
            } catch (RemoteException e) {
                Log.e("xg3", "TimeoutService setTimeout update failed", e);
            }
        }
    }
}
