package amazon.speech.simclient.neo.common;

import unnamed.Assert;
import amazon.speech.simclient.common.HandlerWrapper;
import amazon.speech.simclient.common.ServiceConnectionManager;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.caf.neo.common.ICafClientToken;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.BaseConnectionAttempt;
import unnamed.BinderRegistry;
import unnamed.ClientTokenStub;
import unnamed.CommonUtils;
import unnamed.ServiceCoordinatorClient;

/**
 * Manages binding to the Neo SDK from another app.  Performs all Neo-level RPCs on an executor,
 * passing the results to the handler thread as necessary.
 */
public class NeoServiceConnectionManager extends ServiceConnectionManager {

    private static final String TAG = NeoServiceConnectionManager.class.getSimpleName();

    /** Time allotted for a Neo bind before failing it. */
    private static final long BIND_TIMEOUT_MS = 15000L;

    /** Time a binder-pool thread may stay idle before the executor lets it die. */
    private static final long EXECUTOR_IDLE_TIMEOUT_SECONDS = 30L;

    /** Shared, bounded executor for Neo RPCs; the binder thread exists only while work runs. */
    private static final ThreadPoolExecutor BINDER_EXECUTOR = new ThreadPoolExecutor(
            0,
            1,
            EXECUTOR_IDLE_TIMEOUT_SECONDS,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    return new Thread(runnable, "CsmNeoBinder");
                }
            });

    private final ServiceCoordinatorClient mBinderUtils;

    /** The service codes that this connection will bind to. Must not be {@code null}. */
    private final int[] mServiceCodes;

    /** The handler that connection callbacks are posted to. Must not be {@code null}. */
    private final HandlerWrapper mHandler;

    /** The executor Neo RPCs run on. Must not be {@code null}. */
    private final Executor mExecutor;

    /** The current connection attempt, or {@code null} if none. */
    private NeoConnectionAttempt mConnectionAttempt;

    /**
     * Creates the manager with one or more service codes.
     *
     * @param serviceCodes the service codes
     */
    public NeoServiceConnectionManager(int[] serviceCodes) {
        // Use the default Neo utils, handler, and executor
        this(
                createCoordinator(),
                new HandlerWrapper(new Handler(Looper.getMainLooper())),
                BINDER_EXECUTOR,
                serviceCodes);
    }

    private static ServiceCoordinatorClient createCoordinator() {
        ServiceCoordinatorClient coordinator = new ServiceCoordinatorClient();
        coordinator.coordinatorSource = new BinderRegistry(3);
        return coordinator;
    }

    /**
     * Creates the manager with a single service code.
     *
     * @param serviceCode the service code
     */
    public NeoServiceConnectionManager(int serviceCode) {
        this(new int[] { serviceCode });
    }

    /**
     * Creates the manager.
     *
     * @param binderUtils the Neo binder utilities
     * @param handler the handler that connection callbacks are posted to
     * @param executor the executor Neo RPCs run on
     * @param serviceCodes the service codes
     */
    public NeoServiceConnectionManager(
            ServiceCoordinatorClient binderUtils,
            HandlerWrapper handler,
            Executor executor,
            int[] serviceCodes) {
        if (binderUtils == null || handler == null || executor == null) {
            Assert.fail("Binder utility, handler, and executor must not be null");
            // Reached only if Assert.fail returns; throwing null raises a NullPointerException, so
            // construction never continues with invalid arguments.
            throw null;
        }

        if (serviceCodes == null || serviceCodes.length == 0) {
            Assert.fail("At least one service code is required");
            throw null;
        }

        mBinderUtils = binderUtils;
        // The array is stored without copying, so later writes to the caller's array change which
        // codes are requested.
        mServiceCodes = serviceCodes;
        mHandler = handler;
        mExecutor = executor;
    }

    @Override
    public synchronized void performBind(
            final Context context, ServiceConnection connection, Intent intent, String packageName) {
        final NeoConnectionAttempt attempt =
                new NeoConnectionAttempt(this, connection, mBinderUtils, mExecutor);
        mConnectionAttempt = attempt;
        // The timeout is armed before any executor work, so a lookup or request that never calls
        // back still fails the bind after 15000 ms.
        mHandler.postDelayed(attempt.mTimeout, BIND_TIMEOUT_MS);

        Log.i(TAG, "Requesting AetherVoice service codes " + Arrays.toString(mServiceCodes));

        // Resolve the middleware host and request the service off the calling thread.
        mExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        synchronized (NeoServiceConnectionManager.this) {
                            // The attempt may have been unbound or replaced while this task waited
                            // in the queue; requesting a service for it then would obtain a binder
                            // no one owns.
                            if (mConnectionAttempt != attempt) {
                                return;
                            }
                        }

                        String middlewarePackage = AetherNeoApiMetadataReader.getVoiceMiddlewarePackageName(context);

                        if (middlewarePackage == null) {
                            // onServiceFailed only posts to the handler, so the failure is still
                            // decided on the handler thread under the manager lock.
                            attempt.onServiceFailed(null, "Voice middleware host is unavailable");
                            return;
                        }

                        mBinderUtils.requestService(middlewarePackage, attempt);
                    }
                });
    }

    @Override
    public synchronized void performUnbind(final Context context, ServiceConnection connection) {
        // The current attempt is cleared before cleanup, so callbacks still in flight for it fail
        // their identity checks and do nothing.
        NeoConnectionAttempt attempt = mConnectionAttempt;
        mConnectionAttempt = null;
        cleanupAttempt(attempt);
    }

    /**
     * Cancels the timeout and releases the connected main binder, then posts unbindComplete to the
     * handler once the release has run. A null attempt is ignored.
     */
    private void cleanupAttempt(final NeoConnectionAttempt attempt) {
        if (attempt == null) {
            return;
        }

        mHandler.removeCallbacks(attempt.mTimeout);

        final IBinder binder = attempt.mBinder;
        // Clearing the binder first makes getApiBinder return null and keeps this binder from
        // being released a second time through the attempt.
        attempt.mBinder = null;

        Runnable onReleaseComplete =
                new Runnable() {
                    @Override
                    public void run() {
                        // onReleaseComplete runs on the executor thread, or on the calling thread
                        // when there is no binder or the executor rejects the release, so
                        // unbindComplete is always posted to the handler.
                        mHandler.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        unbindComplete();
                                    }
                                });
                    }
                };

        // End the lifecycle only after AetherVoice's symmetric release has run.
        if (binder == null) {
            // No release exchange can be run; this attempt has already fully ended.
            onReleaseComplete.run();
        } else {
            attempt.release(binder, onReleaseComplete);
        }
    }

    /**
     * Only the current attempt can fail, and only before it holds a main binder; a late timeout or
     * failure after connecting is a no-op.
     */
    private synchronized void failConnectionAttempt(
            final NeoConnectionAttempt attempt, String reason) {
        if (mConnectionAttempt != attempt || attempt.mBinder != null) {
            return;
        }

        mHandler.removeCallbacks(attempt.mTimeout);
        mConnectionAttempt = null;
        Log.w(TAG, reason + " for AetherVoice service codes " + Arrays.toString(mServiceCodes));
        bindComplete(false);
    }

    private void handleConnectedOnMainThread(
            final NeoConnectionAttempt attempt,
            final IBinder mainServiceBinder,
            boolean apiBindersResolved) {
        ServiceConnection connection;

        synchronized (this) {
            if (mConnectionAttempt != attempt || attempt.mBinder != null) {
                // The attempt's own binder is excluded because cleanupAttempt already releases it.
                if (mainServiceBinder != null && attempt.mBinder != mainServiceBinder) {
                    // A binder's reference count belongs to the Neo call that obtained it.  This
                    // binder lost the race against a bind timeout, unbind, replacement, or failure.
                    Log.i(TAG, "Releasing unexpected AetherVoice main binder");
                    attempt.release(mainServiceBinder, null);
                }
                return;
            }

            if (mainServiceBinder == null) {
                failConnectionAttempt(
                        attempt, "Neo returned a null AetherVoice main binder");
                return;
            }

            if (!apiBindersResolved) {
                failConnectionAttempt(
                        attempt,
                        "AetherVoice did not return all requested service binders for "
                                + Arrays.toString(mServiceCodes));
                // The release comes after the failure because failConnectionAttempt needs mBinder
                // to still be null; the binder was never stored, so no cleanup would release it.
                attempt.release(mainServiceBinder, null);
                return;
            }

            connection = attempt.mServiceConnection.get();
            if (connection == null) {
                failConnectionAttempt(attempt, "Service connection is no longer available");
                attempt.release(mainServiceBinder, null);
                return;
            }

            mHandler.removeCallbacks(attempt.mTimeout);
            // Once mBinder is set, the timeout and failure paths ignore this attempt.
            attempt.mBinder = mainServiceBinder;
            bindComplete(true);
            if (mConnectionAttempt != attempt) {
                // A client may respond to bindComplete by unbinding immediately. That release
                // has been scheduled with this binder, so do not deliver it to a dead connection.
                return;
            }
        }

        // The callback runs outside the manager lock, so client code never runs while holding it.
        // The component name is always null here.
        connection.onServiceConnected(null, mainServiceBinder);
    }

    private synchronized void handleDisconnectedOnMainThread(NeoConnectionAttempt attempt) {
        if (mConnectionAttempt != attempt) {
            return;
        }

        // A disconnect that arrives before the main binder is stored counts as a bind failure, not
        // a disconnect.
        if (attempt.mBinder == null) {
            failConnectionAttempt(attempt, "Neo service disconnected before connection");
            return;
        }

        ServiceConnection connection = attempt.mServiceConnection.get();
        // The connection is held weakly; if it has been collected there is nobody to notify.
        if (connection == null) {
            Log.w(
                    TAG,
                    "Service connection is no longer available for AetherVoice service codes "
                            + Arrays.toString(mServiceCodes));
            return;
        }

        connection.onServiceDisconnected(null);
    }

    private synchronized void handleFailedOnMainThread(
            NeoConnectionAttempt attempt, String failureReason) {
        // For example, a null or empty reason gives "Neo service request failed", and "busy" gives
        // "Neo service request failed (busy)".
        String reason =
                (failureReason == null || failureReason.isEmpty())
                        ? "Neo service request failed"
                        : "Neo service request failed (" + failureReason + ")";

        failConnectionAttempt(attempt, reason);
    }

    /**
     * Requests one AetherVoice Customer Access Facade connect on a facade connect code. Runs on
     * the Neo executor. A caller denied by AetherVoice surfaces here as
     * {@link SecurityException}.
     *
     * @param mainServiceBinder the main AetherVoice service binder
     * @param serviceCode the connect code for one AetherVoice Customer Access Facade
     * @param clientToken this caller's client token
     * @return the facade's API binder, or {@code null} when AetherVoice reports no binder
     * @throws RemoteException if the transaction cannot proceed for transport reasons
     * @throws SecurityException if AetherVoice denies the caller the right to connect
     */
    public IBinder connectFacade(
            IBinder mainServiceBinder,
            int serviceCode,
            ICafClientToken clientToken) throws RemoteException {
        // Both parcels are recycled in finally, even when transact throws RemoteException or
        // SecurityException.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            return transactForApiBinder(mainServiceBinder, serviceCode, clientToken, data, reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Returns the API binder AetherVoice issued for one connect code.
     *
     * @param serviceCode the connect code that was resolved
     * @return the API binder, or {@code null} if none was issued
     */
    public synchronized IBinder getApiBinder(int serviceCode) {
        // The binders are exposed only while the current attempt is connected.
        if (mConnectionAttempt == null || mConnectionAttempt.mBinder == null) {
            // No attempt, or the attempt is not connected
            return null;
        }
        Map<Integer, IBinder> resolved = mConnectionAttempt.mResolvedApiBinders;
        // The map is null unless every code resolved, so a partially resolved set is never
        // returned.
        return (resolved != null) ? resolved.get(serviceCode) : null;
    }

    /**
     * Resolves the API binder for every requested service code, in order, failing all of them when
     * any single resolution fails, so a partial result is never exposed.
     *
     * <p>Throws {@link RemoteException} when a transaction cannot proceed for transport reasons,
     * or {@link SecurityException} when AetherVoice denies the caller; both are caught in
     * {@code onServiceConnected}.
     *
     * @param mainServiceBinder the main AetherVoice service binder
     * @param clientToken this caller's client token
     * @param resolvedBinders receives the resolved binders, service code to binder
     * @return {@code true} when every code resolved; {@code false} when any did not
     * @throws RemoteException if a transaction cannot proceed for transport reasons
     * @throws SecurityException if AetherVoice denies the caller
     */
    public boolean resolveApiBinder(
            IBinder mainServiceBinder,
            ICafClientToken clientToken,
            Map<Integer, IBinder> resolvedBinders) throws RemoteException {
        // Codes are resolved in array order. A duplicate code is transacted again, and its later
        // binder replaces the earlier one in the map.
        for (int serviceCode : mServiceCodes) {
            IBinder apiBinder =
                    connectFacade(mainServiceBinder, serviceCode, clientToken);
            if (apiBinder == null) {
                // Drop any binders resolved so far
                Log.w(TAG, "AetherVoice returned no binder for service code "
                        + serviceCode
                        + "; failing the connect for all requested codes "
                        + Arrays.toString(mServiceCodes));
                resolvedBinders.clear();
                return false;
            }
            resolvedBinders.put(serviceCode, apiBinder);
        }
        return true;
    }

    /**
     * Transacts the CAF facade connect, recycling nothing; the caller owns both parcels.
     *
     * @param mainServiceBinder the main AetherVoice service binder
     * @param serviceCode the connect code
     * @param clientToken this caller's client token
     * @param data the request parcel
     * @param reply the reply parcel
     * @return the facade's API binder, or {@code null} when AetherVoice reports no binder
     * @throws RemoteException on transport failure
     * @throws SecurityException when AetherVoice denies the caller
     */
    public IBinder transactForApiBinder(
            IBinder mainServiceBinder,
            int serviceCode,
            ICafClientToken clientToken,
            Parcel data,
            Parcel reply) throws RemoteException {
        // The request layout is the service code followed by the client token binder; the
        // receiving side must read them in this order.
        data.writeInt(serviceCode);
        data.writeStrongBinder(clientToken.asBinder());
        // A flags value of 0 makes a synchronous call that waits for the reply.
        boolean handled = mainServiceBinder.transact(
                500,
                data,
                reply,
                0);
        // transact returns false when the remote did not handle the code; that is reported like a
        // missing binder.
        if (!handled) {
            return null;
        }
        // The reply starts with a status: 0 is followed by the API binder, -1 means permission
        // denial, and any other value yields null.
        int status = reply.readInt();
        if (status == 0) {
            return reply.readStrongBinder();
        } else if (status == -1) {
            // Permission denial is propagated to the caller.
            throw new SecurityException(
                    CommonUtils.concatIntAndString(
                            serviceCode,
                            "AetherVoice denied CAF facade connect for service code ",
                            ": caller lacks the required permission"));
        }
        Log.w(TAG, "AetherVoice rejected CAF facade connect for service code "
                + serviceCode + " with status " + status);
        return null;
    }

    /**
     * Implements a single attempt to connect to the Neo service.
     */
    public static final class NeoConnectionAttempt extends BaseConnectionAttempt {

        /** The service coordinator that issues and releases binders. */
        private final ServiceCoordinatorClient mBinderUtils;

        /** This caller's client token, one per attempt. */
        private final ICafClientToken mClientToken;

        /** The executor binder resolution and release run on. Must not be {@code null}. */
        private final Executor mExecutor;

        /** IBinder identities whose single-use symmetric release has already been scheduled. */
        private final Set<IBinder> mReleaseSubmissions =
                Collections.newSetFromMap(new IdentityHashMap<IBinder, Boolean>());

        /** The manager. Must not be {@code null}. */
        private final WeakReference<NeoServiceConnectionManager> mManager;

        /** The connection. Must not be {@code null}. */
        private final WeakReference<ServiceConnection> mServiceConnection;

        /** Fails the attempt when the bind times out. */
        private final Runnable mTimeout;

        /** The main AetherVoice service binder, or {@code null} while not connected. */
        private IBinder mBinder;

        /**
         * The API binders AetherVoice issued, keyed by connect code, or {@code null} until every
         * resolution succeeded. Written on the executor thread and read on the handler thread.
         */
        private volatile Map<Integer, IBinder> mResolvedApiBinders;

        /**
         * The manager and connection are held weakly, so a pending attempt does not keep either
         * alive. Each attempt gets its own client token.
         */
        public NeoConnectionAttempt(
                final NeoServiceConnectionManager manager,
                final ServiceConnection connection,
                ServiceCoordinatorClient binderUtils,
                Executor executor) {
            this.mManager = new WeakReference<>(manager);
            this.mServiceConnection = new WeakReference<>(connection);
            this.mClientToken = new CliClientTokenStub();
            this.mBinderUtils = binderUtils;
            this.mExecutor = executor;
            this.mTimeout =
                    new Runnable() {
                        @Override
                        public void run() {
                            // If the manager has been collected, the timeout does nothing.
                            NeoServiceConnectionManager localManager = mManager.get();
                            if (localManager != null) {
                                localManager.failConnectionAttempt(
                                        NeoConnectionAttempt.this,
                                        "Neo bind timed out after " + BIND_TIMEOUT_MS + "ms");
                            }
                        }
                    };
        }

        @Override
        public void onServiceConnected(String name, final IBinder binder) {
            final NeoServiceConnectionManager localManager = mManager.get();
            if (localManager == null) {
                // The manager is gone and no one will consume the binder, so release it.
                release(binder, null);
                return;
            }

            // A null binder is forwarded as incomplete, so the manager fails the attempt with its
            // null-binder reason.
            if (binder == null) {
                postConnected(localManager, null, false);
                return;
            }

            mExecutor.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            // A fresh map per resolution. It is published only when complete, so
                            // readers never see a partial set.
                            Map<Integer, IBinder> resolved = new HashMap<>();
                            boolean complete;
                            try {
                                complete = localManager.resolveApiBinder(
                                        binder, mClientToken, resolved);
                            } catch (RemoteException | SecurityException e) {
                                Log.e(TAG, "AetherVoice service factory transaction failed", e);
                                postConnected(localManager, binder, false);
                                return;
                            }

                            if (complete) {
                                // This volatile write happens before the post, so the handler
                                // thread sees the map when it handles the result.
                                mResolvedApiBinders = resolved;
                            }

                            postConnected(localManager, binder, complete);
                        }
                    });
        }

        /**
         * Delivers connection completion to the manager on its handler thread.
         *
         * @param localManager the manager to notify
         * @param binder the main service binder, or {@code null} for a null binder
         * @param complete whether every requested API binder resolved
         */
        private void postConnected(
                final NeoServiceConnectionManager localManager,
                final IBinder binder,
                final boolean complete) {
            // Every outcome, including a null binder, goes through the handler so the manager's
            // checks run on one thread.
            localManager.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    localManager.handleConnectedOnMainThread(
                            NeoConnectionAttempt.this, binder, complete);
                }
            });
        }

        @Override
        public void onServiceDisconnected(String name) {
            final NeoServiceConnectionManager localManager = mManager.get();
            if (localManager != null) {
                localManager.mHandler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                localManager.handleDisconnectedOnMainThread(NeoConnectionAttempt.this);
                            }
                        });
            }
        }

        @Override
        public void onServiceFailed(String name, final String failureReason) {
            final NeoServiceConnectionManager localManager = mManager.get();
            if (localManager != null) {
                localManager.mHandler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                localManager.handleFailedOnMainThread(
                                        NeoConnectionAttempt.this, failureReason);
                            }
                        });
            }
        }

        /**
         * Schedules the symmetric release of a binder, at most once per binder.
         *
         * @param binder the API or main service binder to release
         * @param onComplete run after the release, or {@code null}
         */
        public void release(final IBinder binder, final Runnable onComplete) {
            if (binder == null) {
                return;
            }

            synchronized (this) {
                // Checked under the attempt's lock, so concurrent calls for one binder schedule a
                // single release. A repeat call returns without running onComplete.
                if (!mReleaseSubmissions.add(binder)) {
                    return;
                }
            }

            Runnable release = new Runnable() {
                @Override
                public void run() {
                    try {
                        // A false result is only logged. The finally still runs onComplete if
                        // releaseService throws.
                        if (!mBinderUtils.releaseService(binder)) {
                            Log.e(TAG, "Neo failed to release the AetherVoice main service");
                        }
                    } finally {
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
            };

            // If the executor rejects the task, onComplete still runs here on the calling thread
            // before the exception is rethrown.
            try {
                mExecutor.execute(release);
            } catch (RuntimeException e) {
                if (onComplete != null) {
                    onComplete.run();
                }
                throw e;
            }
        }
    }

    /**
     * The client token handed to Neo for each API binder resolved.
     */
    private static final class CliClientTokenStub extends ClientTokenStub {

        public CliClientTokenStub() {
            // The descriptor must equal the ICafClientToken interface name for the binder to be
            // recognised as that interface in-process.
            attachInterface(this, "com.amazon.caf.neo.common.ICafClientToken");
        }
    }
}
