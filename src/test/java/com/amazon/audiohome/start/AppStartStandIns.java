package com.amazon.audiohome.start;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.amazon.aria.receiver.AriaBroadcastReceiver;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the stand-ins that the main screen reaches beside the timeout service (stubs/java):
 * the voice service's local renderer, which hears the media list's local-render requests
 * (connection:// documents) and answers with the APL local-render result. It also takes the app's
 * main-looper restart off the main queue: AudioHomeApp.onCreate posts, at the queue's front, a task
 * that runs Looper.loop() again and again so that the main thread survives a core panic; Robolectric
 * runs the main looper itself, and a nested loop on it never returns.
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
        dropMainLooperRestart();
    }

    private static void dropMainLooperRestart() {
        try {
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            Field next = Message.class.getDeclaredField("next");
            head.setAccessible(true);
            next.setAccessible(true);
            for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
                Runnable task = m.getCallback();
                if (task != null && task.getClass().getName().equals("unnamed.TaskRunnable3")
                        && task.getClass().getField("kind").getInt(task) == 6) {
                    m.getTarget().removeCallbacks(task);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("main queue", e);
        }
    }
}
