/*
 * Progress equality rejects any object that is not a Progress. hashCode combines only constants,
 * so every instance gets the same value: 33 * 1237 = 40821, then 1347093, then 44454069, then 33 *
 * (44454069 + 1237) = 1467025098, and finally 1467025098 + 1237 = 1467026335.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class Progress {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Progress)) {
            return false;
        }
        Progress otherProgress = (Progress) other;
        return EqualsHelper.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        int result = 33 * Boolean.FALSE.hashCode();
        int hashCode = 33 * (result + Long.valueOf(0L).hashCode());
        int hashCode2 = 33 * (hashCode + Long.valueOf(0L).hashCode());
        int hashCode3 = 33 * (hashCode2 + Boolean.FALSE.hashCode());
        return hashCode3 + Boolean.FALSE.hashCode();
    }
}
