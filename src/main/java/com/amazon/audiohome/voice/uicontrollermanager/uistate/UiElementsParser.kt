package com.amazon.audiohome.voice.uicontrollermanager.uistate

import E6.e_2
import E6.f_2

import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.UiElements
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.Element

import w3.d_2

class UiElementsParser {

    /**
     * A new builder is made on each call, with ElementJsonDeserializer bound to Element for this
     * parse.
     */
    fun parse(payload: String): List<UiElements> {
        val gsonBuilder = f_2()
        gsonBuilder.c(Element::class.java, ElementJsonDeserializer())
        val gson = e_2(gsonBuilder)

        val uiElement = gson.c(payload, UiElements::class.java)

        return d_2.t(uiElement)
    }
}
