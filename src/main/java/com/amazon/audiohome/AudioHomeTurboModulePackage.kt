/*
 * Registers this app's React Native turbo modules: getReactModuleInfoProvider advertises a fixed
 * set of module names with their flags, and getModule builds the matching module when React Native
 * asks for one by name. Services passed to the constructor are shared across the modules built
 * here, so several modules see the same metrics and media-session objects. Both methods must list
 * the same names, currently eighteen, because a name in only one of them is either advertised but
 * unbuildable or buildable but never advertised.
 */
package com.amazon.audiohome

import com.facebook.react.TurboReactPackage
import com.amazon.audiohome.arcusconfig.ArcusConfigModule
import com.amazon.audiohome.auth.AuthModule
import com.amazon.audiohome.avs.AvsModule
import com.amazon.audiohome.color.ColorExtractorModule
import com.amazon.audiohome.deeplinking.DeepLinkingModule
import com.amazon.audiohome.entitlements.EntitlementsModule
import com.amazon.audiohome.haptics.AmazonHapticsModule
import com.amazon.audiohome.haptics.IAmazonHapticsManager
import com.amazon.audiohome.mediasessions.MediaSessionClient
import com.amazon.audiohome.mediasessions.MediaSessionManagerModule
import com.amazon.audiohome.metrics.InstanceIdManager
import com.amazon.audiohome.metrics.MetricsModule
import com.amazon.audiohome.metrics.MetricsService
import com.amazon.audiohome.metrics.VisualUplRecorder
import com.amazon.audiohome.navigation.NavigationObserverModule
import com.amazon.audiohome.navigation.RootRouteStore
import com.amazon.audiohome.offers.OffersModule
import com.amazon.audiohome.offlinemedia.OfflineMediaModule
import com.amazon.audiohome.performance.PerformanceListener
import com.amazon.audiohome.performance.PerformanceMonitoringModule
import com.amazon.audiohome.settings.UnifiedSettingsServiceModule
import com.amazon.audiohome.tsb.ITimeSequenceManager
import com.amazon.audiohome.tsb.TimeSequenceBuilderModule
import com.amazon.audiohome.utils.UtilModule
import com.amazon.audiohome.video.services.player.PlayerEnqueue
import com.amazon.audiohome.video.surface.VideoCaptionModule
import com.amazon.audiohome.voice.VoiceModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.module.model.ReactModuleInfoProvider

/**
 * Holds the services that modules cannot create alone; metrics goes to Entitlements, Metrics and
 * UnifiedSettingsService, mediaSessionClient to MediaSessionManager and DeepLinking, and each
 * other dependency to exactly one module.
 */
class AudioHomeTurboModulePackage(
    private val performanceListener: PerformanceListener,
    private val instanceIdManager: InstanceIdManager,
    private val metrics: MetricsService,
    private val mediaSessionClient: MediaSessionClient,
    private val timeSequenceManager: ITimeSequenceManager,
    private val visualUplRecorder: VisualUplRecorder,
    private val playerEnqueue: PlayerEnqueue,
    private val amazonHapticsManager: IAmazonHapticsManager,
    private val rootRouteStore: RootRouteStore,
) : TurboReactPackage() {
    /**
     * Builds a new module instance on each call by matching the name exactly, so "Metrics" yields
     * a MetricsModule; a null or unknown name, or one differing only in case such as "metrics",
     * falls through to null.
     */
    override fun getModule(name: String?, reactContext: ReactApplicationContext): NativeModule? {
        // Modules listed with context only need no shared service; the others receive the
        // constructor dependencies named in their argument lists.
        return when (name) {
            "ArcusConfig" -> ArcusConfigModule(reactContext)
            "ColorExtractor" -> ColorExtractorModule(reactContext)
            "Entitlements" -> EntitlementsModule(reactContext, metrics)
            "Offers" -> OffersModule(reactContext)
            "Util" -> UtilModule(reactContext)
            "Performance" -> PerformanceMonitoringModule(
                reactContext,
                performanceListener
            )

            "Metrics" -> MetricsModule(reactContext, instanceIdManager, metrics)
            "MediaSessionManager" -> MediaSessionManagerModule(reactContext, mediaSessionClient)
            "DeepLinking" -> DeepLinkingModule(reactContext, mediaSessionClient)
            "UnifiedSettingsService" -> UnifiedSettingsServiceModule(reactContext, metrics)
            "Auth" -> AuthModule(reactContext)
            "TimeSequenceBuilder" -> TimeSequenceBuilderModule(reactContext, timeSequenceManager, visualUplRecorder)
            "NavigationObserver" -> NavigationObserverModule(reactContext, rootRouteStore)
            "Avs" -> AvsModule(reactContext)
            "Voice" -> VoiceModule(reactContext)
            "OfflineMedia" -> OfflineMediaModule(reactContext)
            "VideoCaptions" -> VideoCaptionModule(reactContext, playerEnqueue)
            "AmazonHaptics" -> AmazonHapticsModule(reactContext, amazonHapticsManager)
            else -> null
        }
    }

    /**
     * Returns an empty list, so this package adds no native UI components and offers only modules.
     */
    override fun createViewManagers(reactApplicationContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()

    /**
     * The provider lambda fills a new HashMap each time it runs, so callers never share or mutate
     * one map between calls.
     */
    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        return ReactModuleInfoProvider {
            // Keys must equal the strings matched in getModule, and each entry repeats its key as
            // both name and className.
            val providers = hashMapOf<String, ReactModuleInfo>()

            // Every entry in this map sets the override flag false, the eager-init flag false, the
            // C++ flag false and the turbo flag true; only the fifth argument varies between
            // entries.
            providers["ArcusConfig"] =
                ReactModuleInfo(
                    "ArcusConfig",
                    "ArcusConfig",
                    false, // canOverrideExistingModule
                    false, // avoid initializing the module when the bridge is starting up.
                    false, // shouldUseLazyInit
                    false, // isCxxModule
                    true // isTurboModule
                )

            // The fifth argument is true here and in twelve other entries, and false only for
            // ArcusConfig, Entitlements, OfflineMedia, VideoCaptions and AmazonHaptics.
            providers["Auth"] =
                ReactModuleInfo(
                    "Auth",
                    "Auth",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    true, // shouldUseLazyInit
                    false, // isCxxModule
                    true // isTurboModule
                )

            providers["Avs"] =
                ReactModuleInfo(
                    "Avs",
                    "Avs",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    true, // shouldUseLazyInit
                    false, // isCxxModule
                    true // isTurboModule
                )

            providers["ColorExtractor"] =
                ReactModuleInfo(
                    "ColorExtractor",
                    "ColorExtractor",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    true, // shouldUseLazyInit
                    false, // is not a C++ nativemodule
                    true // isTurboModule
                )

            // Declared without line breaks around the constructor call, but it takes the same
            // seven positional arguments in the same order as the other entries.
            providers["DeepLinking"] = ReactModuleInfo(
                "DeepLinking", // name
                "DeepLinking",    // className
                false,        // canOverrideExistingModule
                false,        // needsEagerInit
                true,        // shouldUseLazyInit
                false,        // is not a C++ nativemodule
                true          // isTurboModule
            )

            // One of the five entries whose fifth argument is false; its module also receives the
            // shared metrics service in getModule.
            providers["Entitlements"] =
                ReactModuleInfo(
                    "Entitlements",
                    "Entitlements",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    false, // shouldUseLazyInit
                    false, // is not a C++ nativemodule
                    true // isTurboModule
                )

            providers["MediaSessionManager"] =
                ReactModuleInfo(
                    "MediaSessionManager",
                    "MediaSessionManager",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    true, // shouldUseLazyInit
                    false, // is not a C++ nativemodule
                    true // isTurboModule
                )

            // Shares the metrics service with Entitlements and UnifiedSettingsService, so counts
            // recorded through any of them reach one MetricsService.
            providers["Metrics"] =
                ReactModuleInfo(
                    "Metrics", // name
                    "Metrics", // className
                    false,                    // canOverrideExistingModule
                    false,                    // needsEagerInit
                    true,                    // shouldUseLazyInit
                    false,                    // isCxxModule
                    true                      // isTurboModule
                )

            providers["Offers"] =
                ReactModuleInfo(
                    "Offers",
                    "Offers",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    true, // shouldUseLazyInit
                    false, // isCxxModule
                    true // isTurboModule
                )

            // Another entry with the fifth argument false; its module takes only the React context
            // in getModule.
            providers["OfflineMedia"] =
                ReactModuleInfo(
                    "OfflineMedia",
                    "OfflineMedia",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    false, // shouldUseLazyInit
                    false, // is not a C++ nativemodule
                    true // isTurboModule
                )

            providers["Performance"] =
                ReactModuleInfo(
                    "Performance",
                    "Performance",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    true, // shouldUseLazyInit
                    false, // isCxxModule
                    true // isTurboModule
                )

            providers["UnifiedSettingsService"] =
                ReactModuleInfo(
                    "UnifiedSettingsService",
                    "UnifiedSettingsService",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    true, // shouldUseLazyInit
                    false, // isCxxModule
                    true // isTurboModule
                )

            providers["Util"] =
                ReactModuleInfo(
                    "Util",
                    "Util",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    true, // shouldUseLazyInit
                    false, // isCxxModule
                    true // isTurboModule
                )

            providers["Voice"] =
                ReactModuleInfo(
                    "Voice",
                    "Voice",
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    true, // shouldUseLazyInit
                    false, // isCxxModule
                    true // isTurboModule
                )

            // Its module in getModule is the only one given two services, timeSequenceManager and
            // visualUplRecorder.
            providers["TimeSequenceBuilder"] =
                ReactModuleInfo(
                    "TimeSequenceBuilder", // name
                    "TimeSequenceBuilder", // className
                    false,                            // canOverrideExistingModule
                    false,                            // needsEagerInit
                    true,                            // shouldUseLazyInit
                    false,                            // isCxxModule
                    true                              // isTurboModule
                )

            providers["NavigationObserver"] =
                ReactModuleInfo(
                    "NavigationObserver", // name
                    "NavigationObserver", // className
                    false,                            // canOverrideExistingModule
                    false,                            // needsEagerInit
                    true,                            // shouldUseLazyInit
                    false,                            // isCxxModule
                    true                              // isTurboModule
                )

            // The flags here are positional with no labels; read them in the same order as the
            // labelled entries above: override, eager init, fifth flag, C++, turbo.
            providers["VideoCaptions"] =
                ReactModuleInfo(
                    "VideoCaptions",
                    "VideoCaptions",
                    false,
                    false,
                    false,
                    false,
                    true
                )

            // Same flag pattern as VideoCaptions; the name must stay identical to the getModule
            // branch that passes amazonHapticsManager.
            providers["AmazonHaptics"] =
                ReactModuleInfo(
                    "AmazonHaptics",
                    "AmazonHaptics",
                    false,
                    false,
                    false,
                    false,
                    true
                )

            // Returns the filled map as the lambda result, listing all eighteen advertised
            // modules.
            providers
        }
    }
}
