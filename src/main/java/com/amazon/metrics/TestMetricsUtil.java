/*
 * MetricsUtil subclass chosen when the test system property is true. Its constructor only
 * allocates a hash map and a concurrent map.
 */
package com.amazon.metrics;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class TestMetricsUtil extends MetricsUtil {

    final class SimpleMetricsTimer {
        SimpleMetricsTimer() {
            throw null;
        }
    }

    public TestMetricsUtil() {
        new HashMap();
        new ConcurrentHashMap();
    }
}
