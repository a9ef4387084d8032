/*
 * Declares an abstract FfiConverterChecked base class that adds no members of its own.
 */
package com.amazon.audiohome.core;

public abstract class AbstractConverter4 implements FfiConverterChecked {}
