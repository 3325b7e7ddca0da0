package com.netflix.fcm

/**
 * Whether the SDK onboards Firebase messaging itself (easy mode), as NotificationsFactory hands it
 * to the notifications service (auto onboarding) and the token registrar.
 */
object FcmProvider {
    fun provide(): Boolean = MessagingConfig.isEasyModeEnabled()
}
