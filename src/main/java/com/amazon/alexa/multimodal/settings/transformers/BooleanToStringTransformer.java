package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that transforms a {@link Boolean} to a {@link String}.
 */
public final class BooleanToStringTransformer implements ValueTransformer<Boolean, String> {
    /**
     * A {@link Builder} for {@link BooleanToStringTransformer}
     */
    public static final class Builder {
        /**
         * Private, so this Builder cannot be created from outside the class.
         */
        private Builder() {
        }
    }
}
