package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The lyrics panel's idle callback, remembered once; the panel's tracker calls it and it has nothing to do. */
public final class LyricsIdle implements Function0 {
    public static final LyricsIdle instance = new LyricsIdle();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
