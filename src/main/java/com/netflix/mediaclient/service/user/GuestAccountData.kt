/*
 * Holds one guest player's identity, profile details and transfer flags; playerId and profileGuid
 * are never null.
 */
package com.netflix.mediaclient.service.user

data class GuestAccountData(
    val playerId: String,
    val profileName: String?,
    val avatarUrl: String?,
    val fullHandle: String?,
    val authorizationCode: String?,

    val profileGuid: String,
    val userChoseGuestProgress: Boolean,

    val isInTransferProcess: Boolean
)
