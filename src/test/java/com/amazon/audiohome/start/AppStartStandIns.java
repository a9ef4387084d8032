package com.amazon.audiohome.start;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazon.aria.receiver.AriaBroadcastReceiver;

import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the stand-ins that the main screen reaches beside the timeout service (stubs/java):
 * the voice service's local renderer, which hears the media list's local-render requests
 * (connection:// documents) and answers with the APL local-render result.
 */
public final class AppStartStandIns {
    public static AriaBroadcastReceiver localRenderer;

    private AppStartStandIns() {
    }

    public static void register(Application app) {
        localRenderer = new AriaBroadcastReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("connection");
        app.registerReceiver(localRenderer, filter, AriaBroadcastReceiver.PERMISSION, null, android.content.Context.RECEIVER_EXPORTED);
        // Its results come from the app's own process here, so the process holds the voice
        // service's permission that the main screen's result receiver asks of its senders.
        shadowOf(app).grantPermissions(AriaBroadcastReceiver.PERMISSION);
    }
}
