package com.amazon.audiohome.player.drm

import C0.A_2
import C0.d_2
import C0.n_2
import C0.t_2

import android.content.Context
import android.media.MediaDrm
import android.util.Log

import n0.r_2

import t0.o_2

/**
 * Builds a [n_2] that assigns a Widevine DRM session manager to media items
 * whose license URL contains [DMLS_LICENSE_PATH]; all other items use the
 * default provider.
 */
object DrmSessionManagerFactory {

    private const val TAG = "DrmSessionManagerFactory"

    /** Fragment of the license URL that selects the Widevine session path. */
    private const val DMLS_LICENSE_PATH = ""

    /** MediaDrm property key for the DRM security level. */
    private const val PROPERTY_SECURITY_LEVEL = "securityLevel"

    /** Requested Widevine security level (L3). */
    private const val SECURITY_LEVEL_L3 = ""

    /**
     * Provider that requests the L3 security level on the [MediaDrm] instance
     * immediately after it is created.
     */
    private val widevineL3Provider = t_2.b { uuid ->
        val frameworkDrm = A_2.n(uuid)
        val mediaDrm: MediaDrm = frameworkDrm.b
        try {
            mediaDrm.setPropertyString(PROPERTY_SECURITY_LEVEL, SECURITY_LEVEL_L3)
        } catch (e: Exception) {
            Log.w(TAG, "Could not request L3 security level", e)
        }
        val actual = runCatching { mediaDrm.getPropertyString(PROPERTY_SECURITY_LEVEL) }.getOrNull()
        Log.i(TAG, "Widevine CDM security level=$actual (requested L3)")
        frameworkDrm
    }

    /**
     * Creates a [n_2] that serves DMLS-licensed media items with a multi-session
     * Widevine session manager and falls back to a [d_2] for all other items.
     */
    fun createProvider(
        httpFactory: o_2.b,
        context: Context,
    ): n_2 {
        val defaultProvider = d_2()
        return n_2 { mediaItem ->
            val drmConfig: r_2.d_2? = mediaItem.p?.q
            val licenseUrl = drmConfig?.p?.toString()
            if (drmConfig == null || licenseUrl == null || !licenseUrl.contains(DMLS_LICENSE_PATH)) {
                return@n_2 defaultProvider.a(mediaItem)
            }
            val callback = AmazonMusicDrmCallback(
                licenseUrl = licenseUrl,
                licenseHeaders = drmConfig.q,
                httpDataSourceFactory = httpFactory,
                context = context,
            )
            C0.b(
                drmConfig.o,
                widevineL3Provider,
                callback,
                HashMap<String, String>(),
                true,
                IntArray(0),
                false,
                O0.g_2(-1),
            )
        }
    }
}
