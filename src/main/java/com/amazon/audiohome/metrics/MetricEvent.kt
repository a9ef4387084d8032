package com.amazon.audiohome.metrics

/**
 * Type defaults to COUNT. One put overload exists per value type MetricsService forwards.
 */
abstract class MetricEvent(
    /**
     * @return the name of the metric
     */
    val name: String,
    /**
     * @return the type of the metric
     */
    val type: MetricType = MetricType.COUNT
) {

    /**
     * Store the key value pair in for the metric
     *
     * @param key metric key
     * @param value value to store
     */
    abstract fun put(key: String, value: Double)

    /**
     * Store the key value pair for the metric
     *
     * @param key metric key
     * @param value value to store
     */
    abstract fun put(key: String, value: Int)

    /**
     * Store the key value pair for the metric
     *
     * @param key metric key
     * @param value value to store
     */
    abstract fun put(key: String, value: Long)

    /**
     * Store the key value pair for the metric
     *
     * @param key metric key
     * @param value value to store
     */
    abstract fun put(key: String, value: String)

    /**
     * Store the key value pair for the metric
     *
     * @param key metric key
     * @param value value to store
     */
    abstract fun put(key: String, value: Boolean)

}
