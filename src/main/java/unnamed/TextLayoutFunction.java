/*
 * A two-argument function that captures the arguments for Items.render and forwards them when it
 * is called with a composer and an integer. The integer is unboxed and ignored. The flags passed
 * on are changedFlags with bit 1 forced on and then spread by UiUtils.spreadBits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Map;

public final class TextLayoutFunction implements Function2 {
    public final ItemValue spec;
    public final Modifier flags;
    public final LayoutOwner owner;
    public final int width;
    public final boolean enabled;
    public final int count;
    public final int compareValue;
    public final Map path;
    public final int changedFlags;

    public TextLayoutFunction(
            ItemValue spec,
            Modifier flags,
            LayoutOwner owner,
            int width,
            boolean enabled,
            int count,
            int compareValue,
            Map path,
            int changedFlags
    ) {
        this.spec = spec;
        this.flags = flags;
        this.owner = owner;
        this.width = width;
        this.enabled = enabled;
        this.count = count;
        this.compareValue = compareValue;
        this.path = path;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object other) {
        Composer composer2 = (Composer) composer;
        ((Integer) other).intValue();

        // The low bit is ORed in before spreading; for example, changedFlags 4 becomes 5, while 5
        // stays 5.
        int scheme = 1;
        Items.render(
                spec,
                flags,
                owner,
                width,
                enabled,
                count,
                compareValue,
                path,
                composer2,
                UiUtils.spreadBits(changedFlags | scheme)
        );
        // The function returns Unit because render has no result to pass back.
        return Unit.INSTANCE;
    }
}
