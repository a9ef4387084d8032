package unnamed;

import android.graphics.Insets;

/**
 * One window insets type as a host last got it: its current and maximum insets, and while an
 * insets animation of the type runs (animating), the insets it runs from (source) and to (target),
 * each under its own key.
 */
public final class InsetEntry {
    public Insets currentInsets = Insets.NONE;
    public Insets maximumInsets = Insets.NONE;
    public Insets sourceInsets = Insets.NONE;
    public Insets targetInsets = Insets.NONE;
    public final NamedKey sourceKey;
    public final NamedKey targetKey;
    public final MutableValue animating = new MutableValue(Boolean.FALSE);

    public InsetEntry(String name) {
        this.sourceKey = new NamedKey(name + " source");
        this.targetKey = new NamedKey(name + " target");
    }
}
