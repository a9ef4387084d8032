/*
 * Runs an event-delivery scenario on a test Application. It binds an EventClient, cuts the
 * shadowed network, and sends one plain and two guaranteed events. It then restores the network
 * and prints what the event server had recorded at each stage. The looper is run between steps so
 * binding, retries and callbacks can progress. Each outcome arrives through an EventStatusCallback
 * built by result, which tags the printed line with the event's label.
 */
package com.amazon.audiohome.start.examples;

import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.event.EventClient;
import amazon.speech.simclient.event.EventMetadata;
import amazon.speech.simclient.event.EventRetryMetadata;
import amazon.speech.simclient.event.EventStatusCallback;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazon.audiohome.start.AmazonClientsStandIns;
import com.amazon.audiohome.start.AppStart;

/**
 * L4, guaranteed event delivery: with the device's network down, a plain event fails, and two
 * events sent with EventClient.sendGuaranteeEvent (one retried by the client, one by the event
 * server, per their EventRetryMetadata) are delivered once the network is back; the event server
 * is the stand-in in stubs/java/amazon/speech/simclient/event. EventDeliveryGuaranteeClient
 * declares no calls.
 */
public final class GuaranteedEventExample {
    private GuaranteedEventExample() {
    }

    public static void run(Application app) throws Exception {
        EventClient client = new EventClient(app);
        AppStart.runLooper(300);
        // The active NetworkInfo is saved before it is cleared, so the very same object can be put
        // back when the network returns.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network info is how the shadowed ConnectivityManager reports that no
        // connection exists.
        shadowOf(cm).setActiveNetworkInfo(null);
        System.out.println("[example] network down");

        EventMetadata stopped = new EventMetadata("AudioPlayer", "PlaybackStopped");
        System.out.println("[example] sendEvent returned " + client.sendEvent(stopped, "{\"token\":\"t-7\",\"offsetInMilliseconds\":42000}",
                result("sendEvent PlaybackStopped")));
        // The delay lambda grows linearly with the retry index (index 0 gives 500 ms, index 3
        // gives 2000 ms), and 4 is passed as the second argument; the next policy instead waits a
        // constant 400 ms and adds the true flag.
        System.out.println("[example] sendGuaranteeEvent (client retries) returned " + client.sendGuaranteeEvent(
                new EventRetryMetadata(retry -> 500L * (retry + 1), 4), stopped,
                "{\"token\":\"t-7\",\"offsetInMilliseconds\":42000}", result("guaranteed PlaybackStopped")));
        System.out.println("[example] sendGuaranteeEvent (server retries) returned " + client.sendGuaranteeEvent(
                new EventRetryMetadata(retry -> 400L, 5, true), new EventMetadata("Alerts", "AlertStopped"),
                "{\"token\":\"alarm-1\"}", result("guaranteed AlertStopped")));
        // One second of looper time while offline gives any retries a chance to run, so the
        // printed list shows what got through without a network.
        AppStart.runLooper(1000);
        System.out.println("[example] delivered while down: " + AmazonClientsStandIns.eventServer.getDeliveredEvents());

        shadowOf(cm).setActiveNetworkInfo(network);
        System.out.println("[example] network back");
        // Two seconds after the restore leave room for the pending retries of both guaranteed
        // events to fire.
        AppStart.runLooper(2000);
        System.out.println("[example] delivered after the reconnect: " + AmazonClientsStandIns.eventServer.getDeliveredEvents());
        client.teardown();
    }

    /**
     * Builds a callback that prints the given label together with whatever result the client
     * reports for that event.
     */
    private static EventStatusCallback result(String event) {
        return eventResult -> System.out.println("[example] " + event + " -> " + eventResult);
    }
}
