package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that converts an {@code Object} to a {@code String}.
 */
public class ToStringTransformer<I> implements ValueTransformer<I, String> {

}
