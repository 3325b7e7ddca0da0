package com.netflix.mediaclient.ui.menu

import com.netflix.nfgsdk.internal.request.RequestStatus
import com.netflix.nfgsdk.internal.request.autologin.AutoLoginTokenRequest

/**
 * Passes the auto login token to [openAutoLoginUrl] when the request succeeded and the token
 * is not blank; otherwise invokes [showErrorToast].
 *
 * @receiver [MenuSettingsViewModel]
 * @param autoLoginTokenResponse response of the auto login token request
 * @param openAutoLoginUrl action to open auto login url
 * @param showErrorToast action to show error toast
 */
internal fun MenuSettingsViewModel.openAutoLoginUrl(
    autoLoginTokenResponse: AutoLoginTokenRequest.Response,
    openAutoLoginUrl: (String) -> Unit,
    showErrorToast: () -> Unit,
) {
    // show error if the request did not succeed
    if (autoLoginTokenResponse.status() != RequestStatus.SUCCESS) {
        showErrorToast()
        // Return early so a failed request never reaches the token check or opens a URL.
        return
    }

    // get auto login token
    val autoLoginUrlValue = autoLoginTokenResponse.token()

    // check if token is valid
    if (!autoLoginUrlValue.isNullOrBlank()) {
        openAutoLoginUrl(autoLoginUrlValue)
    } else {
        // A successful response with a null, empty or whitespace-only token is treated as a
        // failure.
        showErrorToast()
    }
}
