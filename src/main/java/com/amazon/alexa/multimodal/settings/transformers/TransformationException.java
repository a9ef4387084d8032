package com.amazon.alexa.multimodal.settings.transformers;

/**
 * An exception that is thrown when a transformation using a {@link ValueTransformer} fails.
 */
public class TransformationException extends Exception {

}
