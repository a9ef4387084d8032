package com.amazon.audiohome.arcusconfig

/**
 * Registry of all Arcus Remote Config entries.
 *
 * To add a new config entry, add a new key to this map. Each entry maps a
 * string key to its Arcus Config ID and local fallback JSON.
 */
val ARCUS_CONFIGS: Map<String, ArcusConfigEntry> = mapOf(
    "localeAllowlist" to ArcusConfigEntry(
        appConfigId = "arn:aws:remote-config:us-west-2:ACCOUNT_ID_PLACEHOLDER:appConfig:LOCALE_ALLOWLIST_CONFIG_ID_PLACEHOLDER",
        defaultValue = """{"MM":["en-US","en-CA","es-US","fr-CA","es-MX","en-AU","pt-BR","en-GB","de-DE","fr-FR","it-IT","es-ES","ja-JP"],"FTV":["en-US","es-US"]}""",
    ),
    "featureGates" to ArcusConfigEntry(
        appConfigId = "arn:aws:remote-config:us-west-2:ACCOUNT_ID_PLACEHOLDER:appConfig:FEATURE_GATES_CONFIG_ID_PLACEHOLDER",
        defaultValue = """{"Weblabs":[]}""",
    ),
)
