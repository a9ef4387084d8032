package com.amazon.audiohome.video.services.pqm

import com.amazon.audiohome.video.services.pqm.model.ControlTypeInternal
import com.amazon.audiohome.video.services.pqm.model.PlayerControlsInternal

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

/**
 * Custom deserializer for PlayerControlsInternal that handles single-key wrapper format.
 *
 * Actual API format: {"toggle": {"supported": true}}, {"range": {...}}
 * Expected format: {"type": "toggle", "supported": true}
 */
internal class PlayerControlsDeserializer : JsonDeserializer<PlayerControlsInternal> {

    /**
     * Yields the member only when it is itself a JSON object. A missing key or a primitive, array
     * or null member all give null, so callers treat them alike.
     */
    private fun getAsJsonObjectOrNull(obj: JsonObject, key: String): JsonObject? {
        return obj.get(key)?.let { element ->
            // Check if element is a JsonObject
            if (element is JsonObject) {
                element.asJsonObject
            } else {
                null
            }
        }
    }

    private fun resolveControl(obj: JsonObject?, context: JsonDeserializationContext): ControlTypeInternal? {
        // A null result lets the caller pick the fallback: previous, next and seek become a
        // disabled Action, and the rest stay null.
        if (obj == null) return null

        // Check if it has "type" field (already in expected format)
        if (obj.has("type") && obj.has("supported")) {
            // Standard deserialization for sealed class with discriminator
            return context.deserialize(obj, ControlTypeInternal::class.java)
        }

        // Otherwise it's single-key wrapper format; the wrapper key is the inner object's type
        val childObj = getAsJsonObjectOrNull(obj, "toggle")?.also { it.addProperty("type", "toggle") }
            ?: getAsJsonObjectOrNull(obj, "selection")?.also { it.addProperty("type", "selection") }
            ?: getAsJsonObjectOrNull(obj, "range")?.also { it.addProperty("type", "range") }
            ?: getAsJsonObjectOrNull(obj, "action")?.also { it.addProperty("type", "action") }

        // The first match wins, checked in the order toggle, selection, range, action. An object
        // with none of these keys becomes a disabled Action rather than null, so an optional
        // control that is present but unrecognised is never left null.
        return if (childObj != null) {
            // Deserialize the wrapped control object
            context.deserialize(childObj, ControlTypeInternal::class.java)
        } else {
            // Default to Action if no recognized control found
            ControlTypeInternal.Action(supported = false)
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PlayerControlsInternal {
        val obj = json.asJsonObject
        val action = ControlTypeInternal.Action(false)

        // Only previous, next and seek are guaranteed non-null; the other controls stay null when
        // their key is absent or not an object.
        return PlayerControlsInternal(
            previous = resolveControl(getAsJsonObjectOrNull(obj, "previous"), context) ?: action,
            next = resolveControl(getAsJsonObjectOrNull(obj, "next"), context) ?: action,
            seek = resolveControl(getAsJsonObjectOrNull(obj, "seek"), context) ?: action,
            repeat = resolveControl(getAsJsonObjectOrNull(obj, "repeat"), context),
            shuffle = resolveControl(getAsJsonObjectOrNull(obj, "shuffle"), context),
            thumbsUp = resolveControl(getAsJsonObjectOrNull(obj, "thumbsUp"), context),
            thumbsDown = resolveControl(getAsJsonObjectOrNull(obj, "thumbsDown"), context),
            playbackSpeed = resolveControl(getAsJsonObjectOrNull(obj, "playbackSpeed"), context)
        )
    }
}
