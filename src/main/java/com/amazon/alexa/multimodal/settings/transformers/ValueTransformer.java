package com.amazon.alexa.multimodal.settings.transformers;

/**
 * {@link ValueTransformer} provides an interface for converting between
 * any two object types.
 */
public interface ValueTransformer<I, O> {

}
