/*
 * Entry point for a metrics sink's emit callback. It resolves the handle in the shared
 * MetricsSinkHolder map and then throws. emitToSink lifts the batch buffer with
 * FfiConverterNamedRecordList's checked lift before calling emit on a MetricsSink, so a batch that
 * fails to lift never reaches the sink.
 */
package com.amazon.audiohome.core;

import kotlin.Unit;
import com.sun.jna.Pointer;

import unnamed.MetricsSink;
import unnamed.MetricsSinkHolder;

public final class uniffiCallbackInterfaceMetricsSinkFfi$emit implements UniffiCallbackInterfaceMetricsSinkFfiMethod0 {
    public static final uniffiCallbackInterfaceMetricsSinkFfi$emit INSTANCE = new uniffiCallbackInterfaceMetricsSinkFfi$emit();

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    private uniffiCallbackInterfaceMetricsSinkFfi$emit() {
    }

    private static final Unit emitToSink(MetricsSink metricsSink, RustBuffer.ByValue byValue) {
        FfiConverterNamedRecordList.INSTANCE.liftChecked(byValue);
        metricsSink.emit();
        return Unit.INSTANCE;
    }

    private static final Unit discardUnit(Unit unit) {
        return Unit.INSTANCE;
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceMetricsSinkFfiMethod0
    public void callback(long uniffiHandle, RustBuffer.ByValue batch, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
        MetricsSinkHolder.INSTANCE.handleMap.get(uniffiHandle);
        // Resolving the handle succeeds, but dispatch always fails with a cast error.
        throw new ClassCastException();
    }
}
