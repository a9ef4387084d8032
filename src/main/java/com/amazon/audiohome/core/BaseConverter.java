/*
 * Abstract base type for converters that adds nothing beyond the checked converter contract it
 * implements.
 */
package com.amazon.audiohome.core;

public abstract class BaseConverter implements FfiConverterChecked {}
