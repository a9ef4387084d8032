package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The upsell on Now Playing (A16): its appear event goes out on the first show for an item only,
 * and again once another item shows the upsell.
 */
public class UpsellActionTest {

    @Test
    public void upsellAppearIsReportedOncePerItem() throws ReflectiveOperationException {
        RecordingScope telemetry = new RecordingScope();
        List<BiEvent> events = telemetry.biEvents;
        EffectRunner effects = new EffectRunner(telemetry, true);
        UpsellInfo upsell = new UpsellInfo();
        upsell.id = "upsell-1";
        upsell.title = "Try Unlimited";
        upsell.subtitle = "";
        upsell.imageUrl = "";
        upsell.deepLink = "app://upsell";

        NowPlaying first = item("track-1");
        new UpsellAction(effects, first, upsell, 1).invoke();
        new UpsellAction(effects, first, upsell, 1).invoke();
        assertEquals(1, events.size());

        new UpsellAction(effects, item("track-2"), upsell, 1).invoke();
        assertEquals(2, events.size());
    }

    static NowPlaying item(String id) throws ReflectiveOperationException {
        NowPlaying item = new NowPlaying();
        // The core reads every field of the record: empty text and lists, the first enum constants.
        for (Field field : NowPlaying.class.getFields()) {
            Class<?> type = field.getType();
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            if (type == String.class) {
                field.set(item, "");
            } else if (type == ArrayList.class) {
                field.set(item, new ArrayList<>());
            } else if (type.isEnum()) {
                field.set(item, type.getEnumConstants()[0]);
            }
        }
        item.packageName = "com.example.player";
        item.audioItemId = id;
        item.playbackSourceId = "source";
        item.playbackSessionId = "session";
        item.provider = "provider";
        item.mediaCategory = "MUSIC";
        return item;
    }
}
