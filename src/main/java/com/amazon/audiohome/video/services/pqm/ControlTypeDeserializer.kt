/*
 * Turns a JSON object into one of the ControlTypeInternal variants, picked by its "type" string,
 * and fills missing fields with defaults. A missing "supported" flag is read as false for every
 * variant.
 */
package com.amazon.audiohome.video.services.pqm

import com.amazon.audiohome.video.services.pqm.model.ControlTypeInternal
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class ControlTypeDeserializer : JsonDeserializer<ControlTypeInternal> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ControlTypeInternal {
        // Only non-null members are copied, so a JSON null acts like a missing key and falls back
        // to the defaults below. Without this step, calls like asDouble or asString would throw on
        // the null.
        val obj = JsonObject().also { copy ->
            json.asJsonObject.entrySet().forEach { (key, value) -> if (!value.isJsonNull) copy.add(key, value) }
        }
        val supported = obj.get("supported")?.asBoolean ?: false

        // Any other or missing type, such as {"type":"button"}, becomes an Action. A range with no
        // bounds gets min 0.0 and max 1.0, while current and increment stay null.
        return when (obj.get("type")?.asString) {
            "range" -> ControlTypeInternal.Range(
                supported = supported,
                min = obj.get("min")?.asDouble ?: 0.0,
                max = obj.get("max")?.asDouble ?: 1.0,
                current = obj.get("current")?.asDouble,
                increment = obj.get("increment")?.asDouble,
            )
            "toggle" -> ControlTypeInternal.Toggle(
                supported = supported,
                state = obj.get("state")?.asBoolean ?: false,
            )
            "selection" -> ControlTypeInternal.Selection(
                supported = supported,
                supportedValues = obj.getAsJsonArray("supportedValues")?.map { it.asString } ?: emptyList(),
                currentValue = obj.get("currentValue")?.asString ?: "",
            )
            else -> ControlTypeInternal.Action(supported)
        }
    }
}
