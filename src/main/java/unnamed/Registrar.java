package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Something that focus events can be listened to on: each added listener gets every later event.
 */
public interface Registrar {
    void addListener(Function1 listener);
}
