package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** A [UserStatusListener] that ignores every event; listeners override the ones they need. */
open class UserStatusListenerAdapter : UserStatusListener {
    override fun onLogin() {}

    override fun onLogout(reason: UserAgent.LogoutReason?) {}

    override fun onProfileChange(changed: Boolean) {}

    override fun onHandleChanged(result: SetHandleRequest.Result) {}

    override fun onCurrentProfileReadyToUse() {}

    override fun onPlayerTransfer() {}
}
