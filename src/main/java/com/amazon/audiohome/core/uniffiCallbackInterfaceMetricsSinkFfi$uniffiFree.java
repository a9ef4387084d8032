/*
 * Free callback for metrics sinks. It removes the handle from the shared MetricsSinkHolder map
 * that the emit and clone callbacks also consult.
 */
package com.amazon.audiohome.core;

import unnamed.MetricsSinkHolder;
import unnamed.NoHandleException;

public final class uniffiCallbackInterfaceMetricsSinkFfi$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceMetricsSinkFfi$uniffiFree INSTANCE = new uniffiCallbackInterfaceMetricsSinkFfi$uniffiFree();

    private uniffiCallbackInterfaceMetricsSinkFfi$uniffiFree() {
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceFree
    public void callback(long handle) throws NoHandleException {
        MetricsSinkHolder.INSTANCE.handleMap.remove(handle);
    }
}
