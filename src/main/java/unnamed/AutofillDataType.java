package unnamed;

/**
 * The kind of data a node's content holds for autofill (SemanticsProperties.contentDataType), one
 * of the platform's View.AUTOFILL_TYPE_* values; LayoutNodeProps holds the ones the code compares.
 */
public final class AutofillDataType {
    public final int type;

    public AutofillDataType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AutofillDataType && ((AutofillDataType) other).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
