/*
 * Empty abstract base that implements FfiConverterChecked and adds no members of its own.
 */
package com.amazon.audiohome.core;

public abstract class AbstractConverter2 implements FfiConverterChecked {
}
