/*
 * Wraps an Android LocaleList so that equality, hashing and text all delegate to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Null and any object that is not a wrapper compare unequal.
        if (!(obj instanceof LocaleListWrapper)) {
            return false;
        }
        LocaleList other = ((LocaleListWrapper) obj).localeList;
        return this.localeList.equals(other);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.localeList.toString();
    }
}
