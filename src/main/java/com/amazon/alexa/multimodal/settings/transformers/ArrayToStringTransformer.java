package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that converts a {@code String}-array to a {@code String}.
 */
public final class ArrayToStringTransformer implements ValueTransformer<String[], String> {
    /**
     * A {@link Builder} for {@link ArrayToStringTransformer}
     */
    public static final class Builder {
        /**
         * Private, so this Builder cannot be created from outside the class.
         */
        private Builder() {
        }
    }
}
