/*
 * Empty abstract base class that only declares that its subclasses implement FfiConverterChecked.
 */
package com.amazon.audiohome.core;

public abstract class FfiConverterBase5 implements FfiConverterChecked {
}
