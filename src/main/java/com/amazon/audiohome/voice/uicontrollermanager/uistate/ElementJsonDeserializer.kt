package com.amazon.audiohome.voice.uicontrollermanager.uistate

import E6.i_2
import E6.j_2
import E6.k_2
import E6.n_2

import H6.u_2

import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.Element
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.ElementWithChildren
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.entity.Entity

import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Turns one JSON object into an Element, or into an ElementWithChildren when it carries an
 * "elements" array; nested levels follow the same rule.
 */
class ElementJsonDeserializer : j_2<Any?> {

    override fun deserialize(
        jsonElement: k_2,
        type: Type,
        jsonDeserializationContext: i_2
    ): Element {
        val jsonObject = jsonElement.t()

        // Each optional field is checked before it is read, so a missing key leaves that value
        // null instead of failing.
        val elementId = if (jsonObject.z(FIELD_ELEMENT_ID) == null) null else jsonObject.z(FIELD_ELEMENT_ID).v()
        val ordinal = if (jsonObject.z(FIELD_ORDINAL) == null) null else jsonObject.z(FIELD_ORDINAL).l()
        val entityObject = jsonObject.o.get(FIELD_ENTITY) as n_2?
        val context = jsonDeserializationContext as u_2.a_2
        val entity = context.a(entityObject, Entity::class.java) as Entity?
        val uiSupportedActions = context.a(jsonObject.z(FIELD_UI_SUPPORTED_ACTIONS), List::class.java) as List<String?>?

        if (jsonObject.z(FIELD_ELEMENTS) == null) {
            // Only a missing "elements" key gives a plain Element; an empty array still gives
            // ElementWithChildren with no children.
            return Element(elementId, entity, ordinal, uiSupportedActions)
        } else {
            // Child elements are deserialized recursively.
            val children = ArrayList<Element>()
            // The type argument is never read, so each child is decided by its own fields.
            // Children keep their array order.
            for (e in jsonObject.z(FIELD_ELEMENTS).n()) {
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
