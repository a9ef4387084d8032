package com.amazon.audiohome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.MetricEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Collections;

import org.junit.Test;

import unnamed.AuthCredentials;
import unnamed.BiEvent;
import unnamed.BiFieldsCollector;
import unnamed.BiFieldsUpdater;
import unnamed.BiSession;
import unnamed.CloudItem;
import unnamed.Decision;
import unnamed.DisplayTarget;
import unnamed.EntitlementLookup;
import unnamed.EntitlementsLoader;
import unnamed.FailureOutcome;
import unnamed.FeatureGates;
import unnamed.FlagPair;
import unnamed.HttpResponse;
import unnamed.HttpStatusError;
import unnamed.InteractionType;
import unnamed.Item;
import unnamed.Loaded;
import unnamed.MinervaSchemas;
import unnamed.Pending;
import unnamed.PlaybackRequestBodyGenerator;
import unnamed.NamedIntText;
import unnamed.NpsPage;
import unnamed.ServerFailure;
import unnamed.SuccessOutcome;
import unnamed.TaggedRecord;
import unnamed.TileItem;
import unnamed.TimeoutOutcome;
import unnamed.Timestamp;
import unnamed.UnauthorizedOutcome;
import unnamed.Weblab;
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

    /**
     * A14: a BI event is filed as one metric event under the session, with the app's version, the
     * telemetry instance id, the entitlement and the event's own fields.
     */
    @Test
    public void biEventIsFiledWithTheAppTheSessionAndItsFields() {
        List<MetricEvent> filed = new ArrayList<>();
        AmazonMinerva client = new AmazonMinerva() {
            @Override
            public boolean record(MetricEvent event) {
                return filed.add(event);
            }

            @Override
            public void shutdown() {
            }
        };
        EntitlementsLoader entitlements = new EntitlementsLoader(null);
        entitlements.loaded = true;
        BiSession session = new BiSession();
        new BiFieldsUpdater(new BiFieldsCollector(client, new MinervaSchemas("group", "schema")), session,
                new TaggedRecord("2.1", "prod", false),
                new EntitlementLookup(0, entitlements, EntitlementsLoader.class, "status", "status()Ljava/lang/String;", 0, 4))
                .sendBiFields(CoreBindingsKt.biNavBarItem(InteractionType.CLICK, "Music", 2), "instance-1");

        Map<String, Object> values = filed.get(0).getValues();
        assertEquals(session.sessionId, values.get("sessionId"));
        assertEquals("NavBarItem", values.get("eventName"));
        assertEquals("CLICK", values.get("type"));
        assertEquals("2.1", values.get("appVersion"));
        assertEquals("instance-1", values.get("instanceId"));
        assertEquals("NOT_ENTITLED", values.get("banyan"));
        assertEquals("Music", values.get("detail"));
        assertEquals(2L, values.get("count"));
    }

    /**
     * A2: a tile's playback goes to the voice service as a skill connection whose DCP form carries,
     * like its payload, the request id the launch hands back; a feature gate sends the DCP request alone.
     */
    @Test
    public void tilePlaybackCarriesItsRequestIdInBothForms() {
        Item item = new TileItem("t1", "Jazz Mix", "PLAYLIST", "PLAYLIST", false, false).toItem();
        AuthCredentials signedIn = new AuthCredentials("token", "dsn", "type");
        FeatureGates gates = new FeatureGates();
        gates.weblabs = new ArrayList<>();

        Loaded loaded = (Loaded) PlaybackRequestBodyGenerator.INSTANCE.build(item, "", "r-1", gates, signedIn, "en-US");
        assertTrue(loaded.details.source.contains("\"requestId\":\"r-1\""));
        assertEquals("/v1/playback/play", loaded.loadedRequest.path);
        assertTrue(loaded.loadedRequest.body.contains("\"requestId\":\"r-1\""));

        Weblab viaDcp = new Weblab();
        viaDcp.name = "PLAY_VIA_DCP";
        viaDcp.enabled = true;
        gates.weblabs.add(viaDcp);
        Pending pending = (Pending) PlaybackRequestBodyGenerator.INSTANCE.build(item, "", "r-1", gates, signedIn, "en-US");
        assertEquals(loaded.loadedRequest.body, pending.request.body);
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
