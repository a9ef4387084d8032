package com.amazon.alexa.multimodal.settings.transformers;

/**
 * A {@link ValueTransformer} that maps keys of type {@code K} to values of type {@code V}.
 */
public class MappingTransformer<K, V> implements ValueTransformer<K, V> {

}
