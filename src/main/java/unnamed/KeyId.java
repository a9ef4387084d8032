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
