package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that transforms an {@link Integer} to a {@link Boolean}.
 */
public final class IntegerToBooleanTransformer implements ValueTransformer<Integer, Boolean> {
    /**
     * A {@link Builder} for {@link IntegerToBooleanTransformer}
     */
    public static final class Builder {
        /**
         * Private, so this Builder cannot be created from outside the class.
         */
        private Builder() {
        }
    }
}
