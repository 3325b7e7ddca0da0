package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** Told by the user agent when the user logs in or out and when the current profile changes. */
interface UserStatusListener {
    fun onLogin()

    fun onLogout(reason: UserAgent.LogoutReason?)

    fun onProfileChange(changed: Boolean)

    fun onHandleChanged(result: SetHandleRequest.Result)

    fun onCurrentProfileReadyToUse()

    fun onPlayerTransfer()
}
