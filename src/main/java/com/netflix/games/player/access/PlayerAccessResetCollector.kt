/*
 * Refreshes the PlayerAccess collector, the same call as the flush helper.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccess.resetCollector() {
  collector.refresh()
}
