package com.amazon.audiohome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

import unnamed.BiEvent;
import unnamed.CloudItem;
import unnamed.Decision;
import unnamed.DisplayTarget;
import unnamed.FailureOutcome;
import unnamed.FlagPair;
import unnamed.HttpResponse;
import unnamed.HttpStatusError;
import unnamed.InteractionType;
import unnamed.NamedIntText;
import unnamed.NpsPage;
import unnamed.ServerFailure;
import unnamed.SuccessOutcome;
import unnamed.TimeoutOutcome;
import unnamed.Timestamp;
import unnamed.UnauthorizedOutcome;
import unnamed.UpsellFailure;
import unnamed.UpsellInfo;

/** Rules of the native core that the app's jobs rest on, through the bindings the app calls. */
public class CoreRulesTest {

    /** A14: a BI event built from the nav bar's click goes out on the display it names, or on every one. */
    @Test
    public void navBarClickBecomesABiEventSentOnTheDisplaysItNames() {
        BiEvent event = CoreBindingsKt.biNavBarItem(InteractionType.CLICK, "Music", 2);

        assertEquals(InteractionType.CLICK, event.interactionType);
        assertEquals("Music", event.detail);
        assertEquals(Long.valueOf(2), event.count);
        assertTrue(CoreBindingsKt.biSentOn(event, DisplayTarget.HUB));

        event.device = "TV";
        assertFalse(CoreBindingsKt.biSentOn(event, DisplayTarget.HUB));
        assertTrue(CoreBindingsKt.biSentOn(event, DisplayTarget.TV));
    }

    /** A13: a response body reporting a failed action raises the core's error with its message. */
    @Test
    public void failedActionResponseRaisesTheCoreError() throws Exception {
        CoreCallsKt.validateResponse("{\"result\":\"queued\"}");

        ServerFailure thrown = assertThrows(ServerFailure.class,
                () -> CoreCallsKt.validateResponse("{\"error\":{\"message\":\"device offline\"}}"));
        assertEquals("device offline", thrown.getMessage());
    }

    /**
     * A13: the core sorts the DCP client's HTTP answers: a success, one resend after a timeout, one
     * token refresh after a refusal, and a failure the client can describe once both are spent.
     */
    @Test
    public void httpAnswerIsDecidedWithOneRetryOfEachKind() {
        FlagPair fresh = new FlagPair(false, false);
        assertTrue(classify(200, fresh) instanceof SuccessOutcome);
        assertTrue(classify(504, fresh) instanceof TimeoutOutcome);
        assertTrue(classify(504, new FlagPair(true, false)) instanceof FailureOutcome);
        assertTrue(classify(401, fresh) instanceof UnauthorizedOutcome);

        FailureOutcome refusedAgain = (FailureOutcome) classify(401, new FlagPair(false, true));
        assertEquals(401, ((HttpStatusError) refusedAgain.error).status);
        assertTrue(CoreCallsKt.describeError(refusedAgain.error).contains("401"));
    }

    private static Decision classify(int code, FlagPair retries) {
        return CoreCallsKt.classifyResponse(new HttpResponse((short) code, "{}", "req-1", 12L, false), retries);
    }

    /**
     * A16: Now Playing opens the page's upsell once its counter has run long enough, and never for a
     * page whose upsell was refused or that offers none.
     */
    @Test
    public void upsellOpensOnlyOnceOfferedUnrefusedAndUpLongEnough() {
        UpsellInfo offer = new UpsellInfo();
        offer.id = "upsell-1";
        offer.title = "Try unlimited";
        offer.subtitle = offer.imageUrl = offer.deepLink = "";

        assertFalse(upsellShown(page(offer, null), null));
        assertFalse(upsellShown(page(offer, null), 100L));
        assertTrue(upsellShown(page(offer, null), 2000L));
        assertFalse(upsellShown(page(offer, UpsellFailure.BAD_TOKEN), 2000L));
        assertFalse(upsellShown(page(null, null), 2000L));
    }

    private static NpsPage page(UpsellInfo upsell, UpsellFailure refused) {
        CloudItem cloud = new CloudItem();
        cloud.id = cloud.title = cloud.subtitle = cloud.imageUrl = cloud.artistName = cloud.albumName = "a";
        cloud.providerId = cloud.contentType = cloud.sortKey = "a";
        NamedIntText genre = new NamedIntText();
        genre.text = "Jazz";
        cloud.genres = new ArrayList(Collections.singletonList(genre));
        // The page Now Playing holds is the one the core's converter lifted.
        return (NpsPage) RecordConverter2.INSTANCE.lift(RecordConverter2.INSTANCE.lower(new NpsPage(cloud, upsell, 0, refused, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), null, false, true, true, false, false, Collections.emptyList(), null)));
    }

    private static boolean upsellShown(NpsPage page, Long elapsedMs) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        byte shown = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_upsell_shown(RecordConverter2.INSTANCE.lower(page),
                OptionalTimestampConverter.INSTANCE.lower(elapsedMs == null ? null : new Timestamp(elapsedMs)), (byte) 0,
                (byte) 1, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return shown != 0;
    }
}
