package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.ui.api.ProfilesResult

/**
 * Passes the status, profile list and current profile of [profilesResult] to
 * [MenuSettingsViewModel.handleProfilesListResponse].
 *
 * @receiver [MenuSettingsViewModel]
 * @param profilesResult Result of the profiles list request
 */
internal fun MenuSettingsViewModel.refreshProfilesResponse(
    profilesResult: ProfilesResult
) {
    // Fields are passed through unchanged, so every status, including failures, reaches
    // handleProfilesListResponse.
    handleProfilesListResponse(
        status = profilesResult.status,
        profileList = profilesResult.profileList,
        profile = profilesResult.currentProfile
    )
}
