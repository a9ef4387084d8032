/*
 * Lists known media player apps, each tied to its package and to a PlayerType that splits them
 * into AUDIO_PLAYER and EXTERNAL_MEDIA_PLAYER groups. fromPackageName turns an observed package
 * back into an entry.
 */
package com.amazon.audiohome.mediasessions.types

/**
 * The players whose media sessions the client observes, by package; read through
 * [fromPackageName] by MediaSessionClient and PlayerInfo.
 */
enum class PlayerName(val packageName: String, val playerType: PlayerType) {
    ALEXA_MEDIA_PLAYER("com.amazon.alexamediaplayer.runtime.ftv", PlayerType.AUDIO_PLAYER),
    ECHO_AUDIO_PLAYER("com.amazon.bishop", PlayerType.AUDIO_PLAYER),
    ECHO_SPOTIFY("com.amazon.spotify.mediabrowserservice", PlayerType.AUDIO_PLAYER),
    DUMMY_MUSIC("com.amazon.dummy.music", PlayerType.AUDIO_PLAYER),
    BUELLER_MUSIC("com.amazon.bueller.music", PlayerType.AUDIO_PLAYER),
    PANDORA("com.pandora.android.gtv", PlayerType.EXTERNAL_MEDIA_PLAYER),
    SPOTIFY("com.spotify.tv.android", PlayerType.EXTERNAL_MEDIA_PLAYER),
    /**
     * A separate entry so the debug package resolves too. Every package name in this enum is
     * distinct, so a lookup never depends on entry order.
     */
    SPOTIFY_DEBUG("com.spotify.tv.android.debug", PlayerType.EXTERNAL_MEDIA_PLAYER),
    AUDIBLE("com.audible.application.firetv", PlayerType.EXTERNAL_MEDIA_PLAYER),
    TUNEIN("tunein.player", PlayerType.EXTERNAL_MEDIA_PLAYER),
    IHEARTRADIO("com.clearchannel.iheartradio.tv", PlayerType.EXTERNAL_MEDIA_PLAYER),
    TIDAL("com.aspiro.tidal", PlayerType.EXTERNAL_MEDIA_PLAYER);

    /**
     * A null or unlisted package matches no entry, because every packageName here is a non-null
     * string.
     */
    companion object {
        /** Exact package match; null for any other package. */
        fun fromPackageName(packageName: String?): PlayerName? = entries.firstOrNull { it.packageName == packageName }
    }
}
