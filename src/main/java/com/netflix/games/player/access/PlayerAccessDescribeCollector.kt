/*
 * Refreshes the PlayerAccess collector, suspending until the refresh completes.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccess.describeCollector() {
  collector.refresh()
}
