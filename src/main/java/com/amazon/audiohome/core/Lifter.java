/*
 * Declares one operation that turns a by-value native buffer into a Java object.
 */
package com.amazon.audiohome.core;

public interface Lifter {
    Object lift(RustBuffer.ByValue value);
}
