package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The creation extras of the activity that owns a retained component. They can be set only when
 * the holder was made with the extras of a ComponentActivity (extrasSettable); MainActivity sets
 * them again after a recreation and clears them when it is destroyed.
 */
public final class ExtrasHolder {
    public CreationExtras extras;
    public final boolean extrasSettable;

    public ExtrasHolder(CreationExtras extras) {
        this.extrasSettable = extras != null;
        this.extras = extras;
    }
}
