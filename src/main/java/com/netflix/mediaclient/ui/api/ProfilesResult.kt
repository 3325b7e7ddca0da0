package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The account's profiles as the screens' repositories load them (written from its callers: the
 * profile gate's, the menu's and the sign-in screens' repositories): the load's status, the profiles
 * (empty when none were loaded; read as `profileList` and as `profiles`) and the profile in use, if any.
 */
data class ProfilesResult(
    val status: Status,
    val profileList: List<UserProfile>,
    val currentProfile: UserProfile?,
) {
    val profiles: List<UserProfile> get() = profileList
}
