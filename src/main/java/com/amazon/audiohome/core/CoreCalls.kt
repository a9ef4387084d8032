package com.amazon.audiohome.core

import unnamed.Decision
import unnamed.FeatureGates
import unnamed.FlagPair
import unnamed.HttpError
import unnamed.HttpRequest
import unnamed.HttpResponse
import unnamed.Item
import unnamed.LocaleAllowlist
import unnamed.HomeLayout
import unnamed.TileShape
import unnamed.TrackRecord

// The core's free functions as Kotlin callers name them; each is the CoreBindingsKt call of the same role.

fun checkCallStatus(errorHandler: Lifter, status: UniffiRustCallStatus) =
    CoreBindingsKt.checkCallStatus(errorHandler, status)

fun tileShapeOfItem(record: TrackRecord, row: Item): TileShape = CoreBindingsKt.tileShapeOfItem(record, row)

fun requestWithId(req: HttpRequest, requestId: String): HttpRequest = CoreBindingsKt.requestWithId(req, requestId)

fun localeAllowlistFromJson(raw: String): LocaleAllowlist = CoreBindingsKt.localeAllowlistFromJson(raw)

fun featureGatesFromJson(raw: String): FeatureGates = CoreBindingsKt.featureGatesFromJson(raw)

fun browseIsCarouselTab(kind: HomeLayout, urn: String): Boolean = CoreBindingsKt.browseIsCarouselTab(kind, urn)

fun browseHomePage(): String = CoreBindingsKt.browseHomePage()

/** Sorts an HTTP response into success, retry or failure, given the retries already made. */
fun classifyResponse(response: HttpResponse, retryState: FlagPair): Decision = CoreBindingsKt.decide(response, retryState)

fun describeError(failure: HttpError): String = CoreBindingsKt.dcpFailureMessage(failure)

/** Throws the core's error for a response message that reports a failure. */
fun validateResponse(message: String) = CoreBindingsKt.ensureSuccess(message)

fun checkSaveResult(payload: String) = CoreBindingsKt.ensureSuccess(payload)

fun animationDurationMillis(): Long = CoreBindingsKt.launchSkeletonFadeMs()
