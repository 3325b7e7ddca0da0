package com.netflix.games.social

/** A player's presence: online or offline, and whether online in the current game (null if unknown). */
data class PresenceInfo(val playerId: String, val status: PresenceStatus, val isOnline: Boolean?)
