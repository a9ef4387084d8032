package unnamed;

import android.view.KeyEvent;

/**
 * A key as the app's key handlers compare it: the platform key code. PREVIOUS and NEXT are the
 * left and right d-pad keys, UP the up key; a KeyId is also the element type of key sets such as
 * the keys a handler ignores.
 */
public final class KeyId {
    public static final long PREVIOUS = KeyEvent.KEYCODE_DPAD_LEFT;
    public static final long NEXT = KeyEvent.KEYCODE_DPAD_RIGHT;
    public static final long UP = KeyEvent.KEYCODE_DPAD_UP;

    public final long code;

    public KeyId(long code) {
        this.code = code;
    }

    /** The type of a key event as the key handlers read it: 2 a press, 1 a release, 0 any other action. */
    public static int eventType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    public static boolean isSame(long key, long other) {
        return key == other;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyId && ((KeyId) other).code == code;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(code);
    }
}
