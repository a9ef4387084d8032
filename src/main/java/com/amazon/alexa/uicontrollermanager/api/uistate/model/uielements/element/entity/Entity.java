package com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.entity;

import java.util.Map;

/**
 * The entity a UI element shows: its name and its ids in outside catalogues.
 */
public class Entity {
    private Name name;
    private Map<String, String> externalIds;

    public Name name() {
        return name;
    }

    public Map<String, String> externalIds() {
        return externalIds;
    }

    /** The entity's displayed name. */
    public static class Name {
        private String value;

        public String value() {
            return value;
        }
    }
}
