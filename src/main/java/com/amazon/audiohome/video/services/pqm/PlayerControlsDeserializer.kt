package com.amazon.audiohome.video.services.pqm

import E6.i_2
import E6.j_2
import E6.k_2
import E6.n_2

import H6.u_2

import com.amazon.audiohome.video.services.pqm.model.ControlTypeInternal
import com.amazon.audiohome.video.services.pqm.model.PlayerControlsInternal

import java.lang.reflect.Type

/**
 * Custom deserializer for PlayerControlsInternal that handles single-key wrapper format.
 *
 * Actual API format: {"toggle": {"supported": true}}, {"range": {...}}
 * Expected format: {"type": "toggle", "supported": true}
 */
internal class PlayerControlsDeserializer : j_2<PlayerControlsInternal> {

    /**
     * Yields the member only when it is itself a JSON object. A missing key or a primitive, array
     * or null member all give null, so callers treat them alike.
     */
    private fun getAsJsonObjectOrNull(obj: n_2, key: String): n_2? {
        return obj.z(key)?.let { element ->
            // Check if element is a JsonObject
            if (element is n_2) {
                element.t()
            } else {
                null
            }
        }
    }

    private fun resolveControl(obj: n_2?, context: i_2): ControlTypeInternal? {
        // A null result lets the caller pick the fallback: previous, next and seek become a
        // disabled Action, and the rest stay null.
        if (obj == null) return null

        // Check if it has "type" field (already in expected format)
        if (obj.o.containsKey("type") && obj.o.containsKey("supported")) {
            // Standard deserialization for sealed class with discriminator
            return (context as u_2.a_2).a(obj, ControlTypeInternal::class.java)
        }

        // Otherwise it's single-key wrapper format
        val childObj = getAsJsonObjectOrNull(obj, "toggle")
            ?: getAsJsonObjectOrNull(obj, "selection")
            ?: getAsJsonObjectOrNull(obj, "range")
            ?: getAsJsonObjectOrNull(obj, "action")

        // The first match wins, checked in the order toggle, selection, range, action. An object
        // with none of these keys becomes a disabled Action rather than null, so an optional
        // control that is present but unrecognised is never left null.
        return if (childObj != null) {
            // Deserialize the wrapped control object
            (context as u_2.a_2).a(childObj, ControlTypeInternal::class.java)
        } else {
            // Default to Action if no recognized control found
            ControlTypeInternal.Action(isEnabled = false)
        }
    }

    override fun deserialize(
        json: k_2,
        typeOfT: Type,
        context: i_2
    ): PlayerControlsInternal {
        val obj = json.t()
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
