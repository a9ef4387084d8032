package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that transforms a {@link String} to a {@code String}-array.
 */
public final class StringToArrayTransformer implements ValueTransformer<String, String[]> {
    /**
     * A {@link Builder} for {@link StringToArrayTransformer}.
     */
    public static final class Builder {
        /**
         * Private, so this Builder cannot be created from outside the class.
         */
        private Builder() {
        }
    }
}
