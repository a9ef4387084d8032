/*
 * Clone callback for metrics sinks. It returns the handle produced by the shared MetricsSinkHolder
 * map's cloneHandle, and may raise the declared NoHandleException.
 */
package com.amazon.audiohome.core;

import unnamed.MetricsSinkHolder;
import unnamed.NoHandleException;

public final class uniffiCallbackInterfaceMetricsSinkFfi$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceMetricsSinkFfi$uniffiClone INSTANCE = new uniffiCallbackInterfaceMetricsSinkFfi$uniffiClone();

    private uniffiCallbackInterfaceMetricsSinkFfi$uniffiClone() {
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceClone
    public long callback(long handle) throws NoHandleException {
        return MetricsSinkHolder.INSTANCE.handleMap.cloneHandle(handle);
    }
}
