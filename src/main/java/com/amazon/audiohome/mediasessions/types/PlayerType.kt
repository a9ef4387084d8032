/*
 * Lists the two kinds of player that a PlayerInfo can carry.
 */
package com.amazon.audiohome.mediasessions.types

enum class PlayerType {
    AUDIO_PLAYER,
    EXTERNAL_MEDIA_PLAYER;
}
