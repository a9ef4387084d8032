package unnamed;

import android.graphics.Rect;

import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.collection.MutableVector;

import java.util.ArrayList;
import java.util.List;

/**
 * The window insets a host view was given, as its rulers block reads them: the InsetEntry of each
 * type of InsetsDrawer.TYPES (insetsState, empty until the first insets come), and the display
 * cutout rects (states holding a platform Rect) with the key of each cutout's sides at the same
 * index (sizes). From API 30 the host hands it the insets it is given and follows the platform's
 * insets animations of those types through animationCallback().
 */
public final class InsetsListener {
    public final MutableScatterMap insetsState = new MutableScatterMap();
    public final MutableVector rects = new MutableVector(new Object[4], 0);
    public final List<NamedKey> sizes = new ArrayList<>();

    private InsetEntry entry(int index) {
        Labeled type = InsetsDrawer.TYPES.get(index);
        InsetEntry entry = (InsetEntry) insetsState.get(type);
        if (entry == null) {
            entry = new InsetEntry(type.toString());
            insetsState.set(type, entry);
        }
        return entry;
    }

    /** Takes the insets the view was given: each type's current and maximum insets, and the cutouts. */
    public final void apply(WindowInsets insets) {
        for (int i = 0; i < InsetsDrawer.MASKS.length; i++) {
            InsetEntry entry = entry(i);
            int mask = InsetsDrawer.MASKS[i];
            entry.currentInsets = insets.getInsets(mask);
            // The ime has no insets that ignore visibility.
            entry.maximumInsets = mask == WindowInsets.Type.ime() ? entry.currentInsets : insets.getInsetsIgnoringVisibility(mask);
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        List<Rect> bounds = cutout != null ? cutout.getBoundingRects() : new ArrayList<>();
        for (int i = 0; i < bounds.size(); i++) {
            if (i < rects.getSize()) {
                ((MutableValue) rects.get(i)).setValue(bounds.get(i));
            } else {
                rects.add(new MutableValue(bounds.get(i)));
                sizes.add(new NamedKey("DisplayCutout " + i));
            }
        }
        while (rects.getSize() > bounds.size()) {
            rects.removeAt(rects.getSize() - 1);
            sizes.remove(sizes.size() - 1);
        }
    }

    /** The callback that follows the insets animations of the host it is set on (API 30). */
    public final WindowInsetsAnimation.Callback animationCallback() {
        return new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
            @Override
            public void onPrepare(WindowInsetsAnimation animation) {
                for (int i = 0; i < InsetsDrawer.MASKS.length; i++) {
                    if ((animation.getTypeMask() & InsetsDrawer.MASKS[i]) != 0) {
                        entry(i).sourceInsets = entry(i).currentInsets;
                    }
                }
            }

            @Override
            public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation,
                    WindowInsetsAnimation.Bounds bounds) {
                // By now the view was given the insets the animation ends at.
                for (int i = 0; i < InsetsDrawer.MASKS.length; i++) {
                    if ((animation.getTypeMask() & InsetsDrawer.MASKS[i]) != 0) {
                        InsetEntry entry = entry(i);
                        entry.targetInsets = entry.currentInsets;
                        entry.currentInsets = entry.sourceInsets;
                        entry.animating.setValue(Boolean.TRUE);
                    }
                }
                return bounds;
            }

            @Override
            public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
                for (WindowInsetsAnimation animation : running) {
                    for (int i = 0; i < InsetsDrawer.MASKS.length; i++) {
                        if ((animation.getTypeMask() & InsetsDrawer.MASKS[i]) != 0) {
                            entry(i).currentInsets = insets.getInsets(InsetsDrawer.MASKS[i]);
                        }
                    }
                }
                return insets;
            }

            @Override
            public void onEnd(WindowInsetsAnimation animation) {
                for (int i = 0; i < InsetsDrawer.MASKS.length; i++) {
                    if ((animation.getTypeMask() & InsetsDrawer.MASKS[i]) != 0) {
                        InsetEntry entry = entry(i);
                        entry.currentInsets = entry.targetInsets;
                        entry.animating.setValue(Boolean.FALSE);
                    }
                }
            }
        };
    }
}
