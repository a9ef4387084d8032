package amazon.speech.csmshark;

import amazon.speech.util.DebugUtil;
import amazon.speech.util.FutureValue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

/**
 * This class is responsible for sending commands via broadcasts to CSM Shark
 */
public class CsmSharkBroadcastEmitter {
    private static final String TAG =
            DebugUtil.getTag(DebugUtil.Module.SHARK, CsmSharkBroadcastEmitter.class);

    static private final String FTV_PACKAGE = "com.amazon.vizzini";
    static private final String SIM_PACKAGE = "amazon.speech.sim";

    private final Context context;

    /**
     * Instantiate a Shark Broadcast Manager.
     *
     * Note, it is the responsibility of the user to keep a reference to this object
     *
     * @param context   The context to use to call broadcasts
     */
    public CsmSharkBroadcastEmitter(Context context) {
        this.context = context;
        // Construction fails fast unless the caller or this app holds the CONNECT_WITH_SIM
        // permission, so no broadcast is ever sent without it.
        if (context.checkCallingOrSelfPermission("amazon.speech.permission.CONNECT_WITH_SIM")
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("CsmSharkBroadcastEmitter consumer must have CONNECT_WITH_SIM permission and must only be used from test code");
        }
    }

    /**
     * Retrieve the package that will be used to communicate Shark broadcasts
     */
    private String getSharkConsumingPackage() {
        PackageManager packageManager = context.getPackageManager();
        // When both packages are installed, SIM is chosen over FTV.
        if (isPackageInstalled(packageManager, SIM_PACKAGE)) { // SIM gets priority.
            return SIM_PACKAGE;
        } else if (isPackageInstalled(packageManager, FTV_PACKAGE)) {
            return FTV_PACKAGE;
        }
        // An empty string means neither package is installed; callers test for it with
        // TextUtils.isEmpty.
        return "";
    }

    private boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            // NameNotFoundException is the only signal used for "not installed".
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException x) {
            return false;
        }
    }

    /**
     * Retrieve list of Sharkables from Shark
     * @param timeout
     *      amount of time to wait for a response from Shark before timing out
     * @param timeUnit
     *      units of timeout value
     * @return  A list of sharkables
     * @throws JSONException
     * @throws InterruptedException
     * @throws java.util.concurrent.TimeoutException
     * @throws PackageManager.NameNotFoundException
     */
    public List<Sharkable> getSharkables(long timeout, TimeUnit timeUnit)
            throws JSONException, TimeoutException, InterruptedException, PackageManager.NameNotFoundException {
        Intent intent = new Intent("CSMSHARK.GET_SHARKABLES");

        final FutureValue<String> futureSharkables = new FutureValue<>();
        BroadcastReceiver onReceive = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String jsonStringSharkable = this.getResultData();
                // A value is set on both paths, so the waiting caller is released even when no
                // receiver supplied result data.
                if (jsonStringSharkable != null) {
                    futureSharkables.set(jsonStringSharkable);
                } else {
                    futureSharkables.set(null);
                }
            }
        };

        // The broadcast is sent only to the resolved package; with none installed a checked
        // exception is thrown instead of sending.
        String sharkConsumingPackage = getSharkConsumingPackage();
        if (!TextUtils.isEmpty(sharkConsumingPackage)) {
            intent.setPackage(sharkConsumingPackage);
        } else {
            throw new PackageManager.NameNotFoundException("No CSM Shark consuming package found (SIM or FTV).");
        }

        // The result receiver runs after the ordered receivers, starting from RESULT_OK with null
        // data. If no receiver sets data, the result is null and an empty list is returned.
        context.sendOrderedBroadcast(intent, null, onReceive, null, Activity.RESULT_OK, null, null);

        // The value returned by this timed wait is discarded; the stored value is read again
        // below.
        futureSharkables.get(timeout, timeUnit);
        if (futureSharkables.get() != null) {
            return SerializeSharkable.deserializeSharkables(futureSharkables.get());
        }
        return Collections.emptyList();
    }

    /**
     * Send a broadcast to Shark to start recording with options
     * @param recordingFlags
     *      Recording flags to set
     */
    public void startRecording(Set<CSMSharkFlag> recordingFlags) {
        Intent intent = new Intent("CSMSHARK.START_RECORDING");
        // Each flag becomes a boolean extra set to true under its name; an empty set sends no
        // extras.
        for (CSMSharkFlag option : recordingFlags) {
            intent.putExtra(option.getName(), true);
        }

        String sharkConsumingPackage = getSharkConsumingPackage();
        if (!TextUtils.isEmpty(sharkConsumingPackage)) {
            intent.setPackage(sharkConsumingPackage);
            context.sendBroadcast(intent);
        } else {
            // Unlike getSharkables, a missing package is only logged and nothing is sent.
            Log.e(TAG, "No CSM Shark consuming package found (SIM or FTV).");
        }
    }

    /**
     * Send a broadcast to Shark to stop recording
     */
    public void stopRecording() {
        Intent intent = new Intent("CSMSHARK.STOP_RECORDING");
        String sharkConsumingPackage = getSharkConsumingPackage();
        if (!TextUtils.isEmpty(sharkConsumingPackage)) {
            intent.setPackage(sharkConsumingPackage);
            context.sendBroadcast(intent);
        } else {
            Log.e(TAG, "No CSM Shark consuming package found (SIM or FTV).");
        }
    }

    /**
     * Send a broadcast to Shark to start recording (no additional options)
     */
    public void startRecording() {
        startRecording(Collections.<CSMSharkFlag>emptySet());
    }
}
