package unnamed;

import android.view.autofill.AutofillValue;

import java.util.Objects;

/**
 * A node's autofill content value (SemanticsProperties.contentValue); two holders are equal when
 * their values are.
 */
public final class AutofillValueHolder {
    public final AutofillValue value;

    public AutofillValueHolder(AutofillValue value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AutofillValueHolder && Objects.equals(((AutofillValueHolder) other).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
