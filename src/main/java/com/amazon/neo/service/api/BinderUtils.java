/*
 * Pairs BinderUtils with a nested Builder; each of their constructors creates a BinderInternal,
 * and the Builder exposes setBinderInternal taking one.
 */
package com.amazon.neo.service.api;

import com.amazon.fireos.sdk.annotations.FireOsSdk;

public class BinderUtils {
    @FireOsSdk
    public BinderUtils() {
        new BinderInternal();
    }

    public static class Builder {

        public Builder () {
            new BinderInternal();
        }

        public final void setBinderInternal(BinderInternal binderInternal) {
        }
    }
}
