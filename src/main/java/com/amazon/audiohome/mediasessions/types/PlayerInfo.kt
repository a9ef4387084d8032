/*
 * Builds a player's identity from an app package name, taking both the name and its type from one
 * PlayerName lookup.
 */
package com.amazon.audiohome.mediasessions.types

data class PlayerInfo(
    val type: PlayerType?,
    val name: PlayerName?,
    val packageName: String?,
) {
    companion object {
        /**
         * When the lookup gives null, type and name are null, but packageName is still kept.
         */
        fun fromPackageName(packageName: String?): PlayerInfo {
            val playerName = PlayerName.fromPackageName(packageName)
            return PlayerInfo(
                type = playerName?.playerType,
                name = playerName,
                packageName = packageName,
            )
        }
    }
}
