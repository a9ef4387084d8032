/*
 * Abstract broadcast receiver that checks that the "payload" string extra parses as JSON before
 * calling the subclass hook onPresenceChanged. A missing or malformed payload is logged as a
 * warning and dropped without a callback.
 */
package com.amazon.knight.ecs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HumanPresenceStatusChangeReceiver extends BroadcastReceiver {
    public abstract void onPresenceChanged();

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        JSONObject payload;
        try {
            payload = new JSONObject(intent.getStringExtra("payload"));
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            Log.w("HumanPresenceStatusChangeReceiver", "Incompatible ECS payload", e);
            return;
        }
        try {
            payload.getBoolean("areHumansPresent");
        } catch (Exception unused) {
        }
        // Reached for any payload that parses as JSON, whether or not areHumansPresent exists or
        // holds a boolean, because the read above swallows every exception.
        onPresenceChanged();
    }
}
