package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;

/** The window-inset paddings of the compiled layouts (navigationBarsPadding). */
public abstract class Insets {
    /**
     * Pads the bottom by the part of the host view that the navigation bar covers: all of the
     * bar's inset when the host reaches the window's bottom edge, nothing when the window keeps
     * its content above the bar. The host is known once the node has been placed, so the padding
     * applies from the next layout on.
     */
    public static Modifier navigationBarsPadding(Modifier modifier) {
        View[] host = new View[1];
        return modifier.then(new OnPositionedModifier(node -> {
            host[0] = ((LayoutTreeNode) node).host;
            return Unit.INSTANCE;
        })).then((MeasureModifier) (scope, measurable, constraints) -> {
            int bottom = 0;
            WindowInsetsCompat insets = host[0] != null ? ViewCompat.getRootWindowInsets(host[0]) : null;
            if (insets != null) {
                int[] location = new int[2];
                host[0].getLocationInWindow(location);
                int barTop = host[0].getRootView().getHeight() - insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                bottom = Math.max(0, location[1] + host[0].getHeight() - barTop);
            }
            int padding = bottom;
            int maxHeight = Constraints.maxHeight(constraints);
            MeasuredPlaceable placeable = measurable.createEntry(Constraints.of(Constraints.minWidth(constraints),
                    Constraints.maxWidth(constraints), 0, maxHeight == Constraints.INFINITY ? maxHeight : Math.max(0, maxHeight - padding)));
            return scope.layout(placeable.width, placeable.height + padding, null, placement -> {
                ((PlacementScope) placement).place(placeable, 0, 0);
                return Unit.INSTANCE;
            });
        });
    }
}
