package com.amazon.audiohome.metrics.ceviche

import com.amazon.audiohome.metrics.InstanceIdManager
import com.amazon.audiohome.metrics.MetricEmitter
import com.amazon.audiohome.metrics.MetricEvent
import com.amazon.audiohome.metrics.MetricType
import com.amazon.ceviche.Ceviche
import java.util.Objects

/**
 * Implementation of [MetricEmitter] which emits metrics to the Ceviche metric service.
 * @param ceviche Ceviche object used for tracking.
 * @param instanceIdManager [InstanceIdManager] supplying the unique ID attached to each event.
 * Should be shared between all emitters which are used to emit for the same "session".
 * @param eventPropsFactory [EventPropsFactory] to use to create [EventProps] objects. If omitted,
 * will default to an instance of the base class.
 */
class CevicheMetricEmitter(
    private val ceviche: Ceviche,
    private val instanceIdManager: InstanceIdManager,
    private val eventPropsFactory: EventPropsFactory = EventPropsFactory(),
) : MetricEmitter {
    companion object {
        private const val TAG = "CevicheMetricEmitter"
    }

    /**
     * Each event is stamped with the current instance ID and gets a fresh EventProps from the
     * factory, so events never share props.
     */
    override fun newEvent(name: String, type: MetricType): MetricEvent =
        CevicheMetricEvent(name, type, instanceIdManager.instanceId, eventPropsFactory.create())

    override fun recordEvent(metricEvent: MetricEvent) {
        // Only CevicheMetricEvent carries the EventProps that Ceviche tracks. Any other
        // MetricEvent is rejected with IllegalArgumentException.
        if (metricEvent !is CevicheMetricEvent) {
            throw IllegalArgumentException("CevicheMetricEmitter cannot record non-Ceviche events")
        }
        Objects.toString(metricEvent.type)
        // The four listed types go to their dedicated Ceviche calls, which are passed only the
        // props. Every other type uses the generic track call, the only place the event name is
        // passed.
        when (metricEvent.type) {
            MetricType.APPEAR -> ceviche.trackAppear(metricEvent.eventProps)

            MetricType.DISAPPEAR -> ceviche.trackDisappear(metricEvent.eventProps)

            MetricType.FOCUS -> ceviche.trackFocus(metricEvent.eventProps)

            MetricType.CLICK -> ceviche.trackClick(metricEvent.eventProps)

            else -> ceviche.track(metricEvent.name, metricEvent.eventProps)
        }
    }

    override fun shutdown() {
    }
}
