/*
 * Turns each incoming device-message broadcast into a JSON event for the React layer. The intent
 * is rebuilt as a Message, and a missing id, topic or payload is replaced by a placeholder string.
 * The result is wrapped, serialized and emitted; any exception is logged and the message is
 * dropped.
 */
package com.amazon.audiohome.s2dm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.amazon.audiohome.react.utils.JsonUtil
import com.amazon.audiohome.react.utils.ReactEventEmitter
import com.amazon.audiohome.s2dm.types.DeviceMessageReact
import com.amazon.dcp.messaging.Message

class DeviceMessageReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "DeviceMessageReceiver"
        /**
         * Event name that React listeners must subscribe to; renaming it breaks them.
         */
        const val S2DM_MESSAGE_RECEIVED = "S2DMMessageReceived"
        const val EMPTY_ID = "EMPTY_ID"
        const val EMPTY_TOPIC = "EMPTY_TOPIC"
        const val EMPTY_PAYLOAD = "EMPTY_PAYLOAD"
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val message = Message.constructMessageFromIntent(intent)
            val messageId = message.id ?: EMPTY_ID
            val messageTopic = message.topic ?: EMPTY_TOPIC
            // A null payload becomes the literal text EMPTY_PAYLOAD, which listeners cannot tell
            // apart from a sender that sent that exact text.
            val payload = String(message.payload ?: EMPTY_PAYLOAD.toByteArray())

            Log.i(TAG, "Received messageId: $messageId")
            Log.i(TAG, "Payload: $payload")

            val json = JsonUtil().toJson(DeviceMessageReact(messageId, messageTopic, payload))
            ReactEventEmitter(context).emit(S2DM_MESSAGE_RECEIVED, json)

        } catch (e: Exception) {
            Log.e(TAG, "Failed to process S2DM message", e)
        }
    }
}
