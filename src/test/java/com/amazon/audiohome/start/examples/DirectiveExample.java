/*
 * Sends two AudioPlayer.Play directives on ACTION, collects them through a receiver registered for
 * that action, then parses, answers and reports them. The received list is the only state shared
 * between the receiver and the rest of run. It is read only after the looper has run, so the
 * broadcasts must have arrived by then. Replies go out through one DirectiveClient and print
 * through callbacks made by outcome.
 */
package com.amazon.audiohome.start.examples;

import amazon.speech.model.audioplayer.AudioPlayerEvent;
import amazon.speech.model.audioplayer.PlayDirective;
import amazon.speech.simclient.directive.DeferredRequest;
import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveClient;
import amazon.speech.simclient.directive.DirectiveIntent;
import amazon.speech.simclient.directive.DirectiveKeys;
import amazon.speech.simclient.directive.ErrorRequest;
import amazon.speech.simclient.directive.ErrorType;
import amazon.speech.simclient.directive.SuccessRequest;
import amazon.speech.simclient.event.IEventCallback;
import amazon.speech.util.DirectiveParser;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazon.audiohome.start.AmazonClientsStandIns;
import com.amazon.audiohome.start.AppStart;

import java.util.ArrayList;
import java.util.List;

/**
 * L3 and L14, SIM directives and the speech model: the SIM (stand-in in
 * stubs/java/amazon/speech/simclient/directive) sends an AudioPlayer.Play directive intent; the app
 * reads it with DirectiveIntent, parses it into the model's PlayDirective with DirectiveParser,
 * answers each of two directives through DirectiveClient (deferred then success, and an error) and
 * writes the model's PlaybackStarted event from the directive's payload.
 */
public final class DirectiveExample {
    /**
     * One action string both filters the receiver and addresses sendDirective; if the two
     * differed, nothing would reach received.
     */
    private static final String ACTION = "com.amazon.speech.AudioPlayer.Play";

    private DirectiveExample() {
    }

    public static void run(Application app) throws Exception {
        // Filled by the receiver on the looper thread; the code below indexes it at 0 and 1, so
        // both directives must be delivered or get throws IndexOutOfBoundsException.
        List<Directive> received = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(DirectiveIntent.fromIntent(intent));
            }
        }, new IntentFilter(ACTION));
        DirectiveClient client = new DirectiveClient(app);
        // dir-1 carries a full stream with token t-7, the case answered with deferral and success
        // below.
        AmazonClientsStandIns.directiveServer.sendDirective(ACTION, new Directive("dir-1", "req-1", "AudioPlayer", "Play",
                new DirectiveKeys(null), "{\"playBehavior\":\"REPLACE_ALL\",\"audioItem\":{\"audioItemId\":\"track-7\","
                + "\"stream\":{\"token\":\"t-7\",\"offsetInMilliseconds\":0}}}", null, null, null, null, null, null));
        // dir-2 has an empty audioItem with no stream, the case answered with an error below.
        AmazonClientsStandIns.directiveServer.sendDirective(ACTION, new Directive("dir-2", "req-2", "AudioPlayer", "Play",
                new DirectiveKeys(null), "{\"audioItem\":{}}", null, null, null, null, null, null));
        // Lets the looper deliver the two queued broadcasts before received is read.
        AppStart.runLooper(300);

        List<PlayDirective> parsed = new ArrayList<>();
        for (Directive directive : received) {
            System.out.println("[example] directive intent read: " + directive.getDirectiveId() + " "
                    + directive.getNamespace() + "." + directive.getName() + " " + directive.getPayload());
            // Rebuilds the envelope the parser takes: namespace and name come from the directive,
            // messageId from its id, and the payload is spliced in unquoted, so it must already be
            // JSON text; for dir-1 that is the playBehavior and audioItem object.
            PlayDirective play = DirectiveParser.parse("{\"header\":{\"namespace\":\"" + directive.getNamespace()
                    + "\",\"name\":\"" + directive.getName() + "\",\"messageId\":\"" + directive.getDirectiveId()
                    + "\"},\"payload\":" + directive.getPayload() + "}", new PlayDirective());
            parsed.add(play);
            System.out.println("[example] parsed into " + play.getClass().getSimpleName() + ": " + play.getNamespace()
                    + "." + play.getName() + " messageId " + play.getMessageId() + ", payload " + play.getPayload().getPayload());
        }
        // Relies on delivery in send order, so index 0 is dir-1 and index 1 is dir-2.
        Directive play = received.get(0);
        // The deferral is sent before the success for the same directive; each call's return value
        // and its callback are printed separately.
        System.out.println("[example] sendDeferred returned " + client.sendDeferred(
                new DeferredRequest.Builder().directive(play).deferralSeconds(5).build(), outcome("deferred dir-1")));
        System.out.println("[example] sendSuccess returned " + client.sendSuccess(new SuccessRequest(play), outcome("success dir-1")));
        System.out.println("[example] sendError returned " + client.sendError(new ErrorRequest.Builder().directive(received.get(1))
                .errorType(ErrorType.UNEXPECTED_INFORMATION_RECEIVED).message("no stream in audioItem")
                .addExtra("audioItemId", "none").build(), outcome("error dir-2")));
        // Runs the looper again so the delivery callbacks and the server's replies land before
        // getReplies is read.
        AppStart.runLooper(300);
        System.out.println("[example] the SIM got: " + AmazonClientsStandIns.directiveServer.getReplies());

        // Uses the payload parsed from dir-1, the directive that got the success reply.
        System.out.println("[example] event written: "
                + new AudioPlayerEvent("PlaybackStarted", parsed.get(0).getPayload()).toJson());
        client.teardown();
    }

    /**
     * Labels every delivery outcome with the reply it belongs to, whichever of the three callbacks
     * the service calls.
     */
    private static IEventCallback outcome(String reply) {
        return new IEventCallback.Stub() {
            @Override
            public void onEventResultWithoutId(String eventResult, String serviceErrorCode) {
                System.out.println("[example] " + reply + " delivery: " + eventResult + " " + serviceErrorCode);
            }

            @Override
            public void onSuccess() {
                System.out.println("[example] " + reply + " delivery: SUCCESS");
            }

            @Override
            public void onEventResult(String eventResult, String serviceErrorCode, String eventId) {
                System.out.println("[example] " + reply + " delivery: " + eventResult + " " + serviceErrorCode + " " + eventId);
            }
        };
    }
}
