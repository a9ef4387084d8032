/*
 * Null check that reports a null argument through Assert.fail, naming the parameter.
 */
package amazon.speech.simclient.metrics.util;

import unnamed.Assert;

public final class Preconditions {

    public static void checkNotNull(Object o, String paramName) {
        if (o != null) {
            return;
        }
        Assert.fail(paramName, " cannot be null");
    }
}
