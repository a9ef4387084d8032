/*
 * Base for parcelable payloads that carry a label: toString returns that label and
 * describeContents returns 0.
 */
package unnamed;

public abstract class LabelItem implements ParcelablePayload {
    public final String label;

    public LabelItem(String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
