package com.netflix.games.player.access

/** A change of player access: the current access and the one before it (null when none). */
data class PlayerAccessEvent(val current: PlayerAccessInfo?, val previous: PlayerAccessInfo?)
