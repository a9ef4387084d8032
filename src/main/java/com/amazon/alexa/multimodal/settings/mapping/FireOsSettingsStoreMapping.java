/*
 * Builds the setting-name-to-URI table used when the manifest policy is anything other than
 * STOCK_ANDROID, and as the fallback when the policy is missing or the package lookup fails. On
 * top of the base defaults, it routes each key to one of four stores: the settings proxy at
 * DEFAULT_URI, Settings.Secure, Settings.Global, or the multimodal provider at FIRE_OS_URI. Under
 * this table the screen controller policy, the key getUri reads, resolves to DEFAULT_URI.
 */
package com.amazon.alexa.multimodal.settings.mapping;

import android.net.Uri;
import android.provider.Settings.Global;
import android.provider.Settings.Secure;

import java.util.HashMap;

final class FireOsSettingsStoreMapping extends SettingsStoreMapping {
    /**
     * Holds the same content string as AOSP_URI; in this table only two keys use it.
     */
    protected static final Uri FIRE_OS_URI = Uri.parse("content://com.amazon.multimodal.settings.provider.alexa/settings");

    FireOsSettingsStoreMapping() {
        // populateDefaults must come first because it allocates the map; calling getMappings
        // earlier yields null, and every put would throw.
        super.populateDefaults();
        HashMap mappings = super.getMappings();
        // These two youtube keys are put again a few lines down with the same URI; the later put
        // replaces each entry with an equal value, so nothing changes.
        mappings.put("youtube_disable_video_search", DEFAULT_URI);
        mappings.put("youtube_enable_restricted_mode", DEFAULT_URI);
        // Settings.Secure.CONTENT_URI is the platform's secure settings table, so keys mapped
        // there are read from it instead of the settings proxy.
        mappings.put("disable_prime_photos", Secure.CONTENT_URI);
        mappings.put("disable_movie_trailers", Secure.CONTENT_URI);
        mappings.put("disable_web_browser", DEFAULT_URI);
        mappings.put("video_provides_restriction_mode", DEFAULT_URI);
        mappings.put("youtube_disable_video_search", DEFAULT_URI);
        mappings.put("youtube_enable_restricted_mode", DEFAULT_URI);
        mappings.put("home_card_rotation", DEFAULT_URI);
        mappings.put("clock_mode", DEFAULT_URI);
        mappings.put("comms_touch_features", DEFAULT_URI);
        mappings.put("connected_network_essid", DEFAULT_URI);
        mappings.put("disable_camera", DEFAULT_URI);
        mappings.put("camera_shutter_closed", DEFAULT_URI);
        mappings.put("night_mode_enabled", DEFAULT_URI);
        mappings.put("time_24", DEFAULT_URI);
        mappings.put("Alexa.Display.ActivityInitiations.showAllActivityInitiations", DEFAULT_URI);
        // getUri reads this key, so under this mapping the client queries the settings proxy
        // provider.
        mappings.put("Alexa.ScreenController.screenControllerPolicy", DEFAULT_URI);
        mappings.put("LauncherPersonalPhotoId", Secure.CONTENT_URI);
        mappings.put("LauncherCanUsePersonalPhoto", Secure.CONTENT_URI);
        mappings.put("webvideos_disable_video_search", Secure.CONTENT_URI);
        mappings.put("webvideos_enable_restricted_mode", Secure.CONTENT_URI);
        mappings.put("alexa_ww_privacy_mode_enabled", Secure.CONTENT_URI);
        mappings.put("user_setup_complete", Secure.CONTENT_URI);
        mappings.put("trusted_wifi_no_show", Secure.CONTENT_URI);
        // Only these two home keys go to Settings.Global; every other platform-table key uses
        // Secure.
        mappings.put("home_auto_cycle", Global.CONTENT_URI);
        mappings.put("home_cards", Global.CONTENT_URI);
        mappings.put("force_ota_complete", Secure.CONTENT_URI);
        mappings.put("device_op_mode", DEFAULT_URI);
        mappings.put("active_account", DEFAULT_URI);
        mappings.put("freetime_lock_mode", DEFAULT_URI);
        mappings.put("accessibility_alexa_captioning_enabled", Secure.CONTENT_URI);
        mappings.put("accessibility_call_captioning_enabled", Secure.CONTENT_URI);
        mappings.put("messaging_touch", Secure.CONTENT_URI);
        mappings.put("launched_country", Secure.CONTENT_URI);
        mappings.put("to_be_launched_country", Secure.CONTENT_URI);
        // The six docking, OTA and always-on keys from the stock Android table have no entry here,
        // so a lookup of any of them returns null.
        mappings.put("dock_status", DEFAULT_URI);
        mappings.put("accessibility_alexa_captioning_position", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_font_scale", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_typeface", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_edge_type", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_window_color", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_foreground_color", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_background_color", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_edge_dx", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_edge_dy", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_edge_color", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_edge_radius", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_typeface_style", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_typeface_caps", Secure.CONTENT_URI);
        mappings.put("accessibility_alexa_captioning_text_size", Secure.CONTENT_URI);
        mappings.put("mode_switching_started", Secure.CONTENT_URI);
        mappings.put("mode_switching_failed", Secure.CONTENT_URI);
        mappings.put("mss_mode", Secure.CONTENT_URI);
        mappings.put("mss_deferred_mode", Secure.CONTENT_URI);
        mappings.put("mm_d", Secure.CONTENT_URI);
        mappings.put("post_oobe_user_setup_incomplete_reason", Secure.CONTENT_URI);
        // home_background and can_draw_overlays are the only keys routed to FIRE_OS_URI.
        mappings.put("home_background", FIRE_OS_URI);
        mappings.put("multilingual_mode_locale", Secure.CONTENT_URI);
        mappings.put("system_locales", DEFAULT_URI);
        mappings.put("can_draw_overlays", FIRE_OS_URI);
    }
}
