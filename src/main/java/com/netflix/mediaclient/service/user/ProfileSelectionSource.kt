package com.netflix.mediaclient.service.user

/** Why a profile is being selected; UserManager.activateProfile decides activation from it. */
enum class ProfileSelectionSource {
    PROFILE_DATA_FETCHED,
    PROFILE_SWITCH,
    COLD_START,
    RESTORE,
    LOGIN,
}
