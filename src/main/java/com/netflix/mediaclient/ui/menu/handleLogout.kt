/*
 * Forwards a logout status, with its status code name, to handleLogoutResponse.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

internal fun MenuSettingsViewModel.handleLogout(status: Status) {
    handleLogoutResponse(status, status.getStatusCode().name)
}
