package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The account's profiles as the screens' repositories load them (written from its callers: the
 * profile gate's and the menu's repositories): the load's status, the profiles (empty when none were
 * loaded) and the profile in use, if any.
 */
data class ProfilesResult(
    val status: Status,
    val profileList: List<UserProfile>,
    val currentProfile: UserProfile?,
)
