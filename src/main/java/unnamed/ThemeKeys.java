package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** The theme keys the activity's window step reads; it sets only the background, so none. */
public final class ThemeKeys {
    public static final Set keys = SetsKt.emptySet();

    private ThemeKeys() {
    }
}
