/*
 * Lets code outside Hilt injection fetch the singleton PlayerEnqueue from the application's
 * singleton component.
 */
package com.amazon.audiohome.video.di

import com.amazon.audiohome.video.services.player.PlayerEnqueue
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface VideoEntryPoint {
    fun playerEnqueue(): PlayerEnqueue
}
