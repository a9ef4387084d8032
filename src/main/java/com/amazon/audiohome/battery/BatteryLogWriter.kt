/*
 * Writes battery samples as CSV rows to one file per writer. The Context constructor picks a
 * timestamped file under the app's external files dir, and a null file turns every later call into
 * a no-op. The header is written on construction, and each writeSample call then appends one row.
 */
package com.amazon.audiohome.battery

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes battery-state samples to a CSV file. The header is written
 * immediately on construction.
 */
class BatteryLogWriter(private val logFile: File?) {
    constructor(context: Context) : this(resolveLogFile(context))

    /**
     * Runs at construction, so any existing content at the same path is replaced by the header
     * before the first sample.
     */
    init {
        writeHeader()
    }

    fun writeSample(
        timestampIso: String,
        elapsedMs: Long,
        levelPct: Int,
        plugged: Boolean,
        status: String,
        voltageMv: Int,
        currentUa: Int,
        chargeCounterUah: Int,
    ) {
        // A null file means logging was disabled when the file was resolved, so samples are
        // dropped silently.
        val target = logFile ?: return
        // Values are joined without quoting, so their order must match CSV_HEADER column for
        // column.
        val row = listOf(
            timestampIso,
            elapsedMs.toString(),
            levelPct.toString(),
            plugged.toString(),
            status,
            voltageMv.toString(),
            currentUa.toString(),
            chargeCounterUah.toString(),
        ).joinToString(separator = ",") + "\n"
        try {
            // appendText opens and closes the file on every call, so no handle stays open between
            // samples.
            target.appendText(row)
        } catch (e: IOException) {
            Log.w(TAG, "Failed to append battery sample to ${target.absolutePath}", e)
        }
    }

    private fun writeHeader() {
        val target = logFile ?: return
        try {
            // writer() opens the file without append, truncating it.
            target.writer().use { it.write("$CSV_HEADER\n") }
            Log.i(TAG, "Writing battery log to ${target.absolutePath}")
        } catch (e: IOException) {
            Log.w(TAG, "Failed to initialize battery log file", e)
        }
    }

    companion object {
        private const val TAG = "BatteryLogWriter"
        private const val LOG_DIR_NAME = "battery-logs"
        private const val FILE_TIMESTAMP_PATTERN = "yyyyMMdd'T'HHmmss'Z'"
        const val CSV_HEADER =
            "timestamp_iso,elapsed_ms,level_pct,plugged,status,voltage_mv,current_ua,charge_counter_uah"

        /**
         * A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
         */
        private fun fileTimestamp(): String {
            val formatter = SimpleDateFormat(FILE_TIMESTAMP_PATTERN, Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            return formatter.format(Date())
        }

        private fun resolveLogFile(context: Context): File? {
            // Returns null when external storage is unavailable, in which case this writer writes
            // nothing.
            val baseDir = context.getExternalFilesDir(null)
            if (baseDir == null) {
                Log.w(TAG, "External files dir unavailable; battery logging disabled for this session")
                return null
            }
            val logDir = File(baseDir, LOG_DIR_NAME)
            // The exists check comes first because mkdirs returns false when the directory is
            // already there.
            if (!logDir.exists() && !logDir.mkdirs()) {
                Log.w(TAG, "Could not create battery log dir at ${logDir.absolutePath}")
                return null
            }
            // The name holds the UTC time to the second, so two writers created in the same second
            // resolve to the same file.
            return File(logDir, "battery_${fileTimestamp()}.csv")
        }
    }
}
