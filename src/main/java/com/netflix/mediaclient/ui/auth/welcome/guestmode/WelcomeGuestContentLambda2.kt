/*
 * Wraps the guest welcome screen content from WelcomeGuestContentLambda1 in a Material 3 Surface,
 * building a new wrapper on each composition.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme

internal class WelcomeGuestContentLambda2 (private val activity: WelcomeGuestActivity) {

    @Composable
    operator fun invoke(theme: Theme) {
        Surface { WelcomeGuestContentLambda1(activity)() }
    }
}
