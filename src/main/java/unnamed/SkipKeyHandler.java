package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What a next/previous key does: onPress runs when the key goes down, onRelease when it comes up.
 * Both get true for next and false for previous.
 */
public final class SkipKeyHandler {
    public final Function1 onPress;
    public final Function1 onRelease;

    public SkipKeyHandler(Function1 onPress, Function1 onRelease) {
        this.onPress = onPress;
        this.onRelease = onRelease;
    }
}
