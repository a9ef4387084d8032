/*
 * Abstract base for converters; it adds no members to FfiConverterChecked.
 */
package com.amazon.audiohome.core;

public abstract class AbstractConverter3 implements FfiConverterChecked {
}
