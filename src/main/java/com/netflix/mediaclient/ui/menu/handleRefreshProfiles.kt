package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

/**
 * Invokes [MenuSettingsViewModel.handleRefreshProfilesResponse] to handle the request status
 * of a profiles refresh.
 *
 * @receiver [MenuSettingsViewModel]
 * @param status Status of request
 */
internal fun MenuSettingsViewModel.handleRefreshProfiles(status: Status) {
    // Forwards every status, success or failure, without checking it here.
    handleRefreshProfilesResponse(status)
}
