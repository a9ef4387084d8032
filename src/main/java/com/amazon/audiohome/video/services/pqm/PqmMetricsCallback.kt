package com.amazon.audiohome.video.services.pqm

/**
 * Callback interface for reporting PQM metrics.
 */
interface PqmMetricsCallback {

    /**
     * Called when PQM makes a DCP call.
     *
     * @param operation Name of the operation
     * @param latencyMs Latency in milliseconds
     * @param success Whether the call was successful
     * @param errorMessage Error message if call failed (null on success)
     */
    fun onDcpCall(
        operation: String,
        latencyMs: Long,
        success: Boolean,
        errorMessage: String? = null
    )
}
