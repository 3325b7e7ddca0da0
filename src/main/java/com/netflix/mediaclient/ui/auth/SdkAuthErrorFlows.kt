package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.service.PlatformContextHolder

// Tells the SDK UI API, when one is available, that the app-update-required flow is complete.
internal suspend fun completeAppUpdateRequired() {
	PlatformContextHolder.getPlatformClientContext()?.getSdkUiApi()?.completeOnAppUpdateRequiredFlow()
}

/**
 * Makes the same call as completeAppUpdateRequired and also does nothing when no context or SDK UI
 * API exists.
 */
internal suspend fun completeAppUpdateRequiredAgain() {
	PlatformContextHolder.getPlatformClientContext()?.getSdkUiApi()?.completeOnAppUpdateRequiredFlow()
}
