/*
 * Argument checks that return early when the value is acceptable, so Assert.fail runs only on bad
 * input.
 */
package amazon.speech.simclient.metrics.upl.client.utils;

import unnamed.Assert;
import android.text.TextUtils;

import unnamed.Assert;

/**
 * Argument checks; failures are reported through {@link unnamed.Assert}.
 */
public final class Preconditions {
    private Preconditions() { }

    /**
     * If Assert.fail returns for a null string, TextUtils.isEmpty also treats null as empty, so a
     * second failure is reported.
     */
    public static void checkNotEmpty(String s, String paramName) {
        checkNotNull(s, paramName);
        if (!TextUtils.isEmpty(s)) {
            return;
        }
        Assert.fail(paramName, " has to be non-empty");
    }

    public static void checkNotNull(Object o, String paramName) {
        if (o != null) {
            return;
        }
        Assert.fail(paramName, " cannot be null");
    }

    /**
     * Zero fails as well: 0 or -5 fails, 1 passes.
     */
    public static void checkPositiveNumber(long val, String paramName) {
        if (val > 0) {
            return;
        }
        Assert.fail(paramName, " has to be greater than zero");
    }
}
