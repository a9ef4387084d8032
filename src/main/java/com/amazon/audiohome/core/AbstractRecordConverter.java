/*
 * An empty abstract base that implements FfiConverterChecked and declares no members of its own.
 */
package com.amazon.audiohome.core;

public abstract class AbstractRecordConverter implements FfiConverterChecked {
}
