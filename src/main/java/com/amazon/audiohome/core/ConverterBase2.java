/*
 * An empty abstract base that implements FfiConverter and declares no members of its own.
 */
package com.amazon.audiohome.core;

public abstract class ConverterBase2 implements FfiConverter {
}
