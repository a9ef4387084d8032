package com.amazon.audiohome.metrics.di

import android.content.Context
import com.amazon.audiohome.MainApplication
import com.amazon.audiohome.metrics.MetricsService
import com.amazon.audiohome.metrics.PlaybackSessionMetricsAccumulator
import com.amazon.audiohome.metrics.TimeSequenceMetricsListener
import com.amazon.audiohome.metrics.UserPerceivedFatalsListener
import com.amazon.audiohome.metrics.VisualUplRecorder
import com.amazon.audiohome.tsb.ITimeSequenceManager
import F2.UpfClient

/**
 * Dependency injection container for playback-specific metrics listeners.
 *
 * This object provides:
 * - TimeSequenceManager: singleton owned by MainApplication
 * - TimeSequenceMetricsListener: Listener that translates time sequences to metrics
 * - UserPerceivedFatalsListener: Listener that emits UPF metrics for errors
 * - PlaybackSessionMetricsAccumulator: collects metrics during a session
 * - VisualUplRecorder: singleton owned by MainApplication
 */
object PlaybackMetricsModule {

    /**
     * Provides the singleton TimeSequenceManager instance from MainApplication.
     *
     * @throws IllegalStateException if it has not been initialized
     */
    fun provideTimeSequenceManager(context: Context): ITimeSequenceManager {
        // Throws ClassCastException if given any context other than the MainApplication instance,
        // so callers must pass the application context.
        return (context as MainApplication).timeSequenceManager
            ?: throw IllegalStateException("TimeSequenceManager not initialized")
    }

    /**
     * Provides a TimeSequenceMetricsListener for the given TimeSequenceManager.
     *
     * @param timeSequenceManager TimeSequenceManager instance for subscription
     * @return TimeSequenceMetricsListener instance
     */
    fun provideTsbListener(timeSequenceManager: ITimeSequenceManager): TimeSequenceMetricsListener {
        // Builds a new listener on every call. Nothing is cached here.
        return TimeSequenceMetricsListener(timeSequenceManager)
    }

    /**
     * Provides MetricsService instance from MainApplication.
     *
     * @param context Application context
     * @return MetricsService instance
     */
    fun provideMetricsService(context: Context): MetricsService {
        // Same cast as above. Unlike the other providers, there is no initialization check.
        return (context as MainApplication).metrics
    }

    /**
     * Provides a PlaybackSessionMetricsAccumulator for collecting session metrics.
     *
     * @param metricsService MetricsService instance for submission
     * @return PlaybackSessionMetricsAccumulator instance
     */
    fun provideAccumulator(metricsService: MetricsService): PlaybackSessionMetricsAccumulator {
        // A new accumulator is built per call, so code that contributes to one session must share
        // a single instance.
        return PlaybackSessionMetricsAccumulator(metricsService)
    }

    /**
     * Provides a new UpfClient instance for sending UPF metrics.
     *
     * @param context Application context
     * @return UpfClient instance
     */
    fun provideUpfClient(context: Context): UpfClient {
        // Every call creates a separate client.
        return UpfClient(
            context,
        )
    }

    /**
     * Provides a UserPerceivedFatalsListener that emits UPF metrics for error events.
     *
     * @param client UPF client instance for UPF events
     * @return UserPerceivedFatalsListener instance
     */
    fun provideUpfListener(client: UpfClient): UserPerceivedFatalsListener {
        return UserPerceivedFatalsListener(client)
    }

    /**
     * Provides the singleton VisualUplRecorder from MainApplication.
     *
     * @param context Application context
     * @return VisualUplRecorder instance
     */
    fun provideVisualUplRecorder(context: Context): VisualUplRecorder {
        // Returns the application-wide instance, so every caller shares one tracked directive.
        // Throws if called before MainApplication sets it.
        return (context as MainApplication).visualUplRecorder
            ?: throw IllegalStateException("VisualUplRecorder not initialized")
    }

}
