/*
 * Empty abstract class that implements FfiConverterChecked and adds no members.
 */
package com.amazon.audiohome.core;

public abstract class AbstractObjectConverter implements FfiConverterChecked {
}
