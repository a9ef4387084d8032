/*
 * Declares no members; subclasses get only what FfiConverterChecked provides.
 */
package com.amazon.audiohome.core;

public abstract class FfiConverterBase4 implements FfiConverterChecked {
}
