package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that transforms a {@link Boolean} to an {@link Integer}
 */
public final class BooleanToIntegerTransformer implements ValueTransformer<Boolean, Integer> {
    /**
     * A {@link Builder} for {@link BooleanToIntegerTransformer}
     */
    public static final class Builder {
        /**
         * Private, so this Builder cannot be created from outside the class.
         */
        private Builder() {
        }
    }
}
