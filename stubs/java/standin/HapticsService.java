package standin;

import android.util.Log;

import com.amazon.haptics.IAmazonHaptics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's haptics service (com.amazon.haptics/.AmazonHapticsService): it has no
 * motor to drive, so it logs and records each effect played and each cancel.
 */
public class HapticsService extends IAmazonHaptics.Stub {
    private static final String TAG = "HapticsService";

    public final List<String> calls = new CopyOnWriteArrayList<>();

    @Override
    public void playEffect(int effectId, int strength) {
        calls.add("playEffect(" + effectId + ", " + strength + ")");
        Log.i(TAG, "playEffect " + effectId + " strength " + strength);
    }

    @Override
    public void cancel() {
        calls.add("cancel()");
        Log.i(TAG, "cancel");
    }
}
