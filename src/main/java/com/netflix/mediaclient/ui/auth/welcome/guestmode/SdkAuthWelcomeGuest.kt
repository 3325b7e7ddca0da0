package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.app.Activity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.SdkAuthActivity

/**
 * The auth screen's welcome step in guest mode (the SDK config's GUEST entitlement, the view
 * model's isGuestModeEnabled), written from the guest screen's and the view model's callers: the
 * welcome guest screen opens; a guest made there ends the auth flow signed in as the guest, sign in
 * goes on to the sign-in form (whose back returns here), leaving ends the flow.
 */
internal fun SdkAuthActivity.startWelcomeGuest() {
    WelcomeGuestActivity.startActivityForResult(this, NetflixActivitySessionKeyGenerator.generate("welcomeGuest"))
}

internal fun SdkAuthActivity.onWelcomeGuestResult(resultCode: Int) {
    when (resultCode) {
        WelcomeGuestActivity.RESULT_SIGN_IN -> viewModel.handleLoginFromWelcomeGuest()
        Activity.RESULT_OK -> {
            activityResult = NetflixActivityResult.EndUiFlow
            finish()
        }
        else -> finish()
    }
}
