package com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element;

import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.entity.Entity;

import java.util.List;

/**
 * An element that holds child elements, in their given order.
 */
public class ElementWithChildren extends Element {
    public ElementWithChildren(String elementId, Entity entity, Integer ordinal, List<String> uiSupportedActions,
            List<Element> elements) {
        super(elementId, entity, ordinal, uiSupportedActions);
        this.elements = elements;
    }
}
