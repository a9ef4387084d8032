/*
 * Holds one shared callback table for the metrics sink, wiring the free, clone and emit handlers
 * that native code invokes.
 */
package com.amazon.audiohome.core;

public abstract class MetricsSinkVTable {
    public static final UniffiVTableCallbackInterfaceMetricsSinkFfi.UniffiByValue VTABLE = new UniffiVTableCallbackInterfaceMetricsSinkFfi.UniffiByValue(uniffiCallbackInterfaceMetricsSinkFfi$uniffiFree.INSTANCE,
            uniffiCallbackInterfaceMetricsSinkFfi$uniffiClone.INSTANCE,
            uniffiCallbackInterfaceMetricsSinkFfi$emit.INSTANCE);
}
