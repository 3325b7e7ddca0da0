/*
 * Enables handle suggestions and then notifies the view model. It waits the metric's delay first
 * only when isSuggestHandle is true, and cancelling the coroutine during that wait skips both
 * steps.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.nfgsdk.internal.playeridentity.network.IdentityNetworkModels
import kotlinx.coroutines.delay

internal suspend fun suggestHandleDelay(
    isSuggestHandle: Boolean,
    uiLatencyMetric: IdentityNetworkModels.UiLatencyMetric,
    viewModel: IdentityViewModel
) {
    if (isSuggestHandle) {
        delay(uiLatencyMetric.delayMillis())
    }
    viewModel.suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
    viewModel.onSuggestHandleEnabled()
}
