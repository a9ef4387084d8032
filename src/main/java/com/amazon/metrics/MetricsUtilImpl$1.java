/*
 * Runnable whose run method does nothing.
 */
package com.amazon.metrics;

class MetricsUtilImpl$1 implements Runnable {

    @Override // java.lang.Runnable
    public final void run() {
    }
}
