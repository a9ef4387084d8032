package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.Arrays;
import java.util.List;

/**
 * The window insets types a host's rulers block provides (FocusKeyHandler's block, SwitchAdapter
 * 5), each with the platform WindowInsets type mask at the same index, and how one set of insets
 * becomes the values of a key's side rulers in a node of the given size.
 */
public final class InsetsDrawer {
    public static final List<Labeled> TYPES = Arrays.asList(
            new LabeledTitle("StatusBars"), new LabeledTitle("NavigationBars"), new LabeledTitle("CaptionBar"),
            new LabeledTitle("Ime"), new LabeledTitle("SystemGestures"), new LabeledTitle("MandatorySystemGestures"),
            new LabeledTitle("TappableElement"), new LabeledTitle("DisplayCutout"));
    public static final int[] MASKS = {
            WindowInsets.Type.statusBars(), WindowInsets.Type.navigationBars(),
            WindowInsets.Type.captionBar(), WindowInsets.Type.ime(),
            WindowInsets.Type.systemGestures(), WindowInsets.Type.mandatorySystemGestures(),
            WindowInsets.Type.tappableElement(), WindowInsets.Type.displayCutout()};

    private InsetsDrawer() {
    }

    /**
     * Provides key's sides for insets in a node of width w and height h: left and top at the inset
     * widths, right and bottom that far in from the far edges.
     */
    public static void drawInset(CloneScope scope, NamedKey key, Insets insets, int w, int h) {
        scope.set(key.left(), insets.left);
        scope.set(key.top(), insets.top);
        scope.set(key.right(), w - insets.right);
        scope.set(key.bottom(), h - insets.bottom);
    }
}
