package com.facebook.common.internal;

/**
 * Stand-in for Fresco's Supplier: gives a value when asked.
 */
public interface Supplier<T> {
    T get();
}
