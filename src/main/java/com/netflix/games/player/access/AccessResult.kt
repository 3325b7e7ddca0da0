package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason

/** The outcome of one player access check (online, offline or the sign-in flow it started). */
data class AccessResult(
    val accessState: AccessState,
    val sdkStatus: Status,
    val details: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val gameCheckInput: String? = null,
    val isOffline: Boolean = false,
)
