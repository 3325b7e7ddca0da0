/*
 * Waits three seconds, then enables handle suggestions, unless the coroutine is cancelled first.
 */
package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

internal suspend fun suggestHandleAfterDelay(viewModel: IdentityViewModel) {
    delay(3000)
    viewModel.suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
}
