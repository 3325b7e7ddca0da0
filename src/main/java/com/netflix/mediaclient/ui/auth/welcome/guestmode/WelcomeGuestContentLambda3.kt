/*
 * Outermost layer of the guest welcome content: applies the app theme and passes its theme value
 * into the Surface layer inside it.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import androidx.compose.runtime.Composable
import com.netflix.ui.theme.NetflixTheme as AppTheme

internal class WelcomeGuestContentLambda3 (private val activity: WelcomeGuestActivity) {

    @Composable
    operator fun invoke() {
        AppTheme { theme -> WelcomeGuestContentLambda2(activity)(theme) }
    }
}
