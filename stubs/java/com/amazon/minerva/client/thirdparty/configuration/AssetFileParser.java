package com.amazon.minerva.client.thirdparty.configuration;

/**
 * Stand-in for the third-party Minerva SDK (not served here): reads the metrics configuration
 * bundled in the app's assets; the configuration updater only holds one.
 */
public class AssetFileParser {
}
