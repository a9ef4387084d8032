/*
 * Turns a JSON object into an Element tree for Gson. It reads the id and ordinal directly and
 * hands the entity and the supported-actions list to the Gson context. It builds a plain Element,
 * or an ElementWithChildren when an elements array is present, whose children come from calling
 * this same method on each array item.
 */
package com.amazon.audiohome.voice.uicontrollermanager.uistate

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.Element
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.ElementWithChildren
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.entity.Entity

import java.lang.reflect.Type
import java.util.ArrayList

class ElementJsonDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Element {
        // Throws if the value is not a JSON object. A missing key below becomes null, but a
        // present key whose value can't be converted throws from asString or asInt.
        val jsonObject = jsonElement.asJsonObject

        val elementId = if (jsonObject.get(FIELD_ELEMENT_ID) == null) null else jsonObject.get(FIELD_ELEMENT_ID).asString
        val ordinal = if (jsonObject.get(FIELD_ORDINAL) == null) null else jsonObject.get(FIELD_ORDINAL).asInt
        val entityObject = jsonObject.get(FIELD_ENTITY) as JsonObject?
        val context = jsonDeserializationContext
        val entity = context.deserialize<Entity>(entityObject, Entity::class.java)
        val uiSupportedActions = context.deserialize<List<String?>>(jsonObject.get(FIELD_UI_SUPPORTED_ACTIONS), List::class.java)

        // Only the key's presence decides the type, so {"elements": []} still yields an
        // ElementWithChildren with an empty child list.
        if (jsonObject.get(FIELD_ELEMENTS) == null) {
            return Element(elementId, entity, ordinal, uiSupportedActions)
        } else {
            // Child elements are deserialized recursively.
            val children = ArrayList<Element>()
            // Children are read by this method directly rather than through the context, so
            // nesting of any depth follows the same rules.
            for (e in jsonObject.get(FIELD_ELEMENTS).asJsonArray) {
                children.add(
                    deserialize(
                        e,
                        ElementWithChildren::class.java,
                        jsonDeserializationContext
                    )
                )
            }
            return ElementWithChildren(elementId, entity, ordinal, uiSupportedActions, children)
        }
    }

    companion object {
        private const val FIELD_ELEMENT_ID = "elementId"
        private const val FIELD_ENTITY = "entity"
        private const val FIELD_UI_SUPPORTED_ACTIONS = "uiSupportedActions"
        private const val FIELD_ELEMENTS = "elements"
        private const val FIELD_ORDINAL = "ordinal"
    }
}
