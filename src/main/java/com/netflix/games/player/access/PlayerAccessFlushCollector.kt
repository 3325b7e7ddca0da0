/*
 * Refreshes the PlayerAccess collector; its body matches the describe and reset helpers.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccess.flushCollector() {
  collector.refresh()
}
