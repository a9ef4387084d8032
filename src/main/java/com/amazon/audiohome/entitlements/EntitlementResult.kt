package com.amazon.audiohome.entitlements

import amazon.speech.simclient.endpointstate.StateResult

/**
 * Maps the payload string returned by the Remarkable entitlements endpoint state
 *
 * Payload: {"benefits": [{"benefitId": <id>, "entitlementStatus": <status> ...}, ...]}
 *
 * @param payload [String] raw payload emitted by the entitlements endpoint
 * @param result [StateResult] of retrieving the payload
 * @param latency [Number] time taken to complete the entitlements request
 * @param timeout [Boolean] if the latency is due to a timeout
 */
data class EntitlementResult(val payload: String?, val result: StateResult?, val latency: Number?, val timeout: Boolean?)
