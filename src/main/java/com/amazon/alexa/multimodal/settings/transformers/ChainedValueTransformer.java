package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that performs an in-order chain of transformations for a value.
 */
public class ChainedValueTransformer<I, O> implements ValueTransformer<I, O> {

}
