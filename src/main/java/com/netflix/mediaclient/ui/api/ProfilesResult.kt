package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The account's profiles as a repository read them, with the one now active. */
data class ProfilesResult(val status: Status, val profiles: List<UserProfile>, val activeProfile: UserProfile?)
