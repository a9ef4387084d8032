/*
 * Empty abstract base that carries only the FfiConverterChecked contract.
 */
package com.amazon.audiohome.core;

public abstract class FfiConverterBase2 implements FfiConverterChecked {
}
