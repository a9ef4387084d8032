package com.amazon.audiohome.core;

/**
 * Empty base for converter implementations.
 */
public abstract class FfiConverterBase implements FfiConverterChecked {
}
