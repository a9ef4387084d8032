/*
 * Parses a UI-state JSON payload with a Gson instance that sends Element values through
 * ElementJsonDeserializer, and wraps the single result in a list.
 */
package com.amazon.audiohome.voice.uicontrollermanager.uistate

import com.google.gson.GsonBuilder
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.UiElements
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.Element

class UiElementsParser {

    fun parse(payload: String): List<UiElements> {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Element::class.java, ElementJsonDeserializer())
        val gson = gsonBuilder.create()

        val uiElement = gson.fromJson(payload, UiElements::class.java)

        // Always a one-item list, whatever the payload holds.
        return listOf(uiElement)
    }
}
