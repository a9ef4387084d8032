package com.amazon.audiohome.metrics

/**
 * Callers get an event from newEvent, fill it with put, then pass it to recordEvent.
 */
interface MetricEmitter {
    /**
     * Records the described event
     *
     * @param metricEvent
     */
    fun recordEvent(metricEvent: MetricEvent)

    /**
     * Creates a new event, ready to record metric changes to
     *
     * @param name data name
     * @param type data type
     * @return new metric event
     */
    fun newEvent(name: String, type: MetricType): MetricEvent

    /**
     * Release resources maintained by this Service.
     */
    fun shutdown()
}
