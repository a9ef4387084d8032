/*
 * Abstract base for metrics helpers. It nests a metadata holder whose equality and hash follow its
 * map contents. When the class loads, it constructs either TestMetricsUtil or MetricsUtilImpl,
 * depending on a persisted boolean system property.
 */
package com.amazon.metrics;

import amazon.speech.util.SystemPropertiesHelper;

import java.util.concurrent.ConcurrentHashMap;

public abstract class MetricsUtil {

    public static class MetadataHelper {
        /**
         * ConcurrentHashMap allows concurrent updates. The map is public and mutable, so hashCode
         * changes whenever entries change; a helper used as a HashMap key must not be modified
         * afterward.
         */
        public final ConcurrentHashMap metadata = new ConcurrentHashMap();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            // instanceof also accepts subclasses of MetadataHelper, which then compare by map
            // contents alone.
            if (!(obj instanceof MetadataHelper)) {
                return false;
            }
            return this.metadata.equals(((MetadataHelper) obj).metadata);
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return this.metadata.hashCode();
        }
    }

    // Picks the test implementation when the system property is set.
    static {
        new SystemPropertiesHelper();
        if (SystemPropertiesHelper.getBoolean("persist.knight.metrics.test")) {
            new TestMetricsUtil();
        } else {
            // This branch starts MetricsUtilImpl's background HandlerThread as part of loading
            // this class.
            new MetricsUtilImpl();
        }
    }
}
