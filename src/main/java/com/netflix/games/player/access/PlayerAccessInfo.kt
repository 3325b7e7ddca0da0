package com.netflix.games.player.access

/** The signed-in player and their membership. */
data class PlayerAccessInfo(val playerId: String, val membershipStatus: MembershipStatus)
