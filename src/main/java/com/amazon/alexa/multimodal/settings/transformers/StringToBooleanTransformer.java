package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that transform a {@link String} to a {@link Boolean} value.
 */
public final class StringToBooleanTransformer implements ValueTransformer<String, Boolean> {
    /**
     * A {@link Builder} for {@link StringToBooleanTransformer} which builds a
     * {@link StringToBooleanTransformer}
     */
    public static final class Builder {
        /**
         * Private constructor, so this Builder cannot be created from outside the enclosing class.
         */
        private Builder() {
        }
    }
}
