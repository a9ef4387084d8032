/*
 * Empty abstract base that adds nothing beyond FfiConverterChecked's default methods.
 */
package com.amazon.audiohome.core;

public abstract class FfiConverterBase3 implements FfiConverterChecked {}
