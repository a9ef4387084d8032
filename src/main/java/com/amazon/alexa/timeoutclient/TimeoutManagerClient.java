/*
 * Connects an Activity to a timeout service through Android service binding and passes timeout
 * policies, resets and pauses on to it. The constructor holds the activity weakly, normalizes the
 * policy and starts binding. Binding tries a permission-based resolver, then the app's own
 * TimeoutService, a fallback component and the EC service in turn, and retries on a Handler every
 * ten seconds when all of them fail. onServiceConnected picks a ServiceConnectionManager from the
 * connected component, and resetTimeout, setTimeout and pause then delegate to it. Before a
 * connection, resets and pauses are dropped, but the policy is kept for the manager created later.
 * destroy tears the manager down, unbinds and cancels any pending retry.
 */
package com.amazon.alexa.timeoutclient;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.alexa.timeoutclient.dismissible.Dismissible;
import com.amazon.alexa.timeoutclient.dismissible.DismissibleActivity;
import com.amazon.alexa.timeoutclient.servicemanagers.ECServiceConnectionManager;
import com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager;
import com.amazon.alexa.timeoutclient.servicemanagers.TimeoutServiceConnectionManager;
import com.amazon.alexa.timeoutclient.serviceresolver.PermissionBasedServiceResolver;
import com.amazon.alexa.timeoutclient.utils.ClientLifecycleObserver;
import com.amazon.alexa.timeoutclient.utils.SystemClockWrapper;
import com.amazon.alexa.timeoutclient.utils.TimeoutResetReason;
import com.amazon.knight.ecs.TimeoutPolicy;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * The client is itself the ServiceConnection, so the same object is passed to every bindService
 * and unbindService call, and Android reports connection events back to it.
 */
public class TimeoutManagerClient implements ServiceConnection {
    public static final int INITIAL_STATE;
    /**
     * Window in which a repeat of the same reset reason is ignored; the static block sets it to
     * 1000 ms.
     */
    private static final long MIN_RESET_INTERVAL_MILLIS;
    /**
     * Wait between rebind attempts, 10000 ms from the static block.
     */
    static final long REBIND_DELAY_MILLIS;
    private static final String TAG = "TimeoutManagerClient";
    private final ComponentName timeoutServiceName;
    /**
     * True once a bind call succeeds or a service connects; destroy clears it, and
     * onServiceDisconnected rebinds only while it is true.
     */
    private boolean bound = false;
    /**
     * Elapsed-realtime of the last reset that was actually forwarded, used by the throttle in
     * resetTimeout.
     */
    private long lastResetTime = 0;
    private TimeoutResetReason lastResetReason = null;
    /**
     * Counts scheduled rebind retries; handleConnected sets it back to 0.
     */
    private int bindAttempts = 0;
    private RebindTimer rebindTimer = new RebindTimer();
    /**
     * Held weakly so the client does not keep the activity alive; each get() may return null.
     */
    private WeakReference<Context> contextRef;
    private TimeoutPolicy policy = null;
    private ServiceConnectionManager connectionManager = null;
    private Dismissible dismissible = null;
    private SystemClockWrapper clock = null;
    private PermissionBasedServiceResolver serviceResolver = null;
    private Handler handler = null;
    private static final ComponentName EC_SERVICE_COMPONENT;

    /**
     * Order matters: contextRef must be set before setPolicy, which reads it for flag 8, and
     * handler and serviceResolver must be set before bindToTimeoutService, which uses both.
     */
    public TimeoutManagerClient(Activity activity, TimeoutPolicy timeoutPolicy) {
        DismissibleActivity dismissibleactivity = new DismissibleActivity(activity);
        this.contextRef = new WeakReference<>(activity);
        setPolicy(timeoutPolicy);
        this.timeoutServiceName = new ComponentName(activity.getPackageName(), "com.amazon.alexa.timeoutmanager.TimeoutService");
        this.dismissible = dismissibleactivity;
        this.clock = new SystemClockWrapper();
        this.handler = new Handler();
        this.serviceResolver = new PermissionBasedServiceResolver(this.contextRef, this.timeoutServiceName);
        bindToTimeoutService();
    }

    /**
     * Each failed pass schedules RebindTimer and increments bindAttempts while it is below 3. The
     * constructor's pass moves it from 0 to 1, the retries at about 10 s and 20 s move it to 2 and
     * 3, and the retry at about 30 s finds 3 and gives up, so there are four passes in all.
     * Calling removeCallbacks before posting keeps at most one retry pending.
     */
    final synchronized void bindToTimeoutService() {
        Log.i(TAG, "Bind to timeout services");
        Context context = this.contextRef.get();
        if (context == null) {
            Log.wtf(TAG, "Null context, not able to attempt binding.");
            return;
        }
        PermissionBasedServiceResolver permissionBasedServiceResolver = this.serviceResolver;
        // A non-null result from the resolver's bind counts as success and skips the three
        // explicit components below.
        boolean bindSucceeded = permissionBasedServiceResolver.bind(permissionBasedServiceResolver.resolveService(), this) != null;
        // Try the app's own timeout service, then the fallback timeout service, then the EC service.
        Intent component = new Intent().setComponent(this.timeoutServiceName);
        // queryIntentServices is checked first, so bindService is only called for a component the
        // package manager can resolve.
        if (!bindSucceeded && canResolveService(context, component)) {
            bindSucceeded = context.bindService(component, this, Context.BIND_AUTO_CREATE);
        }
        // setComponent returns the same Intent, so component, component2 and component3 are one
        // object retargeted in turn; each bind above is issued before the next retarget.
        Intent component2 = component.setComponent(PermissionBasedServiceResolver.FALLBACK_SERVICE_COMPONENT);
        if (!bindSucceeded && canResolveService(context, component2)) {
            bindSucceeded = context.bindService(component2, this, Context.BIND_AUTO_CREATE);
        }
        Intent component3 = component2.setComponent(EC_SERVICE_COMPONENT);
        if (!bindSucceeded && canResolveService(context, component3)) {
            bindSucceeded = context.bindService(component3, this, Context.BIND_AUTO_CREATE);
        }
        if (bindSucceeded) {
            this.bound = true;
        }
        if (!bindSucceeded) {
            Handler handler = this.handler;
            boolean retryScheduled = false;
            if (handler != null && this.bindAttempts < 3) {
                handler.removeCallbacks(this.rebindTimer);
                this.handler.postDelayed(this.rebindTimer, REBIND_DELAY_MILLIS);
                retryScheduled = true;
            }
            if (retryScheduled) {
                Log.w(TAG, "bindService() Failed to bind to a timeout service, retrying.");
                this.bindAttempts++;
                return;
            }
            Log.e(TAG, "bindService() Failed to bind multiple times, abandoning efforts.");
        }
    }

    /**
     * True when at least one service matches the intent; passing 0 requests no extra query flags.
     */
    private static boolean canResolveService(Context context, Intent intent) {
        return context.getPackageManager().queryIntentServices(intent, 0).size() > 0;
    }

    /**
     * bound is cleared before unbinding so that onServiceDisconnected does not start a rebind.
     * contextRef is set to null only when it still held a context. Removing rebindTimer cancels a
     * retry still pending from a failed bind.
     */
    public final void destroy() {
        Log.i(TAG, "onDestroy()");
        ServiceConnectionManager serviceConnectionManager = this.connectionManager;
        if (serviceConnectionManager != null) {
            serviceConnectionManager.destroy();
            this.connectionManager = null;
        }
        if (this.bound) {
            this.bound = false;
            Context context = this.contextRef.get();
            if (context != null) {
                context.unbindService(this);
                this.contextRef = null;
            }
        }
        this.handler.removeCallbacks(this.rebindTimer);
    }

    /**
     * Example: reason A is forwarded at 0 ms; A again at 900 ms is ignored; A at 1000 ms is
     * forwarded, since 1000 − 0 ≥ 1000; B at 1100 ms is forwarded because the reason differs.
     * Ignored calls do not move lastResetTime, so the window counts from the last forwarded reset.
     * Calls made before any connection are dropped, not queued.
     */
    public final synchronized void resetTimeout(TimeoutResetReason timeoutResetReason) {
        if (this.connectionManager == null) {
            return;
        }
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean isRepeat = true;
        if (this.lastResetReason == null || timeoutResetReason != this.lastResetReason || elapsedRealtime - this.lastResetTime >= MIN_RESET_INTERVAL_MILLIS) {
            isRepeat = false;
        }
        // Same reason repeated within the minimum interval is ignored.
        if (isRepeat) {
            return;
        }
        this.lastResetTime = elapsedRealtime;
        this.lastResetReason = timeoutResetReason;
        this.connectionManager.onReset(timeoutResetReason, this.contextRef.get());
    }

    /**
     * The normalized policy is stored even while nothing is connected, so a manager created later
     * in onServiceConnected starts with it.
     */
    public final void setTimeout(TimeoutPolicy timeoutPolicy) {
        Log.i(TAG, "setTimeout ".concat(String.valueOf(timeoutPolicy)));
        setPolicy(timeoutPolicy);
        ServiceConnectionManager serviceConnectionManager = this.connectionManager;
        if (serviceConnectionManager == null) {
            return;
        }
        serviceConnectionManager.setPolicy(this.policy);
    }

    /**
     * A null policy becomes TimeoutPolicy.DEFAULT. For a policy with flag 8, the app's package is
     * compared with the package that resolves the MAIN/HOME intent. A mismatch, a missing context
     * or an unresolvable home intent only logs a warning, and the policy is stored anyway.
     */
    final void setPolicy(TimeoutPolicy timeoutPolicy) {
        if (timeoutPolicy == null) {
            Log.i(TAG, "Timeout policies can't be set to null, setting policy to default.");
            timeoutPolicy = TimeoutPolicy.DEFAULT;
        } else {
            if (timeoutPolicy.hasFlag(8)) {
                boolean isLauncher = false;
                Context context = this.contextRef.get();
                if (context != null) {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    ComponentName resolveActivity = intent.resolveActivity(context.getPackageManager());
                    if (resolveActivity != null) {
                        isLauncher = context.getPackageName().equals(resolveActivity.getPackageName());
                    }
                }
                if (!isLauncher) {
                    Log.w(TAG, "Non-launcher process attempted to register as ambient home, this is expected on MMSDK devices only");
                }
            }
            timeoutPolicy.toString();
        }
        this.policy = timeoutPolicy;
    }

    /**
     * Dropped when no service has connected yet.
     */
    public final void pause() {
        ServiceConnectionManager serviceConnectionManager = this.connectionManager;
        if (serviceConnectionManager == null) {
            return;
        }
        serviceConnectionManager.pause();
    }

    /**
     * Resetting bindAttempts gives a later disconnect a full set of retries. If no manager was
     * chosen, the binder is not attached. Only a TimeoutServiceConnectionManager gets a
     * ClientLifecycleObserver registered on the Application. The context is cast to Activity, so a
     * non-Activity context ends in the logged ClassCastException and a null one in the early
     * return.
     */
    private void handleConnected(IBinder iBinder) {
        ServiceConnectionManager serviceConnectionManager = this.connectionManager;
        if (serviceConnectionManager == null) {
            Log.wtf(TAG, "The service manager is null and cannot be bound.");
            return;
        }
        serviceConnectionManager.attach(iBinder);
        this.bound = true;
        this.bindAttempts = 0;
        this.handler.removeCallbacks(this.rebindTimer);
        Context context = this.contextRef.get();
        if (this.connectionManager instanceof TimeoutServiceConnectionManager) {
            ClientLifecycleObserver clientLifecycleObserver = new ClientLifecycleObserver((TimeoutServiceConnectionManager) this.connectionManager);
            try {
                Activity activity = (Activity) context;
                if (activity == null) {
                    Log.e(TAG, "Cannot get client app from null activity.");
                    return;
                }
                Application application = activity.getApplication();
                if (application == null) {
                    Log.e(TAG, "Cannot register lifecycle callbacks on a null application.");
                    return;
                }
                application.registerActivityLifecycleCallbacks(clientLifecycleObserver);
            } catch (ClassCastException e) {
                Log.e(TAG, "Failed to get activity from context", e);
            }
        }
    }

    @Override
    // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Log.i(TAG, "onServiceConnected()");
        if (this.connectionManager != null) {
            handleConnected(iBinder);
            return;
        }
        if (EC_SERVICE_COMPONENT.equals(componentName)) {
            this.connectionManager = new ECServiceConnectionManager(this.policy);
        }
        if (this.timeoutServiceName.equals(componentName) || PermissionBasedServiceResolver.FALLBACK_SERVICE_COMPONENT.equals(componentName) || this.timeoutServiceName.getClassName().equals(componentName.getClassName())) {
            this.connectionManager = new TimeoutServiceConnectionManager(this.dismissible, this.policy);
        }
        handleConnected(iBinder);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.i(TAG, "onServiceDisconnected()");
        ServiceConnectionManager serviceConnectionManager = this.connectionManager;
        if (serviceConnectionManager != null) {
            serviceConnectionManager.disconnect();
        }
        if (this.bound) {
            bindToTimeoutService();
        }
    }

    /**
     * Posted on the Handler created in the constructor, so it runs on that thread's looper, and it
     * takes the client lock just as bindToTimeoutService does.
     */
    class RebindTimer implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
            synchronized (TimeoutManagerClient.this) {
                Log.i(TimeoutManagerClient.TAG, "Reattempting to bind to a timeout service.");
                TimeoutManagerClient.this.bindToTimeoutService();
            }
        }
    }

    static {
        INITIAL_STATE = 0;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        MIN_RESET_INTERVAL_MILLIS = timeUnit.toMillis(1L);
        REBIND_DELAY_MILLIS = timeUnit.toMillis(10L);
        EC_SERVICE_COMPONENT = new ComponentName("com.amazon.knight.ecs", "com.amazon.knight.ecs.ECService");
    }
}
