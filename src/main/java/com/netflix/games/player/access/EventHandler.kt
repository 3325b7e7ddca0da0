package com.netflix.games.player.access

/** Told of access changes, player transfers and the SDK's UI showing or hiding. */
interface EventHandler {
    fun onNetflixUiHidden()

    fun onNetflixUiShown()

    fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent)

    fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo)
}
