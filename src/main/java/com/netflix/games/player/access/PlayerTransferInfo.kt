package com.netflix.games.player.access

/** A guest's move to a member account: both player ids, and whether the guest's progress was taken. */
data class PlayerTransferInfo(val memberPlayerId: String, val guestPlayerId: String, val transferFromGuest: Boolean)
