package com.amazon.alexa.uicontrollermanager.api.directive.model;

import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.Element;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.UiSupportedAction;

/**
 * Payload of the Alexa.UIController ActionOnUIElement directive: the action to perform on an
 * element.
 */
public class ActionOnUiElementDirective {
    private Element element;
    private UiSupportedAction action;

    public Element element() {
        return element;
    }

    public UiSupportedAction action() {
        return action;
    }

    @Override
    public String toString() {
        return "ActionOnUiElementDirective{elementId=" + (element != null ? element.elementId() : null)
                + ", action=" + action + "}";
    }
}
