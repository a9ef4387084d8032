/*
 * Abstract base type for converters that adds nothing to FfiConverterChecked.
 */
package com.amazon.audiohome.core;

public abstract class BaseConverter2 implements FfiConverterChecked {}
