/*
 * Composable wrapper that draws WelcomeGuestScreen filling the whole screen, backed by the given
 * activity's viewModel, which it reads on every invocation.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class WelcomeGuestContentLambda1(private val activity: WelcomeGuestActivity) {

    @Composable
    operator fun invoke() {
        WelcomeGuestScreen(
            model = activity.viewModel,
            modifier = Modifier.fillMaxSize()
        )
    }
}
