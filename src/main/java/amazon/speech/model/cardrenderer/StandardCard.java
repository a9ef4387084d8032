package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class StandardCard {

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (!(other instanceof StandardCard)) {
            return false;
        }
        StandardCard otherStandardCard = (StandardCard) other;
        if (EqualsHelper.areEqual(null, null) && EqualsHelper.areEqual(null, null)) {
            z = true;
        } else {
            z = false;
        }
        if (z && EqualsHelper.areEqual(null, null)) {
            z = true;
        } else {
            z = false;
        }
        if (z && EqualsHelper.areEqual(null, null)) {
            z = true;
        } else {
            z = false;
        }
        if (z && EqualsHelper.areEqual(null, null)) {
            z = true;
        } else {
            z = false;
        }
        if (z && EqualsHelper.areEqual(null, null)) {
            z = true;
        } else {
            z = false;
        }
        if (z && EqualsHelper.areEqual(null, null)) {
            z = true;
        } else {
            z = false;
        }
        if (z && EqualsHelper.areEqual(null, null)) {
            z = true;
        } else {
            z = false;
        }
        if (z && EqualsHelper.areEqual(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.FALSE.hashCode() + 0;
    }
}
