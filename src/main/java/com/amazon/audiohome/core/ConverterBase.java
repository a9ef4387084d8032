/*
 * Empty abstract base, so subclasses get only the FfiConverterChecked contract.
 */
package com.amazon.audiohome.core;

public abstract class ConverterBase implements FfiConverterChecked {
}
