package unnamed;

import android.view.KeyEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Keys Now Playing's key handler (MultiCaseCallback 9) doesn't take as a press of its own: back and
 * the volume and media keys, which the system and the player handle.
 */
public final class KeyFilters {
    public static final Set<KeyId> ignoredKeys = new HashSet<>(Arrays.asList(
            new KeyId(KeyEvent.KEYCODE_BACK), new KeyId(KeyEvent.KEYCODE_VOLUME_UP),
            new KeyId(KeyEvent.KEYCODE_VOLUME_DOWN), new KeyId(KeyEvent.KEYCODE_VOLUME_MUTE),
            new KeyId(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE), new KeyId(KeyEvent.KEYCODE_MEDIA_PLAY),
            new KeyId(KeyEvent.KEYCODE_MEDIA_PAUSE), new KeyId(KeyEvent.KEYCODE_MEDIA_NEXT),
            new KeyId(KeyEvent.KEYCODE_MEDIA_PREVIOUS)));

    private KeyFilters() {
    }
}
