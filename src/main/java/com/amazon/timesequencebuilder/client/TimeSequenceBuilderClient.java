package com.amazon.timesequencebuilder.client;

import amazon.speech.simclient.common.HandlerWrapper;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.amazon.timesequencebuilder.api.TimeSequenceEntry;
import com.amazon.timesequencebuilder.client.utils.LogTag;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Public client API for TSB. When requested, this class
 * binds to the core TSB service.
 */
public class TimeSequenceBuilderClient {
    private static final String TAG = LogTag.forClass(TimeSequenceBuilderClient.class);

    /**
     * Idle time before the service connection is torn down: 30 × 1000 = 30,000 ms after the last
     * acquireClient call.
     */
    private static final long CLIENT_TIMEOUT_MILLIS = DateUtils.SECOND_IN_MILLIS * 30;
    private static final String PROPERTY_LOG_CLIENT_TIMEOUTS = "persist.tsb.logclienttimeout";
    private static final boolean LOG_CLIENT_TIMEOUTS;
    static {
        // Stays false unless the property reads "true" in any case; an empty or missing value, or
        // any reflection failure, keeps it false.
        boolean shouldLogTimeouts = false;
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection and
            // every failure is caught below.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getDeclaredMethod("get", String.class);
            Object property = get.invoke(null, PROPERTY_LOG_CLIENT_TIMEOUTS);
            if (!TextUtils.isEmpty((String)property)) {
                shouldLogTimeouts = Boolean.parseBoolean( (String) property );
            }
        } catch (Exception e) {
            Log.e("cn2", "Exception fetching system property " + PROPERTY_LOG_CLIENT_TIMEOUTS, e);
        }
        LOG_CLIENT_TIMEOUTS = shouldLogTimeouts;
    }

    // Incremented each time a client timeout is scheduled
    private final AtomicLong mClientTimeoutSerial = new AtomicLong();

    /**
     * Guards mInternalServiceClient; acquireClient, the posted runnables and ClientTimeoutRunnable
     * all read or replace it under this lock.
     */
    private final Object mClientLock = new Object();
    private final WeakReference<Context> mContextWeakReference;
    private final HandlerWrapper mHandlerWrapper;
    private InternalServiceClient mInternalServiceClient;
    private final InternalServiceClient.Factory mInternalServiceClientFactory;

    public TimeSequenceBuilderClient(final Context context,
            final HandlerWrapper handlerWrapper,
            final InternalServiceClient.Factory internalServiceClientFactory) {
        mContextWeakReference = new WeakReference<>(context);
        mHandlerWrapper = handlerWrapper;
        mInternalServiceClientFactory = internalServiceClientFactory;
        if (LOG_CLIENT_TIMEOUTS) {
            // String form is computed but not logged
            toString();
        }
    }

    /**
     * Acquires the client. If the client is null, creates a new
     * client and returns that. Otherwise
     * returns the cached client and updates the timeout to ensure it exists.
     *
     * @return the client or null if the context is no longer available
     */
    @Nullable
    private InternalServiceClient acquireClient() {
        // Each call posts a new timeout, which raises the serial, so only the most recent timeout
        // can tear the client down. The client therefore lives until 30 s after its last use. A
        // SecurityException from the factory is not caught here.
        final InternalServiceClient result;

        // Callers already hold mClientLock; Java monitors are reentrant, so entering it again does
        // not block.
        synchronized (mClientLock) {
            if (null == mInternalServiceClient) {
                final Context appContext = mContextWeakReference.get();
                if (null == appContext) {
                    return null;
                }
                mInternalServiceClient = mInternalServiceClientFactory.create(appContext);
            }

            // The runnable takes its serial when it is constructed, under the lock, so serials
            // follow the order in which timeouts are posted.
            mHandlerWrapper.postDelayed(new ClientTimeoutRunnable(), CLIENT_TIMEOUT_MILLIS);

            result = mInternalServiceClient;
        }

        return result;
    }

    /**
     * Submits an association to the core TSB service. Will initialize a service
     * connection and then submit entries onto the core TSB service.
     * @param sourceSpanIdentifier string identifier for the span to link from
     * @param destinationSpanIdentifier string identifier for the span to link to
     */
    public void createAssociation(final String sourceSpanIdentifier,
                                  final String destinationSpanIdentifier) {
        // The work is posted to the handler, so this method returns before any binding or remote
        // call happens.
        mHandlerWrapper.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mClientLock) {
                    final InternalServiceClient internalServiceClient = acquireClient();

                    if (null != internalServiceClient) {
                        internalServiceClient.createAssociation(sourceSpanIdentifier, destinationSpanIdentifier);
                    }
                }
            }
        });
    }

    /**
     * Submits an entry. Will initialize a service
     * connection and then submit entries onto the core TSB service.
     */
    public void submitEntry(final TimeSequenceEntry timeSequenceEntry) {
        // Like createAssociation, submission runs later on the handler and any failure is only
        // logged.
        mHandlerWrapper.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mClientLock) {
                    final InternalServiceClient internalServiceClient = acquireClient();

                    if (null != internalServiceClient) {
                        internalServiceClient.submitEntry(timeSequenceEntry);
                    }
                }
            }
        });
    }

    /**
     * Public constructor taking in the getApplicationContext(). Associated with its own
     * HandlerWrapper for this client and a 30 second tear-down timeout.
     */
    public TimeSequenceBuilderClient(final Context context) {
        // The application context is stored, so the weak reference follows the application's
        // lifetime rather than that of a short-lived component.
        this(context.getApplicationContext(),
                new HandlerWrapper("TimeSequenceBuilderClient"),
                new InternalServiceClient.Factory()
                );
    }

    /**
     * Tears the client down only if no newer timeout was scheduled after this one was created.
     */
    public class ClientTimeoutRunnable implements Runnable {
        private final long mExpectedSerial;

        public ClientTimeoutRunnable() {
            // Pull the new serial number to expect, ensuring we always pack in the new timeout
            mExpectedSerial = mClientTimeoutSerial.incrementAndGet();

            if(LOG_CLIENT_TIMEOUTS) {
                // String form is computed but not logged
                Objects.toString(TimeSequenceBuilderClient.this);
            }
        }

        @Override
        public void run() {
            synchronized (mClientLock) {
                // If either the client was torn down OR if the serial number has increased since we were posted
                if(null == mInternalServiceClient || mClientTimeoutSerial.get() != mExpectedSerial) {
                    if(LOG_CLIENT_TIMEOUTS) {
                        Objects.toString(TimeSequenceBuilderClient.this);
                    }
                    return;
                }

                if(LOG_CLIENT_TIMEOUTS) {
                    Objects.toString(TimeSequenceBuilderClient.this);
                }

                // Clearing the field after teardown makes the next acquireClient build a new
                // client and bind again.
                mInternalServiceClient.teardown();
                mInternalServiceClient = null;
            }
        }
    }
}
