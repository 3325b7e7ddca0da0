/*
 * When transfer info exists, posts a PlayerAccessEvent with null arguments, then passes the info
 * to the collector.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccess.syncTransferInfo() {
  val transfer = collectTransferInfo()
  if (transfer != null) {
    postEvent(PlayerAccessEvent(null, null))
    collector.transfer(transfer)
  }
}
