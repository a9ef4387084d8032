package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that transform a {@link String} to a {@link Float} value.
 */
public class StringToFloatTransformer implements ValueTransformer<String, Float> {

}
