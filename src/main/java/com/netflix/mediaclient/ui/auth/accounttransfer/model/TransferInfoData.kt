package com.netflix.mediaclient.ui.auth.accounttransfer.model

/** The guest whose progress moves and the member it moves to (written from the screens' reads). */
data class TransferInfoData(
    val guestData: GuestData,
    val memberData: MemberData,
    val transferType: TransferType,
)

data class GuestData(
    val guestPlayerId: String,
    val guestProfileName: String?,
    val guestAvatarUrl: String?,
)

data class MemberData(
    val memberProfileName: String?,
    val memberProfileAvatarUrl: String?,
    val memberProfileHasProgress: Boolean,
)

/** The confirmation of the player's choice, shown until the claim ends or the player goes back. */
data class ConfirmationDialogState(
    val guestPlayerId: String,
    val guestProfileName: String?,
    val memberProfileName: String?,
    val memberHasProgress: Boolean,
    val userChoseKeepGuest: Boolean,
    val isConfirmInProgress: Boolean,
    val isComplete: Boolean,
)

/** The merge's progress: running, then done. */
data class MergeState(
    val isMerging: Boolean = false,
    val isMergeComplete: Boolean = false,
) {
    fun isInProgress(): Boolean = isMerging
    fun isConfirmed(): Boolean = isMergeComplete
}
