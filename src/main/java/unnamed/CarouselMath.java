package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.collection.MutableVector;

import kotlin.Pair;

import java.util.Map;

/**
 * The theme scope the screens compose with (LocalThemeHolder.configurationLocal).
 */
public abstract class CarouselMath {

    /**
     * The scope of a context: the default theme of ThemeConfig's registry (DARK when none is
     * marked), sized for the context's device class, display density and font scale, with the
     * app's typefaces.
     */
    public static final TextStyleFactory createScope(Context context) {
        Theme theme = ThemeConfig.DARK;
        for (Map.Entry<String, Pair<Theme, Boolean>> entry : ThemeConfig.REGISTRY.entrySet()) {
            if (entry.getValue().getSecond()) {
                theme = entry.getValue().getFirst();
                break;
            }
        }
        Resources resources = context.getResources();
        return new TextStyleFactory(theme, UiUtils.getDeviceClass(context), resources.getDisplayMetrics().density,
                resources.getConfiguration().fontScale, false, resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels,
                style -> UiResources.loadTypeface(context, (TextStyle) style), false, resources.getDisplayMetrics().heightPixels);
    }

    /** Takes the last node off a node walk's stack: null when there is no stack or it is empty. */
    public static final LayoutNode popNode(MutableVector stack) {
        if (stack == null || stack.getSize() == 0) {
            return null;
        }
        return (LayoutNode) stack.removeAt(stack.getSize() - 1);
    }

    /** The coordinates of an attached node; fails for a node that has none yet. */
    public static final Codec requireCoordinates(LayoutNode node) {
        Codec codec = node.codec;
        if (codec == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return codec;
    }
}
