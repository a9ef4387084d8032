package com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element;

import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.entity.Entity;

import java.util.List;

/**
 * One UI element: its id, the entity it shows, its position and the actions it supports.
 */
public class Element {
    private final String elementId;
    private final Entity entity;
    private final Integer ordinal;
    private final List<String> uiSupportedActions;
    /** Child elements; null for an element without an "elements" array. */
    protected List<Element> elements;

    public Element(String elementId, Entity entity, Integer ordinal, List<String> uiSupportedActions) {
        this.elementId = elementId;
        this.entity = entity;
        this.ordinal = ordinal;
        this.uiSupportedActions = uiSupportedActions;
    }

    public String elementId() {
        return elementId;
    }

    public Entity entity() {
        return entity;
    }
}
