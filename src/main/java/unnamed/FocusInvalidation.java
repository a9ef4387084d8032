package unnamed;

import androidx.collection.MutableScatterSet;

/**
 * The focus event nodes whose focus may have changed since the last pass: those in oldSet had
 * their target reset, those in newSet get an event. dirty stays set until a pass has run.
 */
public final class FocusInvalidation {
    public final FocusOwner owner;
    public final MutableScatterSet oldSet = new MutableScatterSet();
    public final MutableScatterSet newSet = new MutableScatterSet();
    public boolean dirty;

    public FocusInvalidation(FocusOwner owner) {
        this.owner = owner;
    }
}
