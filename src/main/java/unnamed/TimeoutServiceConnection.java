/*
 * Manages the app's connection to a timeout service. Construction settles the policy and builds
 * two component names and a connector, then starts binding right away. Binding tries up to four
 * targets in a fixed order and retries three times. When a service connects, a manager is picked
 * by its component name. The binder is attached, the retry state resets, and a lifecycle relay may
 * be registered once. A disconnect tells the manager and binds again if an attach has happened
 * before.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.os.Process;
import android.util.Log;
import android.util.Pair;

import com.amazon.alexa.timeoutclient.dismissible.DismissibleActivity;
import com.amazon.alexa.timeoutclient.servicemanagers.ECServiceConnectionManager;
import com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager;
import com.amazon.alexa.timeoutclient.utils.SystemClockWrapper;
import com.amazon.knight.ecs.TimeoutPolicy;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Binds to the first timeout service that resolves, wraps its binder in a ServiceConnectionManager, and
 * retries failed binds on retryHandler.
 */
public final class TimeoutServiceConnection implements ServiceConnection {
    /**
     * This fixed component is the last bind target. onServiceConnected also compares against it to
     * choose the manager type.
     */
    public static final ComponentName SERVICE_COMPONENT = new ComponentName("com.amazon.knight.ecs", "com.amazon.knight.ecs.ECService");
    public final TimeoutServiceConnector componentHelper;
    public final ComponentName timeoutComponent;
    public final DismissibleActivity holder;
    /**
     * A weak reference keeps the connection from holding the activity alive. Once it clears,
     * binding stops with a log.
     */
    public WeakReference contextRef;
    public final Handler retryHandler;
    /**
     * A failed attempt at counts 0, 1 and 2 schedules a retry, and a failure at 3 gives up. That
     * makes four attempts, counting the one from the constructor.
     */
    public int bindRetryCount = 0;
    /**
     * Becomes true on attach, and onServiceDisconnected rebinds only when it is true.
     */
    public boolean isBound = false;
    /**
     * Stays null until the first onServiceConnected. Later connections attach to the same manager.
     */
    public ServiceConnectionManager serviceManager;
    public final TimeoutPolicy timeoutPolicy;
    /**
     * Non-null once the relay has been registered on the application, which prevents a second
     * registration.
     */
    private ActivityLifecycleRelay lifecycleRelay;

    /**
     * A single retry task: removing it before each post keeps at most one retry pending on
     * retryHandler.
     */
    public final DeferredRunnable bindRetryRunnable = new DeferredRunnable(6, this);

    public TimeoutServiceConnection(Activity activity, TimeoutPolicy timeoutPolicy) {
        // This wrapper is later given to a new timeout client as its tracker.
        DismissibleActivity tracker = new DismissibleActivity(activity);

        this.contextRef = new WeakReference<>(activity);
        // A null policy falls back to TimeoutPolicy.DEFAULT instead of failing construction.
        if (timeoutPolicy == null) {
            Log.i("ug3", "Timeout policies can't be set to null, setting policy to default.");
            this.timeoutPolicy = TimeoutPolicy.DEFAULT;
        }
        else {
            // The launcher check resolves the HOME intent and compares package names. A mismatch
            // or a cleared context only logs a warning, and the policy is kept.
            if (timeoutPolicy.hasFlag(8)) {
                // Only the default home launcher may register as ambient home.
                boolean isLauncher = false;
                Context c = (Context) contextRef.get();
                if (c != null) {
                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                    ComponentName launcher = homeIntent.resolveActivity(c.getPackageManager());
                    if (launcher != null) {
                        isLauncher = c.getPackageName().equals(launcher.getPackageName());
                    }
                }
                if (!isLauncher)
                    Log.w("ug3", "Non-launcher process attempted to register as ambient home, this is expected on MMSDK devices only");
            }
            timeoutPolicy.toString();
            this.timeoutPolicy = timeoutPolicy;
        }
        // This service class lives in the activity's own package and is the second bind target.
        this.timeoutComponent = new ComponentName(activity.getPackageName(), "com.amazon.alexa.timeoutmanager.TimeoutService");


        this.holder = tracker;

        // A Handler built without a Looper binds to the current thread, so the constructor must
        // run on a Looper thread or it throws RuntimeException.
        this.retryHandler = new Handler();
        TimeoutServiceConnector connector = new TimeoutServiceConnector();
        connector.contextRef = this.contextRef;
        connector.boundComponent = this.timeoutComponent;
        this.componentHelper = connector;
        // Binding runs last because bindTimeoutServices needs componentHelper and retryHandler to
        // be set.
        this.bindTimeoutServices();
    }

    /**
     * Synchronized so that attempts from the constructor, the retry task and a disconnect never
     * interleave on bindRetryCount.
     */
    public synchronized void bindTimeoutServices() {
        Log.i("ug3", "Bind to timeout services");

        Context context = (Context) this.contextRef.get();
        // With no context, no retry is scheduled.
        if (context == null) {
            Log.wtf("ug3", "Null context, not able to attempt binding.");
            return;
        }
        // First the services found by the connector are tried. A non-null result from connect
        // counts as bound.
        boolean isBound = this.componentHelper.connect(componentHelper.findTimeoutServices(), this) != null;

        Intent serviceIntent = new Intent().setComponent(this.timeoutComponent);
        // The one intent is reused with its component switched. Each later target is bound only if
        // all earlier ones failed and the package manager resolves the component.
        if (!isBound && context.getPackageManager().queryIntentServices(serviceIntent, 0).size() > 0)
            isBound = context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);

        serviceIntent.setComponent(TimeoutServiceConnector.TIMEOUT_SERVICE);
        if (!isBound && context.getPackageManager().queryIntentServices(serviceIntent, 0).size() > 0)
           isBound = context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);

        serviceIntent.setComponent(SERVICE_COMPONENT);
        if (!isBound && context.getPackageManager().queryIntentServices(serviceIntent, 0).size() > 0)
            isBound = context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);

        if (!isBound) {
            int bindRetryCount = this.bindRetryCount;
            DeferredRunnable retryRunnable = this.bindRetryRunnable;
            Handler retryHandler = this.retryHandler;
            if (retryHandler != null && bindRetryCount < 3) {
                retryHandler.removeCallbacks(retryRunnable);
                // Each retry waits 10 seconds.
                retryHandler.postDelayed(retryRunnable, 10 * 1000L);
                Log.w("ug3", "bindService() Failed to bind to a timeout service, retrying.");
                this.bindRetryCount++;
            } else {
                Log.e("ug3", "bindService() Failed to bind multiple times, abandoning efforts.");
            }
        }
    }

    /**
     * Callers must set serviceManager first. Without it, the binder is dropped with a log.
     */
    public final void attachBinder(IBinder binder) {
        final ServiceConnectionManager serviceManager = this.serviceManager;
        if (serviceManager == null) {
            Log.wtf("ug3", "The service manager is null and cannot be bound.");
            return;
        }
        serviceManager.attach(binder);
        // A successful attach resets the retry budget and removes a pending retry, so a late retry
        // cannot start a second bind.
        this.isBound = true;
        this.bindRetryCount = 0;
        final Handler retryHandler = this.retryHandler;
        final DeferredRunnable retryRunnable = this.bindRetryRunnable;
        retryHandler.removeCallbacks(retryRunnable);

        Context context = (Context) this.contextRef.get();
        // Only a TimeoutServiceClient gets a lifecycle relay, and only while none is registered.
        if (this.serviceManager instanceof TimeoutServiceClient && this.lifecycleRelay == null) {
            TimeoutServiceClient client = (TimeoutServiceClient) this.serviceManager;
            ActivityLifecycleRelay lifeCycleListener = new ActivityLifecycleRelay();
            lifeCycleListener.target = client;
            Activity activity;
            try {
                // A null context casts to null and is handled below, while a non-activity context
                // throws and is caught. Each early return leaves lifecycleRelay null, so the next
                // attach tries again.
                activity = (Activity) context;
            } catch (ClassCastException cce) {
                Log.e("ug3", "Failed to get activity from context", cce);
                return;
            }
            if (activity == null) {
                Log.e("ug3", "Cannot get client app from null activity.");
                return;
            }
            Application application = activity.getApplication();
            if (application == null) {
                Log.e("ug3", "Cannot register lifecycle callbacks on a null application.");
                return;
            }
            // The relay is registered on the application once, on the first attach of a client.
            application.registerActivityLifecycleCallbacks(lifeCycleListener);
            this.lifecycleRelay = lifeCycleListener;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        Log.i("ug3", "onServiceConnected()");
        // When a manager already exists, for example after a disconnect, the new binder goes to it
        // and no new manager or timer thread is made.
        ServiceConnectionManager serviceManager = this.serviceManager;
        if (serviceManager != null) {
            this.attachBinder(binder);
            return;
        }

        ServiceConnectionManager newServiceManager = null;
        // The fixed component gets the EC manager. An exact or connector match on the timeout
        // component, or any component with the same class name, gets a new client. If neither
        // matches, the manager stays null and attachBinder only logs.
        if (SERVICE_COMPONENT.equals(componentName)) {
            newServiceManager = new ECServiceConnectionManager(timeoutPolicy);
        }
        if (this.timeoutComponent.equals(componentName) || TimeoutServiceConnector.TIMEOUT_SERVICE.equals(componentName) ||
                this.timeoutComponent.getClassName().equals(componentName.getClassName())) {
            // Prepare the timer thread and its handler, which are handed to the timeout client.
            HandlerThread timerHandlerThread = new HandlerThread("TimeoutServiceConnectionManagerTimer", Process.THREAD_PRIORITY_BACKGROUND);
            timerHandlerThread.start();
            Pair timerHandlerWithThread = new Pair(new Handler(timerHandlerThread.getLooper()), timerHandlerThread);

            SystemClockWrapper sar = new SystemClockWrapper();
            TimeoutServiceClient client = new TimeoutServiceClient(timeoutPolicy);
            client.lastUpdateTime = 0L;
            client.active = new AtomicBoolean(false);
            client.cancelled = new AtomicBoolean(false);
            client.listener = new TimeoutClientBinder(client);
            client.tracker = this.holder;
            // A random UUID gives each new client a distinct id.
            client.clientId = new ParcelUuid(UUID.randomUUID());
            client.handler = (Handler) timerHandlerWithThread.first;
            client.handlerThread = (HandlerThread) timerHandlerWithThread.second;
            client.timeoutRunnable = new DeferredRunnable(7, client);
            client.clock = sar;

            newServiceManager = client;
        }
        this.serviceManager = newServiceManager;
        this.attachBinder(binder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.i("ug3", "onServiceDisconnected()");
        ServiceConnectionManager serviceManager = this.serviceManager;
        if (serviceManager != null) {
            // The manager is disconnected but kept, so the next onServiceConnected reuses it.
            serviceManager.disconnect();
        }

        // A rebind happens only after an earlier attach. Because attach reset bindRetryCount, the
        // rebind gets a fresh three retries.
        if (this.isBound) {
            this.bindTimeoutServices();
        }

    }
}
