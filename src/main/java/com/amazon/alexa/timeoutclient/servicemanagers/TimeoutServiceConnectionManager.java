/*
 * Registers this client with a timeout service over binder and runs a local inactivity timer on
 * its own background HandlerThread. The service calls back through an ITimeoutClient stub to
 * dismiss, launch, reset or stop the timeout, and to refresh the stack. updateTimeout reposts the
 * timer for the policy's timeoutSeconds and reports the current time to the service. When the
 * timer fires, it sets timedOut and tells the service, and timedOut blocks further updates until
 * the service's resetTimeout callback clears it. pause cancels the timer and sets paused, which
 * makes the service's reset and stop callbacks ignored until updateTimeout clears it.
 */
package com.amazon.alexa.timeoutclient.servicemanagers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.amazon.alexa.timeoutclient.ITimeoutClient;
import com.amazon.alexa.timeoutclient.ITimeoutService;
import com.amazon.alexa.timeoutclient.dismissible.Dismissible;
import com.amazon.alexa.timeoutclient.utils.SystemClockWrapper;
import com.amazon.alexa.timeoutclient.utils.TimeoutResetReason;
import com.amazon.knight.ecs.TimeoutPolicy;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimeoutServiceConnectionManager extends ServiceConnectionManager {
    private static final String TAG = "TimeoutServiceConnectionManager";
    /**
     * Random id for this instance, sent with every service call and registered by attach.
     */
    private ParcelUuid clientId;
    private ITimeoutClient clientStub;
    private SystemClockWrapper clock;
    private Dismissible dismissible;
    private Handler handler;
    private HandlerThread handlerThread;
    private InactivityTimer inactivityTimer;
    /**
     * Elapsed-realtime of the last activity reported to the service; 0 means none has been
     * recorded yet.
     */
    private long lastActivityTime;
    /**
     * Set by pause and cleared by updateTimeout; while it is set, the service's resetTimeout and
     * stopTimeout callbacks are ignored.
     */
    private AtomicBoolean paused;
    private ITimeoutService service;
    /**
     * Set when the inactivity timer fires; while it is set, updateTimeout does nothing, and only
     * the service's resetTimeout callback clears it.
     */
    private AtomicBoolean timedOut;
    /**
     * Becomes false for good after the first SecurityException from the TOUCH_EVENT broadcast.
     */
    private boolean ttsPermitted;

    public TimeoutServiceConnectionManager(Dismissible dismissible, TimeoutPolicy timeoutPolicy) {
        super(timeoutPolicy);
        // The thread is started before getLooper is called, because getLooper returns null for a
        // thread that is not running.
        HandlerThread timerThread = new HandlerThread("TimeoutServiceConnectionManagerTimer", Process.THREAD_PRIORITY_BACKGROUND);
        timerThread.start();
        Looper looper = timerThread.getLooper();
        Pair<Handler, HandlerThread> timerHandler = new Pair<>(new Handler(looper), timerThread);
        SystemClockWrapper systemClockWrapper = new SystemClockWrapper();
        this.service = null;
        this.ttsPermitted = true;
        this.lastActivityTime = 0L;
        this.paused = new AtomicBoolean(false);
        this.timedOut = new AtomicBoolean(false);
        this.clientStub = new ITimeoutClient.Stub() {
            @Override // com.amazon.alexa.timeoutclient.ITimeoutClient
            public final void refreshStackStatus() {
                // Answered by calling the service's refreshStackStatus with this client's id.
                TimeoutServiceConnectionManager.this.refreshStack();
            }

            @Override // com.amazon.alexa.timeoutclient.ITimeoutClient
            public final void dismiss() {
                Objects.toString(TimeoutServiceConnectionManager.this.clientId);
                TimeoutServiceConnectionManager.this.dismissible.close();
            }

            @Override // com.amazon.alexa.timeoutclient.ITimeoutClient
            public final void resetTimeout() {
                // timedOut must be cleared first, because updateTimeout returns at once while it
                // is set.
                if (!TimeoutServiceConnectionManager.this.paused.get()) {
                    TimeoutServiceConnectionManager.this.timedOut.set(false);
                    TimeoutServiceConnectionManager.this.updateTimeout();
                }
            }

            @Override // com.amazon.alexa.timeoutclient.ITimeoutClient
            public final void launch() {
                Objects.toString(TimeoutServiceConnectionManager.this.clientId);
                // The activity is launched first and the service told afterwards; a remote failure
                // is logged and the launch stands.
                TimeoutServiceConnectionManager.this.dismissible.launch(TimeoutServiceConnectionManager.this.clientId);
                try {
                    if (TimeoutServiceConnectionManager.this.service != null) {
                        TimeoutServiceConnectionManager.this.service.onBroughtToFront(TimeoutServiceConnectionManager.this.clientId);
                    }
                } catch (RemoteException e) {
                    Log.e(TimeoutServiceConnectionManager.TAG, "Could not notify TimeoutManager that a client was brought to the front.");
                }
            }

            @Override // com.amazon.alexa.timeoutclient.ITimeoutClient
            public final void stopTimeout() {
                if (!TimeoutServiceConnectionManager.this.paused.get()) {
                    TimeoutServiceConnectionManager.this.cancelTimeout();
                }
            }
        };
        this.dismissible = dismissible;
        this.clientId = new ParcelUuid(UUID.randomUUID());
        this.handler = timerHandler.first;
        this.handlerThread = timerHandler.second;
        this.inactivityTimer = new InactivityTimer();
        this.clock = systemClockWrapper;
    }

    TimeoutServiceConnectionManager() {
        super(null);
        throw null;
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void attach(IBinder iBinder) {
        this.service = ITimeoutService.Stub.asInterface(iBinder);
        if (this.lastActivityTime == 0) {
            this.clock.getClass();
            this.lastActivityTime = SystemClock.elapsedRealtime();
        }
        try {
            this.service.register(this.clientId, this.clientStub, getPolicy(), this.lastActivityTime);
        } catch (RemoteException e) {
            Log.e(TAG, "Registering to the TimeoutService failed.");
        }
        if (!this.paused.get()) {
            setPolicy(getPolicy());
        }
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void destroy() {
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message, including the inactivity
            // timer, before the thread is quit.
            handler.removeCallbacksAndMessages(null);
        }
        ITimeoutService iTimeoutService = this.service;
        if (iTimeoutService != null) {
            try {
                iTimeoutService.onDestroy(this.clientId);
            } catch (RemoteException e) {
                Log.e(TAG, "Could not contact the TimeoutService to let it know that this client is being destroyed.");
            }
            this.service = null;
        }
        HandlerThread handlerThread = this.handlerThread;
        if (handlerThread != null) {
            // quitSafely stops the looper after messages already due, and the queue has just been
            // emptied above.
            handlerThread.quitSafely();
        }
        this.dismissible = null;
        this.handler = null;
        this.clientStub = null;
        this.clientId = null;
        this.inactivityTimer = null;
        this.clock = null;
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void onReset(TimeoutResetReason timeoutResetReason, Context context) {
        int ordinal = timeoutResetReason.ordinal();
        if (ordinal == 1 || ordinal == 2) {
            if (context != null && this.ttsPermitted) {
                Intent intent = new Intent("amazon.intent.action.TOUCH_EVENT");
                intent.putExtra("from_timeout_client", true);
                try {
                    context.sendBroadcast(intent, "amazon.speech.permission.SEND_DATA_TO_ALEXA");
                } catch (SecurityException e) {
                    Log.w(TAG, "This application does not have permission to cancel TTS.", e);
                    this.ttsPermitted = false;
                }
            }
            if (context == null) {
                Log.wtf(TAG, "Context was null, cannot cancel TTS.");
            }
        }
        updateTimeout();
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void setPolicy(TimeoutPolicy timeoutPolicy) {
        Objects.toString(timeoutPolicy);
        super.setPolicy(timeoutPolicy);
        updateTimeout();
    }

    /**
     * Example: with getTimeoutSeconds() of 30, the timer is posted 30000 ms ahead. A call 10 s
     * later removes that timer and posts a fresh 30000 ms one, so at most one timer is pending.
     * While unbound, the timer still restarts, but the service call is skipped, not queued.
     */
    final void updateTimeout() {
        if (this.timedOut.get()) {
            return;
        }
        this.paused.set(false);
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.inactivityTimer);
            this.handler.postDelayed(this.inactivityTimer, TimeUnit.SECONDS.toMillis(getPolicy().getTimeoutSeconds()));
        }
        this.clock.getClass();
        this.lastActivityTime = SystemClock.elapsedRealtime();
        ITimeoutService iTimeoutService = this.service;
        if (iTimeoutService != null) {
            try {
                iTimeoutService.setTimeout(this.clientId, getPolicy(), this.lastActivityTime);
            } catch (RemoteException e) {
                Log.e(TAG, "TimeoutService setTimeout update failed", e);
            }
        }
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void pause() {
        cancelTimeout();
        this.paused.set(true);
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void disconnect() {
        cancelTimeout();
        ITimeoutService iTimeoutService = this.service;
        if (iTimeoutService != null) {
            try {
                iTimeoutService.onDestroy(this.clientId);
            } catch (RemoteException e) {
                Log.e(TAG, "Could not contact the TimeoutService to let it know that this client is being unbound.");
            }
            this.service = null;
        }
    }

    /**
     * Sends a lifecycle event name for this client; it is ignored while unbound or when the name
     * is empty, and remote errors are only logged.
     */
    public final void sendLifecycleEvent(String event) {
        if (this.service == null) {
            return;
        }
        if ("".equals(event)) {
            Log.e(TAG, "Event cannot be empty");
            return;
        }
        try {
            this.service.onLifecycleEvent(this.clientId, event);
        } catch (RemoteException e) {
            Log.e(TAG, "TimeoutService lifecycle callback failed", e);
        }
    }

    /**
     * Reached from the stub's refreshStackStatus callback, so the service's request is answered by
     * calling back into the service with this id.
     */
    public final void refreshStack() {
        ITimeoutService iTimeoutService = this.service;
        if (iTimeoutService == null) {
            return;
        }
        try {
            iTimeoutService.refreshStackStatus(this.clientId);
        } catch (RemoteException e) {
            Log.e(TAG, "TimeoutService stack refresh failed", e);
        }
    }

    /**
     * Only removes the pending timer; paused and timedOut keep their values.
     */
    final void cancelTimeout() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.inactivityTimer);
        }
    }

    /**
     * Runs on the background thread once the policy's timeout passes with no update. timedOut is
     * set before the remote call, so it stays set even if the call fails; with no service bound,
     * nothing changes.
     */
    class InactivityTimer implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
            synchronized (TimeoutServiceConnectionManager.this) {
                if (TimeoutServiceConnectionManager.this.service != null) {
                    try {
                        TimeoutServiceConnectionManager.this.timedOut.set(true);
                        TimeoutServiceConnectionManager.this.service.timeout(TimeoutServiceConnectionManager.this.clientId);
                    } catch (RemoteException e) {
                        Log.e(TimeoutServiceConnectionManager.TAG, "Timing out from the service failed.");
                    }
                }
            }
        }
    }
}
