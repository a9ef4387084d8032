// Stand-in for the PQM (play queue manager) cloud service: a plain HTTP server on loopback that
// keeps the play queues it is given, answers PqmClient's signed getTrack and updatePlayQueue calls
// from them (direction, loop mode, shuffle order, speed), and serves the queues' media files.
package com.amazon.audiohome.pqm.service

import com.amazon.audiohome.pqm.client.Direction
import com.amazon.audiohome.pqm.client.GetTrackRequest
import com.amazon.audiohome.pqm.client.GetTrackResponse
import com.amazon.audiohome.pqm.client.LoopingMode
import com.amazon.audiohome.pqm.client.PqmClient
import com.amazon.audiohome.pqm.client.Track
import com.amazon.audiohome.pqm.client.UpdatePlayQueueRequest
import com.amazon.audiohome.pqm.client.UpdatePlayQueueResponse
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

object LocalPqmService {
    private class Queue(val tracks: List<Track>) {
        var loopingMode = LoopingMode.NONE
        var order: List<Int> = tracks.indices.toList()
        var speed = 1.0f
    }

    private val gson = Gson()
    private val queues = ConcurrentHashMap<String, Queue>()
    private val media = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    private var server: HttpServer? = null

    /** Calls received, "operation queueId", for the start's report and the tests. */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Starts the server once and points PqmClient's setting at it; returns the base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/getTrack") { ex -> answer(ex) { getTrack(read(ex, GetTrackRequest::class.java)) } }
            it.createContext("/updatePlayQueue") { ex -> answer(ex) { update(read(ex, UpdatePlayQueueRequest::class.java)) } }
            it.createContext("/media/") { ex -> serveMedia(ex) }
            it.start()
            server = it
        }
        val base = "http://127.0.0.1:${running.address.port}"
        System.setProperty(PqmClient.ENDPOINT_SETTING, base)
        return base
    }

    /** Adds a play queue whose tracks are served in order from index 0. */
    fun addQueue(playQueueId: String, tracks: List<Track>) {
        queues[playQueueId] = Queue(tracks)
    }

    /** Serves [bytes] at /media/[name] and returns its URL. */
    fun addMedia(name: String, mimeType: String, bytes: ByteArray): String {
        media[name] = mimeType to bytes
        return "${start()}/media/$name"
    }

    private fun getTrack(request: GetTrackRequest): GetTrackResponse {
        calls.add("getTrack ${request.playQueuePendingId} ${request.trackDirection} ${request.sequenceIndex}")
        val queue = queues[request.playQueuePendingId] ?: throw NoSuchElementException("unknown play queue")
        val step = if (request.trackDirection == Direction.NEXT) 1 else -1
        val index = step(queue, request.sequenceIndex, step) ?: return GetTrackResponse(null, true)
        return GetTrackResponse(queue.tracks[index], false)
    }

    private fun update(request: UpdatePlayQueueRequest): UpdatePlayQueueResponse {
        calls.add("updatePlayQueue ${request.playQueueId}")
        val queue = queues[request.playQueueId] ?: throw NoSuchElementException("unknown play queue")
        request.loopingMode?.let { queue.loopingMode = it }
        request.playbackSpeed?.let { queue.speed = it }
        request.isShufflingEnabled?.let { queue.order = if (it) queue.tracks.indices.shuffled() else queue.tracks.indices.toList() }
        return UpdatePlayQueueResponse(null, false)
    }

    /** The track index after [from] in the queue's order, or null past either end without loop. */
    private fun step(queue: Queue, from: Int, step: Int): Int? {
        if (queue.loopingMode == LoopingMode.ONE) return from
        val position = queue.order.indexOf(from) + step
        return when {
            position in queue.order.indices -> queue.order[position]
            queue.loopingMode == LoopingMode.ALL -> queue.order[Math.floorMod(position, queue.order.size)]
            else -> null
        }
    }

    private fun <T> read(exchange: HttpExchange, type: Class<T>): T =
        exchange.requestBody.bufferedReader().use { gson.fromJson(it, type) }

    private fun answer(exchange: HttpExchange, body: () -> Any) {
        val (status, bytes) = if (exchange.requestHeaders.getFirst("Authorization") == null) {
            401 to "no token".toByteArray()
        } else try {
            200 to gson.toJson(body()).toByteArray()
        } catch (e: Exception) {
            404 to (e.message ?: "error").toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun serveMedia(exchange: HttpExchange) {
        val file = media[exchange.requestURI.path.removePrefix("/media/")]
        if (file == null) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        exchange.responseHeaders.add("Content-Type", file.first)
        exchange.sendResponseHeaders(200, file.second.size.toLong())
        exchange.responseBody.use { it.write(file.second) }
    }
}
