/*
 * Puts two focus clients in contention for one channel, then sets two device context values. Each
 * focus call prints its result through a callback from result. The calls run in turn: a plain
 * request by each client, a release, a forced hold by the player against the dialog's request,
 * then a forced release and a final request.
 */
package com.amazon.audiohome.start.examples;

import amazon.speech.simclient.context.ContextClient;
import amazon.speech.simclient.focus.ExplicitFocusClient;
import amazon.speech.simclient.focus.IFocusModificationCallback;
import amazon.speech.simclient.focus.ImplicitFocusClient;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;

import com.amazon.audiohome.start.AppStart;

/**
 * L5, focus and device context: two clients (a player through ExplicitFocusClient, a dialog through
 * ImplicitFocusClient) ask the SIM's focus service for the same channel, and a player sets a
 * context value on the device context service (stand-ins in stubs/java/amazon/speech/simclient).
 */
public final class FocusExample {
    /**
     * Every focus call uses this channel and type, so both clients contend for the same slot.
     */
    private static final String CHANNEL = "Content";
    private static final int TYPE = 0;

    private FocusExample() {
    }

    public static void run(Application app) throws Exception {
        ExplicitFocusClient player = new ExplicitFocusClient(app);
        ImplicitFocusClient dialog = new ImplicitFocusClient(app);
        ContextClient context = new ContextClient(app);
        // Gives the three clients time to connect, since getService is used right after.
        AppStart.runLooper(300);
        // Separate tokens let the service tell the player's requests from the dialog's; each
        // client reuses its own token in every later call.
        IBinder playerToken = new Binder();
        IBinder dialogToken = new Binder();

        player.getService().requestFocus(CHANNEL, TYPE, playerToken, result("player requestFocus"));
        dialog.getService().requestFocus(CHANNEL, TYPE, dialogToken, result("dialog requestFocus"));
        player.getService().releaseFocus(CHANNEL, TYPE, playerToken);
        System.out.println("[example] player releaseFocus");
        dialog.getService().requestFocus(CHANNEL, TYPE, dialogToken, result("dialog requestFocus"));
        // Forces focus for the player, so the dialog's next request runs against a forced holder.
        player.getService().setFocusForced(CHANNEL, TYPE, playerToken, true);
        System.out.println("[example] player setFocusForced");
        dialog.getService().requestFocus(CHANNEL, TYPE, dialogToken, result("dialog requestFocus"));
        dialog.getService().releaseFocusForced(CHANNEL, TYPE, dialogToken, result("dialog releaseFocusForced"));
        dialog.getService().requestFocus(CHANNEL, TYPE, dialogToken, result("dialog requestFocus"));

        context.getService().setContextValue("AudioPlayer", "PlaybackState", "{\"playerActivity\":\"PLAYING\"}", false);
        context.getService().setContextValue("Speaker", "VolumeState", "{\"volume\":40,\"muted\":false}", false);
        // Lists the names of the two contexts set just above.
        System.out.println("[example] device contexts: " + context.getService().getContextNames());
        player.teardown();
        dialog.teardown();
        context.teardown();
    }

    /**
     * Each callback carries its call's label so every result line can be matched to the call that
     * made it.
     */
    private static IFocusModificationCallback result(String call) {
        return new IFocusModificationCallback.Stub() {
            @Override
            public void onModificationResult(String result) {
                System.out.println("[example] " + call + " -> " + result);
            }
        };
    }
}
