package com.amazon.alexa.multimodal.settings.mapping;

/**
 * Chooses the settings store mapping for the device build.
 */
public interface ISettingsStoreMappingFactory {
    ISettingsStoreMapping createStoreMapping();
}
