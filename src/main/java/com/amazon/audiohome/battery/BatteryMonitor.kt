/*
 * Samples battery state on its own HandlerThread and hands each reading to a BatteryLogWriter.
 * start creates the thread and posts a runnable that samples and then reposts itself, and stop
 * removes that runnable and quits the thread. Readings come from the sticky battery-changed
 * broadcast plus two BatteryManager properties. Each row also records milliseconds since start.
 */
package com.amazon.audiohome.battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Periodically samples device battery state and appends it to a CSV file via
 * [BatteryLogWriter]. Runs on a dedicated HandlerThread.
 */
class BatteryMonitor(
    private val appContext: Context,
    private val batteryManager: BatteryManager,
    private val logWriter: BatteryLogWriter,
) {
    /**
     * Every dependency is built from the application context, so the monitor holds no reference to
     * an Activity.
     */
    constructor(context: Context) : this(
        appContext = context.applicationContext,
        batteryManager = context.applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager,
        logWriter = BatteryLogWriter(context.applicationContext),
    )

    /**
     * thread and handler exist only between start and stop, and running guards both calls against
     * repeats.
     */
    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var running = false
    private var startElapsedRealtimeMs = 0L

    /**
     * Each run reposts itself after sampling, so the interval counts from the end of one sample to
     * the start of the next.
     */
    private val sampleRunnable = object : Runnable {
        override fun run() {
            sampleOnce()
            handler?.postDelayed(this, SAMPLE_INTERVAL_MS)
        }
    }

    fun start() {
        if (running) {
            Log.w(TAG, "start() called while already running; ignoring")
            return
        }
        running = true
        // Baseline for each row's elapsed_ms, reset on every start.
        startElapsedRealtimeMs = SystemClock.elapsedRealtime()
        val thread = HandlerThread(THREAD_NAME).also { it.start() }
        this.thread = thread
        this.handler = Handler(thread.looper)
        Log.i(TAG, "Battery monitoring started; sampling every ${SAMPLE_INTERVAL_MS}ms")
        // The first sample is taken right away instead of after one interval.
        handler?.post(sampleRunnable)
    }

    fun stop() {
        if (!running) return
        running = false
        // Callbacks are removed before quitting so no queued sample runs on a looper that is
        // shutting down.
        handler?.removeCallbacks(sampleRunnable)
        thread?.quitSafely()
        handler = null
        thread = null
        Log.i(TAG, "Battery monitoring stopped")
    }

    private fun sampleOnce() {
        try {
            // A null receiver returns the last sticky battery intent without registering anything,
            // and the result may be null.
            val batteryIntent = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val levelPct = computeLevelPct(batteryIntent)
            // A plugged value of 0 means the device is running on battery.
            val plugged = (batteryIntent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
            val status = statusToString(batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN) ?: BatteryManager.BATTERY_STATUS_UNKNOWN)
            val voltageMv = batteryIntent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, UNKNOWN) ?: UNKNOWN
            val currentUa = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            val chargeCounterUah = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            val elapsedMs = SystemClock.elapsedRealtime() - startElapsedRealtimeMs
            logWriter.writeSample(
                timestampIso = isoTimestamp(),
                elapsedMs = elapsedMs,
                levelPct = levelPct,
                plugged = plugged,
                status = status,
                voltageMv = voltageMv,
                currentUa = currentUa,
                chargeCounterUah = chargeCounterUah,
            )
        } catch (e: Exception) {
            Log.w(TAG, "Failed to sample battery state", e)
        }
    }

    /**
     * The percentage uses integer division, e.g. level 45 of scale 100 gives 45, and level 2 of
     * scale 3 gives 66; a missing level or a non-positive scale gives -1.
     */
    private fun computeLevelPct(batteryIntent: Intent?): Int {
        val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, UNKNOWN) ?: UNKNOWN
        val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, UNKNOWN) ?: UNKNOWN
        return if (level < 0 || scale <= 0) UNKNOWN else (level * 100) / scale
    }

    /**
     * Any code outside the four listed, including BATTERY_STATUS_UNKNOWN, is written as "unknown".
     */
    private fun statusToString(status: Int): String = when (status) {
        BatteryManager.BATTERY_STATUS_CHARGING -> "charging"
        BatteryManager.BATTERY_STATUS_DISCHARGING -> "discharging"
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "not_charging"
        BatteryManager.BATTERY_STATUS_FULL -> "full"
        else -> "unknown"
    }

    private fun isoTimestamp(): String {
        val formatter = SimpleDateFormat(ISO_TIMESTAMP_PATTERN, Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(Date())
    }

    companion object {
        private const val TAG = "BatteryMonitor"
        private const val THREAD_NAME = "BatteryMonitorThread"
        /**
         * Ten seconds between the end of one sample and the next.
         */
        private const val SAMPLE_INTERVAL_MS = 10_000L
        private const val ISO_TIMESTAMP_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        /**
         * Written into the CSV wherever a battery intent value is missing.
         */
        private const val UNKNOWN = -1
    }
}
