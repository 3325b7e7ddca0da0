/*
 * Rebuilds and applies the access state, then stores the applied state in the holder.
 */
package com.netflix.games.player.access

internal suspend inline fun syncAccessState(service: AccessServiceImpl) {
    service.applyAccessState(service.buildAccessState())
    service.stateHolder.set(service.currentAccessState)
}
