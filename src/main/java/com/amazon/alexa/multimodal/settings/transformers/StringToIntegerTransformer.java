package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that transform a {@link String} to a {@link Integer} value
 */
public class StringToIntegerTransformer implements ValueTransformer<String, Integer> {

}
