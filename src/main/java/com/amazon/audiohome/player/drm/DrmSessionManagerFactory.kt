package com.amazon.audiohome.player.drm

import android.content.Context
import android.util.Log

import androidx.media3.common.MediaItem
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy

/**
 * Builds a [DrmSessionManagerProvider] that assigns a Widevine DRM session manager to media items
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
     * Provider that requests the L3 security level on the MediaDrm instance
     * immediately after it is created.
     */
    private val widevineL3Provider = ExoMediaDrm.Provider { uuid ->
        val frameworkDrm = FrameworkMediaDrm.newInstance(uuid)
        val mediaDrm = frameworkDrm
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
     * Creates a [DrmSessionManagerProvider] that serves DMLS-licensed media items with a multi-session
     * Widevine session manager and falls back to a [DefaultDrmSessionManagerProvider] for all other items.
     */
    fun createProvider(
        httpFactory: HttpDataSource.Factory,
        context: Context,
    ): DrmSessionManagerProvider {
        val defaultProvider = DefaultDrmSessionManagerProvider()
        return DrmSessionManagerProvider { mediaItem: MediaItem ->
            val drmConfig: MediaItem.DrmConfiguration? = mediaItem.localConfiguration?.drmConfiguration
            val licenseUrl = drmConfig?.licenseUri?.toString()
            if (drmConfig == null || licenseUrl == null || !licenseUrl.contains(DMLS_LICENSE_PATH)) {
                return@DrmSessionManagerProvider defaultProvider.get(mediaItem)
            }
            val callback = AmazonMusicDrmCallback(
                licenseUrl = licenseUrl,
                licenseHeaders = drmConfig.licenseRequestHeaders,
                dataSourceFactory = httpFactory,
                context = context,
            )
            DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(drmConfig.scheme, widevineL3Provider)
                .setKeyRequestParameters(HashMap<String, String>())
                .setMultiSession(true)
                .setUseDrmSessionsForClearContent(*IntArray(0))
                .setPlayClearSamplesWithoutKeys(false)
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(-1))
                .build(callback)
        }
    }
}
