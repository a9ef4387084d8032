/*
 * Builds the setting-name-to-URI table for stock Android. After the base defaults load, every key
 * added here points at the same multimodal settings provider URI. The three base defaults keep
 * DEFAULT_URI, because none of their keys is put again. The base getUri reads this table, so under
 * this mapping the screen controller policy resolves to AOSP_URI. SettingsMappingFactory builds
 * this package-private class when the manifest policy is STOCK_ANDROID.
 */
package com.amazon.alexa.multimodal.settings.mapping;

import android.net.Uri;

import java.util.HashMap;

final class AOSPSettingsStoreMapping extends SettingsStoreMapping {
    /**
     * Holds the same content string as FIRE_OS_URI in the Fire OS mapping, so keys routed there by
     * either table reach one provider.
     */
    protected static final Uri AOSP_URI = Uri.parse("content://com.amazon.multimodal.settings.provider.alexa/settings");

    AOSPSettingsStoreMapping() {
        // Must run first, because populateDefaults creates the map; before that getMappings
        // returns null and every put below would throw NullPointerException.
        super.populateDefaults();
        // This is the base class's own map, not a copy, so each put here is visible later to
        // getUri.
        HashMap mappings = super.getMappings();
        // The Fire OS table spreads its keys across Secure, Global and two provider URIs; every
        // key here shares one target.
        mappings.put("disable_prime_photos", AOSP_URI);
        mappings.put("Alexa.Display.ActivityInitiations.showAllActivityInitiations", AOSP_URI);
        // This is the only key getUri reads, and here it resolves to AOSP_URI.
        mappings.put("Alexa.ScreenController.screenControllerPolicy", AOSP_URI);
        mappings.put("disable_movie_trailers", AOSP_URI);
        mappings.put("disable_web_browser", AOSP_URI);
        mappings.put("youtube_enable_restricted_mode", AOSP_URI);
        mappings.put("youtube_disable_video_search", AOSP_URI);
        mappings.put("video_provides_restriction_mode", AOSP_URI);
        // A repeated key replaces its entry with the same URI, so these lines leave the table
        // unchanged, as do the second puts of the two youtube keys.
        mappings.put("video_provides_restriction_mode", AOSP_URI);
        mappings.put("video_provides_restriction_mode", AOSP_URI);
        mappings.put("youtube_disable_video_search", AOSP_URI);
        mappings.put("youtube_enable_restricted_mode", AOSP_URI);
        mappings.put("home_card_rotation", AOSP_URI);
        mappings.put("clock_mode", AOSP_URI);
        mappings.put("comms_touch_features", AOSP_URI);
        mappings.put("connected_network_essid", AOSP_URI);
        mappings.put("disable_camera", AOSP_URI);
        mappings.put("camera_shutter_closed", AOSP_URI);
        mappings.put("night_mode_enabled", AOSP_URI);
        mappings.put("time_24", AOSP_URI);
        mappings.put("LauncherPersonalPhotoId", AOSP_URI);
        mappings.put("LauncherCanUsePersonalPhoto", AOSP_URI);
        mappings.put("webvideos_disable_video_search", AOSP_URI);
        mappings.put("webvideos_enable_restricted_mode", AOSP_URI);
        mappings.put("alexa_ww_privacy_mode_enabled", AOSP_URI);
        mappings.put("user_setup_complete", AOSP_URI);
        mappings.put("trusted_wifi_no_show", AOSP_URI);
        mappings.put("home_auto_cycle", AOSP_URI);
        mappings.put("home_cards", AOSP_URI);
        mappings.put("force_ota_complete", AOSP_URI);
        mappings.put("device_op_mode", AOSP_URI);
        mappings.put("active_account", AOSP_URI);
        mappings.put("freetime_lock_mode", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_enabled", AOSP_URI);
        mappings.put("accessibility_call_captioning_enabled", AOSP_URI);
        mappings.put("messaging_touch", AOSP_URI);
        mappings.put("launched_country", AOSP_URI);
        mappings.put("to_be_launched_country", AOSP_URI);
        mappings.put("dock_status", AOSP_URI);
        // These six docking, OTA and always-on keys appear only in this table; the Fire OS table
        // has no entry for them.
        mappings.put("ignore_forced_ota", AOSP_URI);
        mappings.put("use_bluetooth_docking", AOSP_URI);
        mappings.put("use_bluetooth_docking_openapp", AOSP_URI);
        mappings.put("use_charging_docking", AOSP_URI);
        mappings.put("use_charging_docking_openapp", AOSP_URI);
        mappings.put("use_always_on", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_position", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_font_scale", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_typeface", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_edge_type", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_window_color", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_foreground_color", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_background_color", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_edge_dx", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_edge_dy", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_edge_color", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_edge_radius", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_typeface_style", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_typeface_caps", AOSP_URI);
        mappings.put("accessibility_alexa_captioning_text_size", AOSP_URI);
        mappings.put("mode_switching_started", AOSP_URI);
        mappings.put("mode_switching_failed", AOSP_URI);
        mappings.put("mss_mode", AOSP_URI);
        mappings.put("mss_deferred_mode", AOSP_URI);
        mappings.put("mm_d", AOSP_URI);
        mappings.put("post_oobe_user_setup_incomplete_reason", AOSP_URI);
        mappings.put("home_background", AOSP_URI);
        mappings.put("multilingual_mode_locale", AOSP_URI);
        mappings.put("system_locales", AOSP_URI);
        mappings.put("can_draw_overlays", AOSP_URI);
    }
}
