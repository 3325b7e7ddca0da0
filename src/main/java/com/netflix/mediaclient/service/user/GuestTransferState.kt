package com.netflix.mediaclient.service.user

/** Whether a guest-to-member transfer of the stored guest account is under way. */
internal object GuestTransferState {
    fun isTransferRequired(): Boolean = GuestAccountStore.getInstance().guestAccountData?.isInTransferProcess == true
}
