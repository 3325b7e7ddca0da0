/*
 * Dispatches each event from the auth view model's navigateTo flow onto the owning activity: it
 * navigates, shows an error dialog, or finishes the activity with EndUiFlow. collectEvents passes
 * an instance to collect, so events are handled one at a time in the order they are emitted.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.NetflixActivityResult
import kotlinx.coroutines.flow.FlowCollector
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Handles all emits from SdkAuthViewModel [SdkAuthViewModel.navigateTo] UI events flow.
 */

internal class SdkAuthEventCollector(private val activity: SdkAuthActivity) : FlowCollector<SdkAuthViewModel.Event> {

	override suspend fun emit(value: SdkAuthViewModel.Event) {
		// Every event is logged before the when dispatch, including the ones the else branch
		// drops.
		SdkAuthActivity.addDebugLog(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(13412) + value)
		when (value) {
			is SdkAuthViewModel.Event.NavigateTo -> activity.navigate(value.destination)
			is SdkAuthViewModel.Event.ShowError -> activity.showErrorDialog(value)
			is SdkAuthViewModel.Event.ShowServerError -> activity.showErrorDialog(value)
			is SdkAuthViewModel.Event.ShowServerErrorWithChoice -> activity.showServerErrorDialogWithChoice(value)
			SdkAuthViewModel.Event.FinishWithSuccess -> {
				SdkAuthActivity.addDebugLog("VM navigate close event")
				// The result is assigned before finish() so it is already set when the activity
				// ends.
				activity.activityResult = NetflixActivityResult.EndUiFlow
				activity.finish()
			}
			// Loading and the profile PIN are the hosted screens' own.
			else -> {}
		}
	}
}
