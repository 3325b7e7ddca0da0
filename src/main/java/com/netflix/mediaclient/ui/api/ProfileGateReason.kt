package com.netflix.mediaclient.ui.api

/** Why the profile gate is shown; ProfilesGateActivity carries it as the constant's name. */
enum class ProfileGateReason {
    unknown,
    currentProfileIncomplete,
    currentProfileDeletedElsewhere,
    checkAccessProfileReselectionRequired,
    guest2MemberTransferRequired,
    ssoTokenSignIn,
}
