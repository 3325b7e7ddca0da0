/*
 * Routes each navigateTo event from the view model to this activity through SdkAuthEventCollector.
 */
package com.netflix.mediaclient.ui.auth

internal suspend fun SdkAuthActivity.collectEvents() {
	viewModel.navigateTo.collect(SdkAuthEventCollector(this@collectEvents))
}
