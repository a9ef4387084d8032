/*
 * Keeps one process-wide wrapper around a wakelock. initialize() stores a context and the wakelock
 * parameters once, and getInstance() builds the single instance from them on first use, throwing
 * if initialize() has not run. Each instance owns a main wakelock that is not reference-counted
 * and, when requested, a separate partial wakelock that inhibits the power key. All lock calls go
 * through mLock and release only after checking isHeld(), so extra release calls do nothing.
 * resetInstanceForTesting() clears the instance and the stored parameters so initialize() can run
 * again.
 */
package amazon.speech.util;

import unnamed.Assert;
import android.content.Context;
import android.os.PowerManager;

public class PowerManagerWrapper {
    private static final String TAG = DebugUtil.getTag(DebugUtil.Module.SIM, PowerManagerWrapper.class);

    /**
     * Guards every static field below, so initialize, getInstance and reset see them change
     * together.
     */
    private static final Object sInstanceLock = new Object();
    private static final String INHIBIT_POWER_TAG = "InhibitPowerKeySleep";

    // Wakelock construction parameters
    private static final String DEFAULT_WAKELOCK_TAG = "sim_wakelock";

    /** Instance of the power manager wrapper */
    private static PowerManagerWrapper sInstance = null;
    /** Context of the wrapper */
    private static Context sContext = null;
    /** Wakelock construction parameter: various combinations of weak/strong wakelock,
        and dimming policies. */
    private static int sFlags = 0;
    /** Wakelock construction parameter: wakelock tag */
    private static String sTag = null;
    /** Wakelock construction parameter: sets inhibiting the power key action on the device
        during an interaction */
    private static boolean sInhibitPowerKeyDuringInteraction = false;
    /**
     * Serializes acquire, release and query calls on this instance's two wakelocks.
     */
    private final Object mLock = new Object();

    /** Returns the instance of PowerManagerWrapper. @throws IllegalStateException when called
     * before initialize(); */
    public static PowerManagerWrapper getInstance() {
        synchronized (sInstanceLock) {
            if (sInstance == null) {
                // sContext doubles as the initialized marker: it stays null until initialize()
                // gets a non-null context.
                if (sContext == null) {
                    throw new IllegalStateException("PowerManagerWrapper is not initialized");
                }
                sInstance = new PowerManagerWrapper(sContext, sFlags, sTag,
                                sInhibitPowerKeyDuringInteraction);
            }
            return sInstance;
        }
    }

    /**
     * Initializes the power manager wrapper
     *
     * @param context  Context to initialize the WakeLock with
     * @param flags    To control dimming policy, ors of the following:
     *                 PowerManager.PARTIAL_WAKE_LOCK
     *                 PowerManager.SCREEN_DIM_WAKE_LOCK
     *                 PowerManager.SCREEN_BRIGHT_WAKE_LOCK
     *                 PowerManager.FULL_WAKE_LOCK
     * @param tag      Tag of the wakelock
     * @param inhibitPowerKeyDuringInteraction sets inhibiting the power key action during
     *                                         an interaction
     */
    public static void initialize(Context context, int flags,
                                  String tag,
                                  boolean inhibitPowerKeyDuringInteraction) {
        if (context == null) {
            // A null context stores nothing, so getInstance() keeps throwing until a valid
            // initialize() call.
            Assert.fail();
            return;
        }
        synchronized (sInstanceLock) {
            // The first successful call wins; later calls only log a warning, even with different
            // flags, tag or power-key setting.
            if (sContext == null) {
                sContext = context;
                sFlags = flags;
                sTag = tag;
                sInhibitPowerKeyDuringInteraction = inhibitPowerKeyDuringInteraction;
            } else {
                Log.w(TAG, "PowerManagerWrapper is already initialized");
            }
        }
    }

    public static void resetInstanceForTesting() {
        synchronized (sInstanceLock) {
            // sContext is cleared along with sInstance; otherwise the next getInstance() would
            // rebuild the wrapper from the old parameters.
            sInstance = null;
            sContext = null;
            sFlags = 0;
            sTag = null;
            sInhibitPowerKeyDuringInteraction = false;
        }
    }

    private final PowerManager mPowerManager;
    private final PowerManager.WakeLock mCurrentWakeLock;
    private final PowerManager.WakeLock mPowerButtonInhibitorLock;

    public PowerManagerWrapper(Context context, int flags, String tag,
                               boolean inhibitPowerKeyDuringInteraction) {
        if (context == null) {
            Assert.fail();
            // Throwing null raises a NullPointerException, so no instance is ever built without a
            // context.
            throw null;
        }

        mPowerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        mCurrentWakeLock = mPowerManager.newWakeLock(flags, tag);
        // Without reference counting, one release undoes any number of acquires, so repeated
        // acquireWakeLock calls need no matching releases.
        mCurrentWakeLock.setReferenceCounted(false);
        if (inhibitPowerKeyDuringInteraction) {
            // This lock keeps the default reference counting. Because acquirePowerKeyLock checks
            // isHeld first, it is held at most once and one release frees it.
            mPowerButtonInhibitorLock =
                    mPowerManager.newWakeLock(
                            PowerManager.PARTIAL_WAKE_LOCK,
                            INHIBIT_POWER_TAG
                    );
        } else {
            mPowerButtonInhibitorLock = null;
        }
    }

    /**
     * Uses a partial wakelock with the default tag and no power-key inhibition.
     */
    public PowerManagerWrapper(Context context) {
        this(context, PowerManager.PARTIAL_WAKE_LOCK, DEFAULT_WAKELOCK_TAG, false);
    }

    public void acquirePowerKeyLock() {
        Log.i(TAG, "acquirePowerKeyLock");
        synchronized (mLock) {
            // Does nothing when inhibition was not requested at construction or the lock is
            // already held.
            if (mPowerButtonInhibitorLock != null && !mPowerButtonInhibitorLock.isHeld()) {
                mPowerButtonInhibitorLock.acquire();
            }
        }
    }

    public void acquireWakeLock() {
        Log.i(TAG, "acquireWakeLock");
        synchronized (mLock) {
            mCurrentWakeLock.acquire();
        }
    }

    public void acquireWakeLock(long timeout) {
        Log.i(TAG, "acquireWakeLock with duration");
        synchronized (mLock) {
            // Android releases the lock by itself once the timeout in milliseconds passes, unless
            // releaseWakeLockIfHeld runs first.
            mCurrentWakeLock.acquire(timeout);
        }
    }

    public boolean isScreenOn() {
        synchronized (mLock) {
            return mPowerManager.isScreenOn();
        }
    }

    public void releasePowerKeyLock() {
        Log.i(TAG, "releasePowerKeyLock" +
                " isHeld=" + (mPowerButtonInhibitorLock != null && mPowerButtonInhibitorLock.isHeld()));
        synchronized (mLock) {
            // Releasing a reference-counted lock that is not held throws on Android, so the
            // release is skipped when it is not held.
            if (mPowerButtonInhibitorLock != null && mPowerButtonInhibitorLock.isHeld()) {
                mPowerButtonInhibitorLock.release();
            }
        }
    }

    public void releaseWakeLockIfHeld() {
        Log.i(TAG, "releaseWakeLockIfHeld" +
                " isHeld=" + mCurrentWakeLock.isHeld());
        synchronized (mLock) {
            // Skips the release when nothing is held, for example after a timed acquire has
            // expired.
            if (mCurrentWakeLock.isHeld()) {
                mCurrentWakeLock.release();
            }
        }
    }
}
