/*
 * Declares a single method returning a setting value as a string.
 */
package com.amazon.alexa.multimodal.settings.mapping;

public interface IAlexaSettingsManager {
    String getString();
}
