/*
 * Starts up the Android process for a React Native app that runs the new architecture with Hermes,
 * and later shuts that process down. onCreate builds the shared services first. The React Native
 * host's package list then passes those same instances to AudioHomeTurboModulePackage, so the host
 * must not build its packages before onCreate has run. Activity lifecycle callbacks report
 * foreground and background changes to the instance id manager. Destroying an activity ends the
 * process through shutdown, which stops services before calling System.exit.
 */
package com.amazon.audiohome

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import com.amazon.audiohome.arcusconfig.ArcusConfigInitializer
import com.amazon.audiohome.battery.BatteryMonitor
import com.amazon.audiohome.deeplinking.LocalRenderingResultBroadcastReceiver
import com.amazon.audiohome.haptics.AmazonHapticsManagerFactory
import com.amazon.audiohome.haptics.IAmazonHapticsManager
import com.amazon.audiohome.mediasessions.MediaSessionClient
import com.amazon.audiohome.metrics.InstanceIdManager
import com.amazon.audiohome.metrics.LatencyMetrics
import com.amazon.audiohome.metrics.MetricsService
import com.amazon.audiohome.metrics.VisualUplRecorder
import com.amazon.audiohome.networking.CustomOkHttpClientFactory
import com.amazon.audiohome.performance.LatencyService
import com.amazon.audiohome.performance.PerformanceListener
import com.amazon.audiohome.react.utils.JsonUtil
import com.amazon.audiohome.tsb.ITimeSequenceManager
import com.amazon.audiohome.tsb.ServiceTimeSequenceManager
import com.amazon.audiohome.navigation.di.NavigationEntryPoint
import com.amazon.audiohome.quadclip.QuadClipPackage
import com.amazon.audiohome.video.di.VideoEntryPoint
import com.amazon.audiohome.video.surface.VideoSurfacePackage
import com.amazon.whaclient.WhaClientPackage
import com.horcrux.svg.SvgPackage
import com.oblador.performance.PerformanceModule
import com.swmansion.reanimated.ReanimatedPackage
import com.dylanvann.fastimage.FastImageViewPackage
import com.brentvatne.react.ReactVideoPackage
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.config.ReactFeatureFlags
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.shell.MainPackageConfig
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader
import dagger.hilt.EntryPoints

import d7.e_2

import java.util.Arrays
import java.util.concurrent.TimeUnit

import b7.g_2

/**
 * Acts as the ReactApplication host and receives cold-start timings as a PerformanceListener. Once
 * onCreate registers it, it also sees the lifecycle of every activity in the app.
 */
class MainApplication : Hilt_MainApplication(), ReactApplication, PerformanceListener,
  Application.ActivityLifecycleCallbacks {

  companion object {
    private const val TAG = "MainApplication"

    // When true, the process exits as soon as an activity is destroyed;
    // false keeps it running in the background.
    private const val SHUTDOWN_ON_ACTIVITY_DESTROYED = true
  }

  /**
   * Assigned in onCreate. Reading a lateinit field before then throws
   * UninitializedPropertyAccessException, and shutdown reads metrics without a check.
   */
  lateinit var metrics: MetricsService
  private lateinit var latencyMetrics: LatencyMetrics
  private lateinit var amazonHapticsManager: IAmazonHapticsManager
  private lateinit var jsonUtil: JsonUtil
  /**
   * These are nullable rather than lateinit, but getPackages dereferences them with !!, so
   * onCreate must have set them before the host builds its packages.
   */
  internal var timeSequenceManager: ITimeSequenceManager? = null
  private var mediaSessionClient: MediaSessionClient? = null
  internal var visualUplRecorder: VisualUplRecorder? = null
  lateinit var instanceIdManager: InstanceIdManager

  fun getMediaSessionClient(): MediaSessionClient? {
    return mediaSessionClient
  }

  private var batteryMonitor: BatteryMonitor? = null


  private val mReactNativeHost: ReactNativeHost =
    object : DefaultReactNativeHost(this) {
      override fun getUseDeveloperSupport(): Boolean {
        return false
      }

      override fun getPackages(): List<ReactPackage> {
        // Fresco cache limits: 32 MiB in total and at most 4 entries. The eviction queue size,
        // eviction queue entries and per-entry size are unbounded, and the limits are re-read
        // every 5 minutes.
        val paramsCheckIntervalMs = TimeUnit.MINUTES.toMillis(5)
        val memConfig = MemoryCacheParams(
          (32 * 1024 * 1024),
          4,
          Integer.MAX_VALUE,
          Integer.MAX_VALUE,
          Integer.MAX_VALUE,
          paramsCheckIntervalMs
        )

        val builder = ImagePipelineConfig.newBuilder(this@MainApplication.applicationContext)
        builder.setBitmapMemoryCacheParamsSupplier { memConfig }
        // The same params object caps both the decoded bitmap cache and the encoded cache.
        builder.setEncodedMemoryCacheParamsSupplier { memConfig }

        val frescoConfig = builder.build()

        PerformanceModule.setupListener()
        // Arrays.asList returns a fixed-size list, so it is copied with toMutableList before the
        // app's own packages are appended after the listed ones.
        return Arrays.asList<ReactPackage>(
          MainReactPackage(MainPackageConfig.Builder().setFrescoConfig(frescoConfig).build()),
          WhaClientPackage(),
          T6.c_2(),
          C9.b(),
          W6.f_2(),
          M1.h_2(0),
          M1.h_2(1),
          B9.a_2(1),
          FastImageViewPackage(),
          Y6.a_2(),
          B9.a_2(0),
          O6.a_2(),
          e7.b(),
          S6.f_2(1),
          ReanimatedPackage(),
          e_2(),
          g_2(),
          ReactVideoPackage(),
          M1.h_2(2),
          S6.f_2(0),
          SvgPackage(),
        ).toMutableList().apply {
          add(QuadClipPackage())
          // Both the turbo module package and the video surface package receive playerEnqueue()
          // from this one video entry point.
          val videoEntryPoint = EntryPoints.get(this@MainApplication, VideoEntryPoint::class.java)
          val navigationEntryPoint = EntryPoints.get(this@MainApplication, NavigationEntryPoint::class.java)
          // Each !! here throws NullPointerException if getPackages runs before onCreate has
          // assigned the field.
          add(AudioHomeTurboModulePackage(
            this@MainApplication,
            instanceIdManager,
            metrics,
            mediaSessionClient!!,
            timeSequenceManager!!,
            visualUplRecorder!!,
            videoEntryPoint.playerEnqueue(),
            amazonHapticsManager,
            navigationEntryPoint.rootRouteStore()))
          add(VideoSurfacePackage(videoEntryPoint.playerEnqueue()))
        }
      }

      override fun getJSMainModuleName(): String {
        return "index"
      }

      override val isNewArchEnabled: Boolean = true

      override val isHermesEnabled: Boolean? = true
    }

  override fun getReactNativeHost(): ReactNativeHost {
    return mReactNativeHost
  }

  override fun onCreate() {
    super.onCreate()
    // Stamped before any service setup, so the cold-start time includes everything below.
    LatencyService.setApplicationColdStartTime()
    // Initialize core services
    jsonUtil = JsonUtil()
    instanceIdManager = InstanceIdManager()
    metrics = MetricsService(this, instanceIdManager)
    latencyMetrics = LatencyMetrics(metrics)
    amazonHapticsManager = AmazonHapticsManagerFactory(this).create()
    mediaSessionClient = MediaSessionClient(this.applicationContext, jsonUtil)
    // The client is started right away, before React Native loads.
    mediaSessionClient!!.start()
    timeSequenceManager = ServiceTimeSequenceManager(this)
    visualUplRecorder = VisualUplRecorder(this.applicationContext)

    // Use the metrics-aware HTTP client factory
    OkHttpClientProvider.setOkHttpClientFactory(CustomOkHttpClientFactory(metrics))

    ArcusConfigInitializer.initialize(this@MainApplication)

    // The local renderer's results come from another app.
    val localRenderingReceiver = LocalRenderingResultBroadcastReceiver(this)
    registerReceiver(localRenderingReceiver, localRenderingReceiver.getIntentFilter(), RECEIVER_EXPORTED)

    // Must run before the loadLibrary calls below. Passing false turns off native exopackage
    // loading.
    SoLoader.init(this@MainApplication, false)

    // These flags match isNewArchEnabled in the host and are set before the native libraries load.
    ReactFeatureFlags.useTurboModules = true
    ReactFeatureFlags.enableFabricRenderer = true
    ReactFeatureFlags.unstable_useFabricInterop = true
    SoLoader.loadLibrary("react_newarchdefaults")
    SoLoader.loadLibrary("appmodules")
    // Enable key down events
    ReactFeatureFlags.enableKeyDownEvents = true

    // Registered last, so lifecycle callbacks arrive only after instanceIdManager and the other
    // services exist.
    registerActivityLifecycleCallbacks(this)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {}

  /**
   * Foreground and background follow resume and pause, not start and stop, so a paused but still
   * visible activity counts as background.
   */
  override fun onActivityResumed(activity: Activity) {
    instanceIdManager.onForeground()
  }

  override fun onActivityPaused(activity: Activity) {
    instanceIdManager.onBackground()
  }

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  /**
   * While the constant is true, the destruction of any activity ends the whole process, not only
   * the last remaining activity.
   */
  override fun onActivityDestroyed(activity: Activity) {
    if (SHUTDOWN_ON_ACTIVITY_DESTROYED) {
      Log.i(TAG, "Exiting app on activity destroyed")
      shutdown()
    }
  }

  /**
   * These three cold-start milestones go to latencyMetrics, which wraps the same metrics service
   * created in onCreate.
   */
  override fun onColdStartJsEngineInitialized(timeSinceStartMs: Long) {
    latencyMetrics.recordJSLoaded(timeSinceStartMs)
  }

  override fun onColdStartFirstFrameRendered(timeSinceStartMs: Long) {
    latencyMetrics.recordFirstFrame(timeSinceStartMs)
  }

  override fun onColdStartFullyRendered(timeSinceStartMs: Long) {
    latencyMetrics.recordFullyLoaded(timeSinceStartMs)
  }

  override fun onTrimMemory(level: Int) {
    super.onTrimMemory(level)
    Log.i(TAG, "onTrimMemory called with level: $level")
  }

  /**
   * Stops metrics and the clients before exiting, and the null-safe calls skip clients that were
   * never created. The return type is Nothing because System.exit is declared to return Unit. The
   * throw after it satisfies that type and only runs if exit somehow returns.
   */
  fun shutdown(): Nothing {
    metrics.shutdown()
    mediaSessionClient?.stop()
    batteryMonitor?.stop()
    System.exit(0)
    throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
  }
}
